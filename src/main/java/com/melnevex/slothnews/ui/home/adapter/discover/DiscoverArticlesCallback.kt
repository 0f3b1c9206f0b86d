/*
 * Declares the events a discover articles list reports to its host. Bookmark, view-more and
 * recommended-user actions carry list positions, with inner positions for user rows. Taps on an
 * article response, its author or an item carry the model object.
 */
package com.melnevex.slothnews.ui.home.adapter.discover

import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleItem
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleResponse

interface DiscoverArticlesCallback {
    fun onBookmarkClick(position: Int)
    fun onClickViewMoreDiscover(position: Int)
    fun onGetRecommendUser(postion: Int, categoryId: String)
    fun onFollowRecommendUser(parentPosition: Int, childPosition: Int)
    fun onRecommendUserClick(parentPosition: Int, childPosition: Int)
    fun onDiscoverArticleItemClick(discoverArticleResponse: DiscoverArticleResponse)
    fun onDiscoverArticleCreatedByItemClick(discoverArticleItem: DiscoverArticleItem)
    fun onDiscoverItem(discoverArticleItem: DiscoverArticleItem)
}
