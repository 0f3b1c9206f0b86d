/*
 * Shows a full-screen picker dialog without a title that lists the view mode items passed to the
 * constructor. Picking an item forwards it to the constructor's listener and then closes the
 * dialog. Tapping the layout's container view also closes it. The items and the listener are held
 * as constructor properties, which is why the check in onCreate is needed.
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
import com.melnevex.slothnews.data.remote.model.response.articledetail.ChangeViewModeItem
import com.melnevex.slothnews.ui.articledetail.adapter.ChangeViewModeAdapter
import com.melnevex.slothnews.ui.articledetail.adapter.OnChangeViewModeListener

import kotlinx.android.synthetic.main.dialog_picker.*

class ChangeViewModeDialogFragment(
    val dataViewMode: List<ChangeViewModeItem> = emptyList(),
    val onChangeViewModeListener: OnChangeViewModeListener? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the fragment manager restores after a recreate has no listener, so it closes.
        if (onChangeViewModeListener == null) dismiss()
    }

    // Adds the dialog only when no fragment with the same tag is already in the manager, so a
    // second call with that tag while it is showing does nothing.
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) super.show(manager, tag)
    }

    // Builds a plain Dialog from the dialog_picker layout instead of inflating a view, then wires
    // the list and the dismiss-on-tap container.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached.
        val context = context!!
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_picker)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // A transparent background plus MATCH_PARENT lets the layout's own container cover the
        // whole screen and act as the tap-to-close area.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.findViewById<ConstraintLayout>(R.id.container)!!.setOnClickListener { dismiss() }
        dialog.titleTv.visibility = View.GONE
        // Uses the activity as the context for a vertical, non-reversed list.
        dialog.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Wraps the outer listener so that every pick also dismisses; when the listener is null, a
        // pick only dismisses.
        dialog.rvList.adapter = ChangeViewModeAdapter(dataViewMode, object : OnChangeViewModeListener {
            override fun onChangeViewMode(viewModeItem: ChangeViewModeItem) {
                onChangeViewModeListener?.onChangeViewMode(viewModeItem)
                dismiss()
            }
        })
        return dialog
    }
}
