/*
 * Models a full article detail read from JSON, with nested category, author and media types. The
 * like count, comment count and liked flag are vars, so holders can change them in place after
 * parsing.
 */
package com.melnevex.slothnews.data.remote.model.response.articledetail

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.home.ArticleCreatedBy
import com.melnevex.slothnews.data.remote.model.response.home.MediaContent
import java.io.Serializable

/**
 * isLiked is read from the isReacted key. The annotation, not the property name, decides which key
 * is used.
 */
class ArticleDetailResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("categoryInfo")
    val categoryInfo: CategoryInfo,
    @SerializedName("originLink")
    val originLink: String,
    @SerializedName("likeCount")
    var likeCount: String,
    @SerializedName("commentCount")
    var commentCount: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("createdBy")
    val createdBy: ArticleCreatedBy,
    @SerializedName("originPublishedDate")
    val originPublishedDate: String,
    @SerializedName("isReacted")
    var isLiked: Boolean,
    @SerializedName("mediaContents")
    val mediaContents: List<MediaContent>,
    @SerializedName("hashTags")
    val hashTags: List<String>,
    @SerializedName("resourceId")
    val resourceId: String,
    @SerializedName("isOpenLinkFirst")
    val isOpenLinkFirst: Boolean
) : Serializable {
    /**
     * Prints only the two counters and leaves out the content and all other fields. For example,
     * likeCount "12" and commentCount "3" give ArticleDetailResponse(likeCount='12',
     * commentCount='3').
     */
    override fun toString(): String {
        return buildString {
            append("ArticleDetailResponse(")
            append("likeCount='$likeCount', ")
            append("commentCount='$commentCount')")
        }
    }
}
