/*
 * Gson model for one discover section: its name, icon, optional articles, follow state and count.
 * isFollow and recommendUsers are var so they can be changed after parsing. recommendUsers has no
 * SerializedName, so Gson matches it by its property name.
 */
package com.melnevex.slothnews.data.remote.model.response.discover

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem

class DiscoverArticleListResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("articles")
    val articles: List<DiscoverArticleItem>?,
    @SerializedName("id")
    val id: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("isFollow")
    var isFollow: Boolean?,
    @SerializedName("articleCount")
    val articleCount: Int?,
    var recommendUsers: ArrayList<RecommendUserItem>?
) {
    /**
     * Two sections with the same id are equal regardless of their articles or follow state.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DiscoverArticleListResponse)
            this.id == other.id
        else super.equals(other)
    }
}
