/*
 * Profile update body whose seven properties are all nullable. Each one serializes under its own
 * name as the key.
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * gender travels as an Int and dateOfBirth as a String. The code sets no format for either.
 */
class UpdateUserInfoRequest (
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("gender")
        val gender: Int?,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String?,
        @SerializedName("countryCode")
        val countryCode: String?,
        @SerializedName("avatarUrl")
        val avatarUrl: String?
        )
