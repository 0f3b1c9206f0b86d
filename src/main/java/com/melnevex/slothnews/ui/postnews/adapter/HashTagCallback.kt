/*
 * HashtagAdapter calls this with the adapter position of a tapped remove icon.
 */
package com.melnevex.slothnews.ui.postnews.adapter

interface HashTagCallback {
    fun onRemoveHashTag(position: Int)
}
