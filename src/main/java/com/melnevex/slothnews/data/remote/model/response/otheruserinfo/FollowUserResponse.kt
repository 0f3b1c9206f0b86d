/*
 * Gson model for the reply to a follow action: the target user and status.
 */
package com.melnevex.slothnews.data.remote.model.response.otheruserinfo

import com.google.gson.annotations.SerializedName

class FollowUserResponse(
  @SerializedName("followUserId") val followUserId: String,
  @SerializedName("status") val status: Int
)
