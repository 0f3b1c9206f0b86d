/*
 * Callbacks through which the comment adapter reports reply and load-more taps.
 */
package com.melnevex.slothnews.ui.comment.adapter

interface CommentItemClickListener {
    fun onReplyItemClick(name : String, id : String, position : Int)
    fun onLoadMoreReply(id: String, position: Int)
}
