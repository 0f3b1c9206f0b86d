/*
 * Holds who created a notification, its name and avatar URL, read from a JSONObject; a null object
 * leaves both fields null.
 */
package com.melnevex.slothnews.data.remote.model.response.notification

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class NotificationItemCreatedBy(json: JSONObject?) {

  @SerializedName("displayName")
  var displayName: String? = null
  @SerializedName("avatarUrl")
  var avatarUrl: String? = null

  init {
    json?.run {
      displayName = json.optString("displayName")
      avatarUrl = json.optString("avatarUrl")
    }
  }
}
