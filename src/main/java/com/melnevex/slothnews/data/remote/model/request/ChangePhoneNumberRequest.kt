/*
 * Pairs an OTP id with its code. The property otpID serializes as "otpId".
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

class ChangePhoneNumberRequest(
            @SerializedName("otpId")
            val otpID: String,
            @SerializedName("otpCode")
            val otpCode: String
        )
