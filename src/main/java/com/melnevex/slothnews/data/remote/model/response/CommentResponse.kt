/*
 * A single comment on an article, with its author and updatedAt string. The replies key holds a
 * nested ArticleReplyCommentResponse page, so replies arrive inside the comment. Both createdBy
 * and that page may be null, and commentCount is an integer.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.home.ArticleCreatedBy

class CommentResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("articleId")
    val articleId: String,

    @SerializedName("content")
    val content: String,

    @SerializedName("updatedAt")
    val updatedAt: String,

    @SerializedName("createdBy")
    val createdBy: ArticleCreatedBy?,

    @SerializedName("replies")
    val reply: ArticleReplyCommentResponse?,

    @SerializedName("commentCount")
    val commentCount: Int
)
