/*
 * Gson model carrying the number of unread notifications.
 */
package com.melnevex.slothnews.data.remote.model.response.notification

import com.google.gson.annotations.SerializedName

class UnreadCountNotificationResponse(@SerializedName("unreadCount") val unreadCount: Int)
