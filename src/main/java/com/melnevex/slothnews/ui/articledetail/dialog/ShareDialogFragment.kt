/*
 * Shows a full-screen picker dialog without a title that lists the share content items passed to
 * the constructor. Clicking an item hands it to the constructor's callback, then dismisses the
 * dialog. Tapping the container view in the layout dismisses it as well. Because the items and the
 * callback are constructor properties rather than saved state, onCreate closes any instance that
 * lacks a callback.
 */
package com.melnevex.slothnews.ui.articledetail.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.articledetail.ShareContentItem
import com.melnevex.slothnews.ui.articledetail.adapter.ShareContentAdapter
import com.melnevex.slothnews.ui.articledetail.adapter.ShareDialogCallback

import kotlinx.android.synthetic.main.dialog_picker.*

class ShareDialogFragment(
    val dataShareContent: List<ShareContentItem> = emptyList(),
    val shareDialogContentListener: ShareDialogCallback? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the fragment manager restores after a recreate has no listener, so it closes.
        if (shareDialogContentListener == null) dismiss()
    }

    // Skips adding when a fragment with this tag is already registered, so repeated calls do not
    // stack dialogs.
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) super.show(manager, tag)
    }

    // Creates the Dialog directly from dialog_picker, with no title feature and the
    // DialogAnimation window style.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val context = context!!
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_picker)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // With a transparent window background and full-screen size, the container fills the
        // screen and closes the dialog on tap.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.findViewById<ConstraintLayout>(R.id.container)!!.setOnClickListener { dismiss() }
        // The shared picker layout's title view stays hidden here.
        dialog.titleTv.visibility = View.GONE
        dialog.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter gets an inner callback that forwards the item, if a callback exists, and
        // then always dismisses.
        dialog.rvList.adapter = ShareContentAdapter(dataShareContent, object : ShareDialogCallback {
            override fun onShareContentItemClick(item: ShareContentItem) {
                shareDialogContentListener?.onShareContentItemClick(item)
                dismiss()
            }
        })

        return dialog
    }
}
