/*
 * Callback that an ArticleRelativeAdapter row calls with its bound article when its container is
 * tapped.
 */
package com.melnevex.slothnews.ui.articledetail.adapter

import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem

interface ArticleRelativeCallback {
    fun onArticleRelativeItem(homeArticleItem: HomeArticleItem)
}
