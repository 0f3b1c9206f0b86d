/*
 * Gson model for a page of suggested users with its current page number and page total.
 */
package com.melnevex.slothnews.data.remote.model.response.otheruserinfo

import com.google.gson.annotations.SerializedName

class RecommendUsersResponse(
  @SerializedName("currentPage") val currentPage: Int,
  @SerializedName("pageTotal") val pageTotal: Int,
  @SerializedName("items") val items: List<RecommendUserItem>
)
