/*
 * Gson model for one notification setting: an on/off value for one type.
 */
package com.melnevex.slothnews.data.remote.model.response.notification

import com.google.gson.annotations.SerializedName

class NotificationSettingItemResponse(
  @SerializedName("value")
  val value: Boolean,
  @SerializedName("notificationType") val type: Int
)
