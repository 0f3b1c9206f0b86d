/*
 * Results of loading, replying to and posting comments that the comment screen reacts to.
 */
package com.melnevex.slothnews.ui.comment.activity

enum class CommentViewAction {
    ACTION_GET_COMMENT_SUCCESS,
    ACTION_GET_MORE_REPLY_SUCCESS,
    ACTION_GET_REPLY_COMMENT_SUCCESS,
    ACTION_REPLY_COMMENT_SUCCESS,
    ACTION_POST_COMMENT_SUCCESS,
}
