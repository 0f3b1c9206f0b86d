/*
 * Callbacks from the user grid for a tap and for reaching the end.
 */
package com.melnevex.slothnews.ui.search.fragment

interface UserSearchCallback {
    fun navigateToUser(position: Int)
    fun reachBottom()
}
