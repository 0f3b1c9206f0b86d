/*
 * Compares two lists of recommended users for `DiffUtil`. Rows are matched by `id` and redrawn
 * only when a shown field differs.
 */
package com.melnevex.slothnews.ui.home.adapter.discover

import androidx.recyclerview.widget.DiffUtil

import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem

class RecommendedUserDiffCallback(
    private val oldList: List<RecommendUserItem>,
    private val newList: List<RecommendUserItem>,
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    /**
     * Identity rests on `id` alone, so a user whose name changes is updated in place rather than
     * removed and re-added.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * Only `displayName` and `avatarUrl` are compared. A change to any other field leaves the row
     * unchanged on screen.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            oldList[oldItemPosition].displayName != newList[newItemPosition].displayName -> {
                false
            }
            oldList[oldItemPosition].avatarUrl != newList[newItemPosition].avatarUrl -> {
                false
            }
            else -> true
        }
    }
}
