/*
 * Pairs a token string with an integer platform code as a JSON body.
 */
package com.melnevex.slothnews.data.remote.model.request.notification

import com.google.gson.annotations.SerializedName

class TokenRequest(

    @SerializedName("token")
    val token: String,

    @SerializedName("platform")
    val platform: Int
)
