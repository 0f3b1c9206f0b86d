/*
 * Compares two lists of home sections for `DiffUtil`. Sections are matched by `id` and count as
 * changed when their name, article count or nested article list differ.
 */
package com.melnevex.slothnews.ui.home.adapter.home

import androidx.recyclerview.widget.DiffUtil

import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponse

class ArticleHomeDiffCallback(
    private val oldList: List<HomeArticleListResponse>,
    private val newList: List<HomeArticleListResponse>,
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * The lengths are checked first, so the loop below never indexes past the end of `oldList`.
     */
    private fun compareArticleList(
        oldList: List<HomeArticleItem>,
        newList: List<HomeArticleItem>,
    ): Boolean {

        if (oldList.size != newList.size) {
            return false
        }

        // Articles are compared pairwise with `!=`, which is `equals`. The order matters: the same
        // articles in a different order count as changed.
        for (i in newList.indices) {
            if (newList[i] != oldList[i]) {
                return false
            }
        }

        return true
    }

    /**
     * The checks run from cheapest to costliest, and the first difference returns false before the
     * nested article list is walked.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            oldList[oldItemPosition].name != newList[newItemPosition].name -> {
                false
            }
            oldList[oldItemPosition].articleCount != newList[newItemPosition].articleCount -> {
                false
            }
            !compareArticleList(oldList[oldItemPosition].articles, newList[newItemPosition].articles) -> {
                false
            }

            else -> true
        }
    }
}
