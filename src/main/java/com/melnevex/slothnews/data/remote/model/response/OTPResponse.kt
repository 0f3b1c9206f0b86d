/*
 * Reads the JSON otpId into otpID and keeps expiredTime as a string.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class OTPResponse(
    @SerializedName("otpId")
    val otpID: String,

    @SerializedName("expiredTime")
    val expiredTime: String
)
