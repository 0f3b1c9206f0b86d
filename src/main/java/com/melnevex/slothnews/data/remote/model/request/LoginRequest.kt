/*
 * Login request body with credentials and device details. All fields are nullable and use
 * capitalized keys, from "Email" through "Browser".
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * Matches CreateAccountRequest field for field, except that it has no term list.
 */
class LoginRequest (
        @SerializedName("Email")
        val email: String?,
        @SerializedName("Password")
        val password: String?,
        @SerializedName("Platform")
        val platform: String?,
        @SerializedName("IPAddress")
        val ipAddress: String?,
        @SerializedName("DeviceId")
        val deviceID: String?,
        @SerializedName("DeviceName")
        val deviceName: String?,
        @SerializedName("Browser")
        val browser: String?
        )
