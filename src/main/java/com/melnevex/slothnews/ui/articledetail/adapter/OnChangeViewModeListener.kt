/*
 * Callback that ChangeViewModeAdapter calls with the view mode item of the tapped row.
 */
package com.melnevex.slothnews.ui.articledetail.adapter

import com.melnevex.slothnews.data.remote.model.response.articledetail.ChangeViewModeItem

interface OnChangeViewModeListener {
    fun onChangeViewMode(viewMode: ChangeViewModeItem)
}
