/*
 * Gson model for one page of notifications plus the count of items still remaining.
 */
package com.melnevex.slothnews.data.remote.model.response.notification

import com.google.gson.annotations.SerializedName

class NotificationListResponse(
  @SerializedName("remainingTotal")
  val remainingTotal: Int,
  @SerializedName("items")
  val items: List<NotificationItemResponse>
)
