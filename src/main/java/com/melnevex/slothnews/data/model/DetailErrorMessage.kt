/*
 * Copies the title, messageCode and message keys from a JSON error object; optString returns a
 * non-null string even for absent keys.
 */
package com.melnevex.slothnews.data.model

import org.json.JSONObject

class DetailErrorMessage(json: JSONObject) {
    var title: String? = null
    var messageCode: String? = null
    var message: String? = null

    init {
        title = json.optString("title")
        messageCode = json.optString("messageCode")
        message = json.optString("message")
    }
}
