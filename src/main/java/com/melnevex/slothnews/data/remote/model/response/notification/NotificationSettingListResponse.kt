/*
 * Gson model listing notification settings, read from "notificationSettings".
 */
package com.melnevex.slothnews.data.remote.model.response.notification

import com.google.gson.annotations.SerializedName

class NotificationSettingListResponse(
  @SerializedName("notificationSettings") val lstSetting: List<NotificationSettingItemResponse>
)
