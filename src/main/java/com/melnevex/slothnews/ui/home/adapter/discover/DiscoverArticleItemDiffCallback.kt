/*
 * Tells DiffUtil how to compare two discover article lists. Articles match by id, and a matched
 * pair counts as unchanged only when four displayed fields are equal.
 */
package com.melnevex.slothnews.ui.home.adapter.discover

import androidx.recyclerview.widget.DiffUtil
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleItem

class DiscoverArticleItemDiffCallback(private val oldList: List<DiscoverArticleItem>, private val newList: List<DiscoverArticleItem>) : DiffUtil.Callback() {

    /**
     * Changes to any other field, such as the author or the publish date, do not trigger a rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldList[oldItemPosition].content == newList[newItemPosition].content &&
            oldList[oldItemPosition].title == newList[newItemPosition].title &&
            oldList[oldItemPosition].likeCount == newList[newItemPosition].likeCount &&
            oldList[oldItemPosition].commentCount == newList[newItemPosition].commentCount)
    }

    /**
     * Equal ids mark the same article, so DiffUtil reports a move or change instead of a remove
     * and insert.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
