/*
 * Diffs discover article list responses for DiffUtil. Entries match by id, and a matched pair is
 * unchanged only when name, follow state and article count are all equal.
 */
package com.melnevex.slothnews.ui.home.adapter.discover

import androidx.recyclerview.widget.DiffUtil
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleListResponse

class DiscoverArticleListItemDiffCallback(private val oldList: List<DiscoverArticleListResponse>, private val newList: List<DiscoverArticleListResponse>) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The old entry's isFollow must be non-null, because a null value throws here. The new
        // entry's flag is compared as it is.
        return (oldList[oldItemPosition].name == newList[newItemPosition].name &&
                oldList[oldItemPosition].isFollow!! == newList[newItemPosition].isFollow &&
            oldList[oldItemPosition].articleCount == newList[newItemPosition].articleCount)
    }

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
