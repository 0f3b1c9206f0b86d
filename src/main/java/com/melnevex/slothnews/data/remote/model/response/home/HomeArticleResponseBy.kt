/*
 * Holds one page of HomeArticleListResponseBy items, with currentPage, pageTotal and a
 * remainingTotal count read straight from JSON without checks here.
 */
package com.melnevex.slothnews.data.remote.model.response.home

import com.google.gson.annotations.SerializedName

class HomeArticleResponseBy(
    @SerializedName("remainingTotal")
    val remainingTotal: Int,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageTotal")
    val pageTotal: Int,
    @SerializedName("items")
    val items: List<HomeArticleListResponseBy>
)
