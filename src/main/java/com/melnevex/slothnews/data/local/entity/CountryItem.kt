package com.melnevex.slothnews.data.local.entity

import com.google.gson.annotations.SerializedName

/**
 * A country as the server sends it: the code goes back in requests, the name is shown.
 */
data class CountryItem(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String
)
