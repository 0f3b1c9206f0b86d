/*
 * Describes an article category from JSON. isFollow can change after parsing, and Serializable
 * lets the class be serialized inside ArticleDetailResponse.
 */
package com.melnevex.slothnews.data.remote.model.response.articledetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CategoryInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("isFollow")
    var isFollow: Boolean
) : Serializable
