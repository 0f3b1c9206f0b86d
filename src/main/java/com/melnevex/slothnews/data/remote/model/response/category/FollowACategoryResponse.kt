/*
 * Holds a category id and an integer status, which Gson maps from keys of the same names.
 */
package com.melnevex.slothnews.data.remote.model.response.category

import com.google.gson.annotations.SerializedName

class FollowACategoryResponse
    (
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("status")
    val status: Int
)
