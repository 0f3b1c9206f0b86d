/*
 * Carries a single nullable email, which Gson serializes under the key "Email".
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

class ForgotPasswordRequest (
        @SerializedName("Email")
        val email: String?
        )
