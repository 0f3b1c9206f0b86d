/*
 * Gson model for one article in a discover listing, with its text, media, author, timestamps and
 * counters taken from the JSON keys named in the annotations.
 */
package com.melnevex.slothnews.data.remote.model.response.discover

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.home.ArticleCreatedBy
import com.melnevex.slothnews.data.remote.model.response.home.MediaContent

/**
 * Only publishedAt is nullable, and it is stored in a property called published. likeCount and
 * commentCount are read as strings rather than numbers, and all timestamps stay unparsed strings.
 */
class DiscoverArticleItem(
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
    val published: String?,
    @SerializedName("originPublishedDate")
    val originPublishedDate: String,
    @SerializedName("createdBy")
    val createdBy: ArticleCreatedBy,
    @SerializedName("likeCount")
    val likeCount: String,
    @SerializedName("commentCount")
    val commentCount: String
)
