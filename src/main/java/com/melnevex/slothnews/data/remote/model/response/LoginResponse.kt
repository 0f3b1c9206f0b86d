/*
 * Login result holding the numeric id, the token pair, their expiry values and an
 * isRequireAcceptTerm flag. The JSON key refreshExpiresIn fills the property named
 * refreshExpireIn.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class LoginResponse(

    @SerializedName("melnevexNumbericId")
    val melnevexNumbericId: String,

    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("refreshToken")
    val refreshToken: String,

    @SerializedName("expiresIn")
    val expiresIn: Int,

    @SerializedName("refreshExpiresIn")
    val refreshExpireIn: Int,

    @SerializedName("isRequireAcceptTerm")
    val isRequireAcceptTerm: Boolean
)
