package com.melnevex.slothnews.data.remote.model.request.notification

import com.google.gson.annotations.SerializedName

/**
 * Uses the same JSON keys as NotificationSettingItemResponse.
 */
class NotificationSettingRequest(
    @SerializedName("notificationType")
    val type: Int,
    @SerializedName("value")
    val value: Boolean
)
