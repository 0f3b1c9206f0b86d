/*
 * Generic envelope around a payload of type T. Every field is nullable, so a missing key leaves
 * that field null.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class BaseResponse<T>(
    @SerializedName("version")
    val version: String?,

    @SerializedName("statusCode")
    val statusCode: Int?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: T?
)
