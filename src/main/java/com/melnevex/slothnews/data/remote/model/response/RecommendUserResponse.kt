/*
 * No SerializedName annotations, so the property names are the JSON keys; isFollowing is mutable.
 */
package com.melnevex.slothnews.data.remote.model.response

class RecommendUserResponse(
    val avatarUrl: String?,
    val name: String?,
    val following: Int?,
    var isFollowing: Boolean?
)
