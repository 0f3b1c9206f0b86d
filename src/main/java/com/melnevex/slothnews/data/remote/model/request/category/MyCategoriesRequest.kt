/*
 * Wraps a nullable list of category ids under the categoryIds key.
 */
package com.melnevex.slothnews.data.remote.model.request.category

import com.google.gson.annotations.SerializedName

class MyCategoriesRequest(

    @SerializedName("categoryIds")
    val categoryIds: List<String>?
)
