/*
 * Report body pairing an integer reportType code with free-text content.
 */
package com.melnevex.slothnews.data.remote.model.request.article

import com.google.gson.annotations.SerializedName

class ReportArticleRequest(

    @SerializedName("reportType")
    val reportType: Int,

    @SerializedName("content")
    val content: String
)
