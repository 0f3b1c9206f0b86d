/*
 * Request body carrying term acceptances, which Gson serializes under the key "terms".
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

class AcceptTermRequest (
        @SerializedName("terms")
        val termIds: List<TermRequest?>?
        )
