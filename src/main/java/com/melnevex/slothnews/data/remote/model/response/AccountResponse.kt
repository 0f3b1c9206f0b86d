/*
 * Account details returned with an access token, a refresh token and their integer expiry values.
 * A nested RefreshTokenResponse under tokenInfo repeats the same token fields. Gson fills every
 * property from its matching JSON key, and status is an integer code.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class AccountResponse(
    @SerializedName("email")
    val email: String,

    @SerializedName("melnevexNumbericId")
    val melnevexNumbericId: String,

    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("refreshToken")
    val refreshToken: String,

    @SerializedName("expiresIn")
    val expiresIn: Int,

    @SerializedName("refreshExpiresIn")
    val refreshExpiresIn: Int,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("tokenInfo")
    val tokenInfo: RefreshTokenResponse,

    @SerializedName("status")
    val status: Int,

    @SerializedName("id")
    val id: String
)
