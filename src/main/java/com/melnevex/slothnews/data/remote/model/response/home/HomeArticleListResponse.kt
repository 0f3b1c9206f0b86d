/*
 * Models one category group from JSON, with its name, icon, id, timestamps, article count and the
 * articles it contains.
 */
package com.melnevex.slothnews.data.remote.model.response.home

import com.google.gson.annotations.SerializedName

class HomeArticleListResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("articles")
    val articles: List<HomeArticleItem>,
    @SerializedName("id")
    val id: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("articleCount")
    val articleCount: Int
) {

    /**
     * Builds a new wrapper with the same field values. The articles list is passed by reference,
     * so both objects share the same list and items.
     */
    fun copy(): HomeArticleListResponse {
        return HomeArticleListResponse(name, iconUrl, articles, id, createdAt, updatedAt, articleCount)
    }
}
