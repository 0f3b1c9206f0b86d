/*
 * Wraps the list of terms that the server sends under the unacceptedTerms key.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class UnAcceptTermResponse(
    @SerializedName("unacceptedTerms")
    val unacceptedTerms: List<TermItem>
)
