/*
 * Models one article in a paged listing and adds a status code plus a rejection reason and time,
 * which can be null. The properties rejectReason and rejectAt read the JSON keys rejectedReason
 * and rejectedAt.
 */
package com.melnevex.slothnews.data.remote.model.response.home

import com.google.gson.annotations.SerializedName

class HomeArticleListResponseBy(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("mediaContents")
    val mediaContents: List<MediaContent>,
    @SerializedName("createdBy")
    val createdBy: ArticleCreatedBy,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("originPublishedDate")
    val originPublishedDate: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("rejectedReason")
    val rejectReason: String?,
    @SerializedName("rejectedAt")
    val rejectAt: String?
) {
  /**
   * This has no SerializedName, so it is null unless it is assigned later or the JSON has a
   * groupId key.
   */
  var groupId: String? = null
}
