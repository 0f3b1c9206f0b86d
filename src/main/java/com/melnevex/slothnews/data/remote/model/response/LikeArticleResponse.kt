/*
 * Like state for an article: the JSON key isReacted fills isLiked and likeCount fills likeTotal.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class LikeArticleResponse(

    @SerializedName("articleId")
    val articleId: String,

    @SerializedName("isReacted")
    val isLiked: Boolean,

    @SerializedName("likeCount")
    val likeTotal: Int
)
