/*
 * Two flags read from isSuccess and userMessage, both typed as Boolean.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class ForgotPasswordResponse(
    @SerializedName("isSuccess")
    val isSuccess: Boolean,

    @SerializedName("userMessage")
    val userMessage: Boolean
)
