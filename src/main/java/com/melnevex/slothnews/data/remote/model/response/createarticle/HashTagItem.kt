package com.melnevex.slothnews.data.remote.model.response.createarticle

import com.google.gson.annotations.SerializedName

/**
 * A data class, so two tags with the same name are equal (a list removes either).
 */
data class HashTagItem(
    @SerializedName("name")
    val name: String
)
