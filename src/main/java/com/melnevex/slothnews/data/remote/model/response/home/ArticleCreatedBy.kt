/*
 * Carries an article author's display name, avatar URL and id as Gson reads them from a createdBy
 * JSON object, and implements Serializable.
 */
package com.melnevex.slothnews.data.remote.model.response.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ArticleCreatedBy(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("avatarUrl")
    val avatarUrl: String,
    @SerializedName("id")
    val id: String
) : Serializable
