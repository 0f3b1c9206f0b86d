/*
 * Carries a nullable refresh token under the lowercase key "refreshToken".
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

class LogoutRequest (
        @SerializedName("refreshToken")
        val refreshToken: String?
        )
