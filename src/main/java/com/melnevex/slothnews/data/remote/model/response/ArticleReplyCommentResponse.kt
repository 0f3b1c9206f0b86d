/*
 * Same page shape as ArticleCommentResponse, but its items array is read into replies as
 * ReplyCommentResponse entries.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class ArticleReplyCommentResponse(
    @SerializedName("currentPage")
    val currentPage: Int,

    @SerializedName("remainingTotal")
    val remainingTotal: Int,

    @SerializedName("items")
    val replies: List<ReplyCommentResponse>
)
