/*
 * Pairs a category's CategoryInfo with one paged HomeArticleResponseBy of its articles, both read
 * from the same JSON response.
 */
package com.melnevex.slothnews.data.remote.model.response.home

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.articledetail.CategoryInfo

class HomeResponse(
    @SerializedName("categoryInfo")
    val categoryInfo: CategoryInfo,
    @SerializedName("articles")
    val articles: HomeArticleResponseBy
)
