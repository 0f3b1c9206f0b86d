/*
 * Has no SerializedName annotations, so any Gson mapping relies on the property names.
 */
package com.melnevex.slothnews.data.remote.model.response.articledetail

class ArticleDetailRelativeItem(
    val id: String,
    val content: String,
    val image: String,
    val createdBy: String,
    val createAt: String
)
