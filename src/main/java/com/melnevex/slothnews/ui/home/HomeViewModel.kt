/*
 * Holds the selected home tab index, starting at -1 for none, and the tab index constants that
 * HomeActivity also reads as nav_index values.
 */
package com.melnevex.slothnews.ui.home

import android.content.Context
import com.melnevex.slothnews.ui.mvbase.BaseViewModel

class HomeViewModel(context: Context) : BaseViewModel() {
    private var mIndex: Int = -1

    fun setIndex(index: Int) {
        mIndex = index
    }

    fun getIndex(): Int {
        return mIndex
    }

    companion object {
        val HOME              = 0
        val DISCOVER          = 1
        val NOTIFICATION      = 2
        val PROFILE           = 3
    }
}
