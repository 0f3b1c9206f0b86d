/*
 * Wraps the relatives JSON array, which Gson parses into HomeArticleItem entries.
 */
package com.melnevex.slothnews.data.remote.model.response.home

import com.google.gson.annotations.SerializedName

class BaseArticleDetailRelativeResponse(
    @SerializedName("relatives")
    val relatives: List<HomeArticleItem>
)
