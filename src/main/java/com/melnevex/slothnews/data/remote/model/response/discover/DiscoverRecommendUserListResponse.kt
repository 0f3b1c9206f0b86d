/*
 * Gson model that pairs an id with an optional RecommendUsersResponse, which is null when the
 * recommendUsers value is absent or null.
 */
package com.melnevex.slothnews.data.remote.model.response.discover

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUsersResponse

class DiscoverRecommendUserListResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("recommendUsers")
    val recommendUsers: RecommendUsersResponse?
) {
    /**
     * Equality rests on id alone, so two entries with different user lists still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DiscoverRecommendUserListResponse)
            this.id == other.id
        else super.equals(other)
    }
}
