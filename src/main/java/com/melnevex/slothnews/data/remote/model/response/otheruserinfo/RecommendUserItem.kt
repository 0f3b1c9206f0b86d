/*
 * Describes one suggested user, either filled with full profile data or made from an id alone.
 * Equality compares only id, so an item made with just an id matches a full item with the same id.
 * For example, RecommendUserItem("42") equals a fully filled item whose id is "42". That lets list
 * lookups such as contains or indexOf find the item.
 */
package com.melnevex.slothnews.data.remote.model.response.otheruserinfo

import com.google.gson.annotations.SerializedName

class RecommendUserItem {

  @SerializedName("id") var id: String? = null
  @SerializedName("displayName") var displayName: String? = null
  @SerializedName("followerCount") var followerCount: Int? = null
  @SerializedName("avatarUrl") var avatarUrl: String? = null
  @SerializedName("createdAt") var createdAt: String? = null
  @SerializedName("updatedAt") var updatedAt: String? = null
  /**
   * Has no SerializedName and is set by neither constructor, so it starts false.
   */
  var isFollowed: Boolean = false

  constructor(displayName: String, followerCount: Int, avatarUrl: String, id: String, createdAt: String, updatedAt: String) {
    this.displayName = displayName
    this.followerCount = followerCount
    this.avatarUrl = avatarUrl
    this.id = id
    this.createdAt = createdAt
    this.updatedAt = updatedAt
  }

  constructor(id: String) {
    this.id = id
  }

  override fun equals(other: Any?): Boolean {
    return if (other is RecommendUserItem) {
      other.id == this.id
    } else {
      // For anything that is not a RecommendUserItem, the inherited reference equality decides,
      // which gives false for a different object.
      super.equals(other)
    }
  }
}
