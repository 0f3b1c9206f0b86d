/*
 * Contract for receiving a search query string from a caller.
 */
package com.melnevex.slothnews.ui.search.activity

interface OnSearchListener {
    fun onSearch(query:String)
}
