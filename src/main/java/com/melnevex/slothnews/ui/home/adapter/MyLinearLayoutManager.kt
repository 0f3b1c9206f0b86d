/*
 * Lays out rows linearly like LinearLayoutManager but reports that predictive item animations are
 * unsupported.
 */
package com.melnevex.slothnews.ui.home.adapter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class MyLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
