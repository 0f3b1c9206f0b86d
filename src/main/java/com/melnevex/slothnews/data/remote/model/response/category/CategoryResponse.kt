/*
 * Gson wrapper that holds the list of categories under the categories key.
 */
package com.melnevex.slothnews.data.remote.model.response.category

import com.google.gson.annotations.SerializedName

class CategoryResponse(
    @SerializedName("categories")
    val categories: ArrayList<CategoryItemResponse>
)
