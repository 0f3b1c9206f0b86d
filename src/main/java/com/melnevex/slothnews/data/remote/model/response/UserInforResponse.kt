/*
 * Maps a user profile response from its JSON keys, one field per key, and reuses the local
 * CountryItem entity type for country.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.local.entity.CountryItem

/**
 * Only avatarUrl, gender and country are declared nullable. Gson sets fields reflectively, so the
 * other non-null properties can still hold null when their key is missing.
 */
class UserInforResponse(
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("country")
    val country: CountryItem?,
    @SerializedName("melnevexNumbericId")
    val melnevexNumbericId: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("isRequireAcceptTerm")
    val isRequireAcceptTerm: Boolean,
    @SerializedName("status")
    val status: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("languageCode")
    val languageCode: String
)
