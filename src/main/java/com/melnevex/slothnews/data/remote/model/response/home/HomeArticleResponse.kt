/*
 * Holds one page of category groups: currentPage and pageTotal give the paging position, and items
 * holds each group with its articles.
 */
package com.melnevex.slothnews.data.remote.model.response.home

import com.google.gson.annotations.SerializedName

class HomeArticleResponse(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageTotal")
    val pageTotal: Int,
    @SerializedName("items")
    val items: List<HomeArticleListResponse>
)
