/*
 * Wraps a CommentResponse as an expandable group whose child rows are its replies. The replies are
 * turned into ReplyComment objects once, at construction. addItem can later insert a reply at the
 * front or the back, and getExpandingItems returns that same list, so the additions show up there.
 */
package com.melnevex.slothnews.data.model

import com.melnevex.slothnews.data.remote.model.response.CommentResponse
import com.melnevex.slothnews.ui.comment.adapter.ExpandableRecyclerViewAdapter

class Comment(commentResponse: CommentResponse) :
    ExpandableRecyclerViewAdapter.ExpandableGroup<ReplyComment>() {
    private val commentResponse: CommentResponse = commentResponse
    private val replies: ArrayList<ReplyComment> = ArrayList()

    val content = commentResponse.content
    val createdBy = commentResponse.createdBy?.displayName
    val avatar = commentResponse.createdBy?.avatarUrl
    val updatedAt = commentResponse.updatedAt
    @get:JvmName("getID")
    val id = commentResponse.id
    /**
     * Stays 0 when the response has no reply block; otherwise init copies remainingTotal into it.
     */
    var remainingItem = 0

    init {
        // A null reply block or a null replies list both leave the list empty.
        commentResponse.reply?.replies.orEmpty().forEach { reply ->
            replies.add(ReplyComment(reply))
        }
        commentResponse.reply?.let {
            remainingItem = it.remainingTotal
        }
    }

    /**
     * With isAddFront true the reply goes to index 0 and shows first; with false it is appended
     * last.
     */
    fun addItem(repComment: ReplyComment, isAddFront: Boolean) {
        isAddFront.let {
            when (it) {
                true -> replies.add(0, repComment)
                false -> replies.add(repComment)
            }
        }
    }

    override fun getExpandingItems(): ArrayList<ReplyComment> {
        return replies
    }
}
