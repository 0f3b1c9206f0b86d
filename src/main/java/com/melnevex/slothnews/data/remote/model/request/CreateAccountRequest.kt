/*
 * Request body for account creation. It carries credentials, platform and device details under
 * capitalized keys, plus term acceptances under the lowercase key "terms".
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * Holds the same seven fields as LoginRequest and adds termIds. Every property is nullable.
 */
class CreateAccountRequest (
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
        val browser: String?,
        @SerializedName("terms")
        val termIds: List<TermRequest?>?
        )
