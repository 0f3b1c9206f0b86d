/*
 * One entry of the terms lists, holding a term id and an acceptance flag. Both are nullable.
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

class TermRequest (
        @SerializedName("termId")
        val termId: String?,
        @SerializedName("isAccepted")
        val isAccepted: Boolean?
        )
