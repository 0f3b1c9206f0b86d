/*
 * Token set holding the numeric id, the access and refresh tokens, and their integer expiry
 * values. AccountResponse embeds this type under tokenInfo.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class RefreshTokenResponse(

    @SerializedName("melnevexNumbericId")
    val melnevexNumbericId: String,

    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("refreshToken")
    val refreshToken: String,

    @SerializedName("expiresIn")
    val expiresIn: Int,

    @SerializedName("refreshExpiresIn")
    val refreshExpiresIn: Int
)
