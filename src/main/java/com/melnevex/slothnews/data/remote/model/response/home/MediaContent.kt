/*
 * Holds one media URL, read from the JSON key mediaUrl into the mediaURL property.
 */
package com.melnevex.slothnews.data.remote.model.response.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MediaContent(
    @SerializedName("mediaUrl")
    val mediaURL: String
) : Serializable
