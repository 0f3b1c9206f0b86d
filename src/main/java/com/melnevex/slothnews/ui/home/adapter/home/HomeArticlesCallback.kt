/*
 * Declares the events a home article screen receives from its adapters: taps on articles, authors,
 * view-more links and information icons, plus reaching the bottom, identified by item or by
 * position.
 */
package com.melnevex.slothnews.ui.home.adapter.home

import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy

interface HomeArticlesCallback {
    fun onClickArticleListItem(homeArticleItem: HomeArticleItem)
    fun onClickArticleListItemBy(position: Int)
    fun onClickCreatedBy(homeArticleItem: HomeArticleItem)
    fun onClickCreatedListItemBy(homeArticleListResponseBy: HomeArticleListResponseBy)
    fun onClickViewMore(position: Int)
    fun onReachBottomItem()
    fun onInformationIconClick(position: Int)
}
