/*
 * Gson wrapper that holds a list of recommend-user entries under the categories key.
 */
package com.melnevex.slothnews.data.remote.model.response.discover

import com.google.gson.annotations.SerializedName

class DiscoverRecommendUserResponse(
    @SerializedName("categories")
    val categories: List<DiscoverRecommendUserListResponse>
)
