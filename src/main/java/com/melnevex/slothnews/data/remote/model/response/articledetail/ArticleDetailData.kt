/*
 * Pairs an article detail with an optional group id in one Serializable object.
 */
package com.melnevex.slothnews.data.remote.model.response.articledetail

import java.io.Serializable

data class ArticleDetailData(
    val groupId: String?,
    val articleDetail: ArticleDetailResponse
) : Serializable
