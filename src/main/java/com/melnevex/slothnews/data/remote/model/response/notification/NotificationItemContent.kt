/*
 * Holds the text, a number and an action id of one notification, filled by hand from a JSONObject;
 * a null object leaves every field null.
 */
package com.melnevex.slothnews.data.remote.model.response.notification

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class NotificationItemContent(json: JSONObject?) {

  @SerializedName("title")
  var title: String? = null
  @SerializedName("newData")
  var newData: Int? = null
  @SerializedName("actionId")
  var actionId: String? = null

  init {
    json?.run {
      title = json.optString("title")
      // optInt gives zero for a missing or non-numeric key, so once json is non-null, newData is
      // never null.
      newData = json.optInt("newData")
      actionId = json.optString("actionId")
    }
  }
}
