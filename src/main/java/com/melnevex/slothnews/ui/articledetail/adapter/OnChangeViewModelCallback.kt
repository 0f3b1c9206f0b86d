/*
 * Callback interface that takes the selected ChangeViewModeItem in onChangeViewMode.
 */
package com.melnevex.slothnews.ui.articledetail.adapter

import com.melnevex.slothnews.data.remote.model.response.articledetail.ChangeViewModeItem

interface OnChangeViewModelCallback {
    fun onChangeViewMode(viewModeItem: ChangeViewModeItem)
}
