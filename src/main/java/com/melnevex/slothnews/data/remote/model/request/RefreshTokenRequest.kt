/*
 * Carries a non-null refresh token under the capitalized key "RefreshToken".
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

class RefreshTokenRequest (
        @SerializedName("RefreshToken")
        val refreshToken: String
        )
