/*
 * Names the three search result tabs: all, posts, users.
 */
package com.melnevex.slothnews.ui.search.fragment

enum class SearchTab {
    ALL, POST, USER
}
