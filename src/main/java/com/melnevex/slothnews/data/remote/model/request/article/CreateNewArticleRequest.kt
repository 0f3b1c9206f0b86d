/*
 * Body for creating an article: Gson writes each property under its same-named JSON key, with
 * hashtags sent as a string array.
 */
package com.melnevex.slothnews.data.remote.model.request.article

import com.google.gson.annotations.SerializedName

class CreateNewArticleRequest(

    @SerializedName("title")
    val title: String,

    @SerializedName("content")
    val content: String,

    @SerializedName("categoryId")
    val categoryId: String,

    @SerializedName("hashtags")
    val hashtags: List<String>
)
