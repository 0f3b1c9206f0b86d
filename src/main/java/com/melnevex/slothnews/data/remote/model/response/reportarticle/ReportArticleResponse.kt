/*
 * Holds a report's content text and integer reportType, which Gson reads from JSON keys of the
 * same names.
 */
package com.melnevex.slothnews.data.remote.model.response.reportarticle

import com.google.gson.annotations.SerializedName

class ReportArticleResponse(
    @SerializedName("content")
    val content: String,
    @SerializedName("reportType")
    val reportType: Int
)
