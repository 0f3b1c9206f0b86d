/*
 * Receives taps from discover article rows: one for the whole row and one for its author area.
 */
package com.melnevex.slothnews.ui.home.adapter.discover

import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleItem

interface DiscoverArticleItemCallback {
    fun onDiscoverArticleItemClick(discoverArticleItem: DiscoverArticleItem)
    fun onDiscoverArticleItemCreatedByClick(discoverArticleItem: DiscoverArticleItem)
}
