/*
 * Gson model for another user's profile, with their follow state, counts of followers, articles
 * and reports, and name fields. Every field is a non-null Kotlin type; nothing in the class checks
 * that the JSON actually has these keys.
 */
package com.melnevex.slothnews.data.remote.model.response.otheruserinfo

import com.google.gson.annotations.SerializedName

class MoreUserInfoResponse(
  @SerializedName("isFollowed") val isFollowed: Boolean,
  @SerializedName("followerCount") val followerCount: Int,
  @SerializedName("articleCount") val articleCount: Int,
  @SerializedName("reportCount") val reportCount: Int,
  @SerializedName("id") val id: String,
  @SerializedName("displayName") val displayName: String,
  @SerializedName("firstName") val firstName: String,
  @SerializedName("lastName") val lastName: String,
  @SerializedName("avatarUrl") val avatarUrl: String
)
