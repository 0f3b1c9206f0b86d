package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of both a new comment and a reply to a comment.
 */
class ReplyCommentRequest(
    @SerializedName("content")
    val content: String
)
