/*
 * One page of post search results: HomeArticleItem entries plus a remainingTotal value, which Gson
 * maps from same-named JSON keys.
 */
package com.melnevex.slothnews.data.remote.model.response.search

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem

class SearchPostResponse(
    @SerializedName("remainingTotal")
    val remainingTotal: Int,
    @SerializedName("items")
    val items: List<HomeArticleItem>
)
