/*
 * Compares two lists of article entries for `DiffUtil`, matching entries by `id`.
 */
package com.melnevex.slothnews.ui.home.adapter.home

import androidx.recyclerview.widget.DiffUtil

import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy

class ArticleByDiffCallback(
    private val oldList: List<HomeArticleListResponseBy>,
    private val newList: List<HomeArticleListResponseBy>,
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * Contents count as equal when `content` is equal. Other fields are not compared, so changes
     * to them trigger no rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].content == newList[newItemPosition].content
    }
}
