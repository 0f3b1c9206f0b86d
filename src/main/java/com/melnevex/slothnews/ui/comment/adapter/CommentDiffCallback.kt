package com.melnevex.slothnews.ui.comment.adapter

import androidx.recyclerview.widget.DiffUtil

import com.melnevex.slothnews.data.model.Comment

/**
 * Lists hold Any, so Comment rows can be mixed with other item types.
 */
class CommentDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Comment rows are the same item when their ids match.
        if (oldList[oldItemPosition] is Comment && newList[newItemPosition] is Comment) {
            return (oldList[oldItemPosition] as Comment).id == (newList[newItemPosition] as Comment).id
        }

        // Rows that are not both comments are reported as removed and inserted.
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The comparison result is not used; contents are always reported as different.
        if (oldList[oldItemPosition] is Comment && newList[newItemPosition] is Comment) {
            (oldList[oldItemPosition] as Comment).id == (newList[newItemPosition] as Comment).id
        }

        return false
    }

    /**
     * DiffUtil asks for a payload only for the same item with changed contents; the default gives
     * none.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
