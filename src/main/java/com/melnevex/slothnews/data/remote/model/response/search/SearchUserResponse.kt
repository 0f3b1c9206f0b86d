/*
 * One page of user search results: RecommendUserItem entries plus a remainingTotal value, which
 * Gson maps from same-named JSON keys.
 */
package com.melnevex.slothnews.data.remote.model.response.search

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem

class SearchUserResponse(
    @SerializedName("remainingTotal")
    val remainingTotal: Int,
    @SerializedName("items")
    val items: List<RecommendUserItem>
)
