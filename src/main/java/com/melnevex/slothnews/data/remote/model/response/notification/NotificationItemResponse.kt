/*
 * Builds one notification from a JSONObject, reading flat fields directly and passing the nested
 * "content" and "createdBy" objects to their own parsing constructors. The Gson names match the
 * same keys, so the class also lines up with Gson-style JSON. A null json leaves every field at
 * its default: null, or false for isRead.
 */
package com.melnevex.slothnews.data.remote.model.response.notification

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class NotificationItemResponse(json: JSONObject?) {

  @SerializedName("id")
  var id: String? = null
  @SerializedName("isRead")
  var isRead: Boolean = false
  @SerializedName("entityType")
  var entityType: Int? = null
  @SerializedName("actionType")
  var actionType: Int? = null
  @SerializedName("content")
  var content: NotificationItemContent? = null
  @SerializedName("createdBy")
  var createdBy: NotificationItemCreatedBy? = null
  @SerializedName("createdAt")
  var createdAt: String? = null
  @SerializedName("entityId")
  var entityId: String? = null

  init {
    json?.run {
      id = optString("id")
      isRead = optBoolean("isRead", false)
      // With a non-null json, entityType and actionType become 0 rather than null when the key is
      // absent.
      entityType = optInt("entityType")
      actionType = optInt("actionType")
      // optJSONObject yields null for a missing key, so content and createdBy are still created,
      // just with all fields null.
      content = NotificationItemContent(optJSONObject("content"))
      createdBy = NotificationItemCreatedBy(optJSONObject("createdBy"))
      createdAt = optString("createdAt")
      entityId = optString("entityId")
    }
  }
}
