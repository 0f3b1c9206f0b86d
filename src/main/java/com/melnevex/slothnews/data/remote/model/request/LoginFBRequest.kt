/*
 * Carries a device id and Facebook token data. Every field is a non-null String.
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * accessTokenExpired serializes as "accessTokenExpireDate". The other keys differ from their
 * property names only in the casing of "ID".
 */
class LoginFBRequest (
        @SerializedName("deviceId")
        val deviceID: String,
        @SerializedName("facebookAppId")
        val facebookAppID: String,
        @SerializedName("facebookAccessToken")
        val facebookAccessToken: String,
        @SerializedName("accessTokenExpireDate")
        val accessTokenExpired: String
        )
