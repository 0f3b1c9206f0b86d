/*
 * Models one article as Gson maps it from JSON, with its author, media and engagement counts.
 * likeCount, commentCount and isReacted are var, so code holding the item can change them in
 * place.
 */
package com.melnevex.slothnews.data.remote.model.response.home

import com.google.gson.annotations.SerializedName

class HomeArticleItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("mediaContents")
    val mediaContents: List<MediaContent>,
    @SerializedName("id")
    val id: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("originPublishedDate")
    val originPublishedDate: String,
    @SerializedName("createdBy")
    val createdBy: ArticleCreatedBy,
    @SerializedName("likeCount")
    var likeCount: String,
    @SerializedName("commentCount")
    var commentCount: String,
    @SerializedName("isReacted")
    var isReacted: Boolean
) {

    /**
     * This has no SerializedName, so it is null unless it is set after parsing or the JSON has a
     * groupId key.
     */
    var groupId: String? = null

    /**
     * Two items are equal when id, title, originPublishedDate, likeCount, commentCount and
     * isReacted all match, and content, media, other dates and groupId are ignored. For example,
     * likeCount changing from "3" to "4" makes otherwise identical items unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is HomeArticleItem) {
            this.id == other.id &&
                    this.title == other.title &&
                    this.originPublishedDate == other.originPublishedDate &&
                    this.likeCount == other.likeCount &&
                    this.commentCount == other.commentCount &&
                    this.isReacted == other.isReacted
        } else {
            // Here other is null or a different type, so the identity check in Any.equals returns
            // false.
            super.equals(other)
        }
    }
}
