/*
 * Carries the new phone number, which cannot be null, under the key "NewPhoneNumber".
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

class SendOTPPhoneNumberRequest(
            @SerializedName("NewPhoneNumber")
            val newPhoneNumber: String
        )
