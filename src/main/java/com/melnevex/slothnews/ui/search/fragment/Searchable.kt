/*
 * Marker interface with no members, implemented by both search fragments.
 */
package com.melnevex.slothnews.ui.search.fragment

interface Searchable {
}
