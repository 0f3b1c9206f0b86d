/*
 * Describes one term entry as Gson reads it; every field is nullable, so missing keys stay null.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class TermItem(
    @SerializedName("isRequireAccept")
    val isRequireAccept: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("id")
    val id: String?
)
