/*
 * Carries a non-null language code under the key "languageCode".
 */
package com.melnevex.slothnews.data.remote.model.request

import com.google.gson.annotations.SerializedName

class UpdateLanguageRequest (
        @SerializedName("languageCode")
        val languageCode: String
        )
