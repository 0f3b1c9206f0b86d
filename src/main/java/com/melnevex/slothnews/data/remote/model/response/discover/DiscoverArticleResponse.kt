/*
 * Gson model for one page of discover sections, with the current page number and the total page
 * count alongside the items.
 */
package com.melnevex.slothnews.data.remote.model.response.discover

import com.google.gson.annotations.SerializedName

class DiscoverArticleResponse(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageTotal")
    val pageTotal: Int,
    @SerializedName("items")
    val items: List<DiscoverArticleListResponse>
)
