/*
 * Links a user id to a category id; Gson writes both as JSON strings.
 */
package com.melnevex.slothnews.data.remote.model.request.category

import com.google.gson.annotations.SerializedName

class FollowACategoryRequest(

    @SerializedName("userId")
    val userId: String,

    @SerializedName("categoryId")
    val categoryId: String
)
