/*
 * Callback that ShareContentAdapter calls with the share item of the tapped row.
 */
package com.melnevex.slothnews.ui.articledetail.adapter

import com.melnevex.slothnews.data.remote.model.response.articledetail.ShareContentItem

interface ShareDialogCallback {
    fun onShareContentItemClick(item: ShareContentItem)
}
