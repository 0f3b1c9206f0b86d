/*
 * Models one category with a name, id and icon URL. It can be filled by Gson through the
 * annotations, read from an org.json object, or built from explicit values, and export2Json writes
 * it back out as JSON.
 */
package com.melnevex.slothnews.data.remote.model.response.category

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class CategoryItemResponse {
    @SerializedName("name")
    var name = ""
    @SerializedName("id")
    var id = ""
    @SerializedName("iconUrl")
    var iconUrl = ""

    /**
     * A null json or a missing key leaves that field as an empty string.
     */
    constructor(json: JSONObject?) {
        json?.apply {
            name = optString("name")
            id = optString("id")
            iconUrl = optString("iconUrl")
        }
    }

    constructor(name: String, id: String, iconUrl: String) {
        this.name = name
        this.id = id
        this.iconUrl = iconUrl
    }


    /**
     * Equality and hashCode both use id only, so two items that differ only in name or iconUrl
     * still match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CategoryItemResponse)
            this.id == other.id
        else super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
    fun export2Json(): JSONObject? {
        if (name != null) {
            val result = JSONObject()
            result.accumulate("name", this.name)
            result.accumulate("id", this.id)
            result.accumulate("iconUrl", this.iconUrl)
            return result
        }
        return null
    }
}
