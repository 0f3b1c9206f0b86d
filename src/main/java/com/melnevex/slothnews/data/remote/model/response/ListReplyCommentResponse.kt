/*
 * A reply list with a remainingTotal count but no currentPage; the items array maps to
 * lstReplyComment.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class ListReplyCommentResponse(

    @SerializedName("remainingTotal")
    val remainingTotal: Int,

    @SerializedName("items")
    val lstReplyComment: List<ReplyCommentResponse>
)
