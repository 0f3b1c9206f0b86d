/*
 * Gson model for an article's title, content and category info, where categoryInfo reuses the
 * CategoryInfo type from the article detail package.
 */
package com.melnevex.slothnews.data.remote.model.response.createarticle

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.articledetail.CategoryInfo

class CreateArticleResponse (
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("categoryInfo")
    val categoryInfo: CategoryInfo
)
