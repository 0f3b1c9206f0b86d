/*
 * Tells DiffUtil how two lists of category tabs differ. It matches entries by id and treats a
 * matched pair as unchanged when their names are equal.
 */
package com.melnevex.slothnews.ui.home.adapter.discover

import androidx.recyclerview.widget.DiffUtil
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse

class CategoryItemTabDiffCallback(private val oldList: List<CategoryItemResponse>, private val newList: List<CategoryItemResponse>) :
    DiffUtil.Callback() {
    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the name is compared, so a change to any other field of a tab with the same id is
        // not reported and its row is not rebound.
        return oldList[oldItemPosition].name == newList[newItemPosition].name
    }
}
