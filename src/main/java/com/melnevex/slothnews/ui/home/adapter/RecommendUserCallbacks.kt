/*
 * Click events from a recommended-user row, each reported by adapter position.
 */
package com.melnevex.slothnews.ui.home.adapter

interface RecommendUserCallbacks {
    fun onFollowUser(position: Int)
    fun onRecommendUserClick(position: Int)
}
