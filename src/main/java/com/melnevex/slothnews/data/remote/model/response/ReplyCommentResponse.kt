/*
 * One reply to an article: article id, content, an updatedAt string and a non-null createdBy
 * author. Unlike CommentResponse, it has no id, no commentCount and no nested replies.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.home.ArticleCreatedBy

class ReplyCommentResponse(

    @SerializedName("articleId")
    val articleId: String,

    @SerializedName("content")
    val content: String,

    @SerializedName("updatedAt")
    val updatedAt: String,

    @SerializedName("createdBy")
    val createdBy: ArticleCreatedBy

)
