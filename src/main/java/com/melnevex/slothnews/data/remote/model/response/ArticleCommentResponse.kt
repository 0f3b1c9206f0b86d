/*
 * One page of comments: the currentPage number, a remainingTotal count, and the JSON items array
 * read into comments.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class ArticleCommentResponse(
    @SerializedName("currentPage")
    val currentPage: Int,

    @SerializedName("remainingTotal")
    val remainingTotal: Int,

    @SerializedName("items")
    val comments: List<CommentResponse>
)
