/*
 * Copies the content, author display name, author avatar and update time out of a
 * ReplyCommentResponse into flat fields; Comment keeps these as the child rows under each comment.
 */
package com.melnevex.slothnews.data.model

import com.melnevex.slothnews.data.remote.model.response.ReplyCommentResponse

class ReplyComment(replyCommentResponse: ReplyCommentResponse)  {
    private val replyCommentResponse: ReplyCommentResponse = replyCommentResponse
    val content  = replyCommentResponse.content
    val createdBy = replyCommentResponse.createdBy.displayName
    val avatar  = replyCommentResponse.createdBy.avatarUrl
    val updatedAt  = replyCommentResponse.updatedAt
}
