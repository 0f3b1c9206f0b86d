/*
 * Callback for clicks on a home article row and on its author area.
 */
package com.melnevex.slothnews.ui.home.adapter.home

import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem

interface HomeArticleListItemCallback {

    fun onHomeArticleListItemClick(homeArticleItem: HomeArticleItem)
    fun onHomeCreatedByClick(homeArticleItem: HomeArticleItem)
}
