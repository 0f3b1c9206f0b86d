/*
 * Builds a full-screen action sheet for notifications with two outcomes. Tapping the backdrop
 * closes it. Mark-read closes it and calls back at once. Delete first opens a
 * NotificationDeleteDialogFragment, and only that dialog's confirm closes this sheet and calls
 * back. Both outcomes reach the caller through the OnChangeNotificationConfirm passed to the
 * constructor, and a flag can hide the mark-read row.
 */
package com.melnevex.slothnews.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnevex.slothnews.R

class NotificationConfirmDialogFragment(
        val onChangeNotificationConfirm: OnChangeNotificationConfirm,
        private val isHideReadAll: Boolean = false
        ) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(context!!).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_notification_confirm)
            window?.attributes!!.windowAnimations = R.style.DialogAnimation
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // A tap that no option row handles reaches the root container and closes the sheet.
            findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
                this@NotificationConfirmDialogFragment.dismiss()
            }

            findViewById<LinearLayout>(R.id.llMarkRead).setOnClickListener {
                this@NotificationConfirmDialogFragment.dismiss()
                // Dismissal is requested before the callback, so the caller's work starts with the
                // sheet already on its way out.
                onChangeNotificationConfirm.onMarkRead()
            }

            findViewById<LinearLayout>(R.id.llDelete).setOnClickListener {
                // This sheet stays open while the confirmation shows. Only the confirmation's
                // confirm listener closes it and triggers onDeleteAll.
                NotificationDeleteDialogFragment.newInstance {
                    this@NotificationConfirmDialogFragment.dismiss()
                    onChangeNotificationConfirm.onDeleteAll()
                }.show(fragmentManager!!, "messDialog")
            }

            // With the read row gone, the title's bottom is re-anchored to the delete row instead.
            if(isHideReadAll){
                findViewById<LinearLayout>(R.id.llMarkRead).visibility = View.GONE
                val params = findViewById<TextView>(R.id.titleTv).layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = findViewById<LinearLayout>(R.id.llDelete).id
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    /**
     * onDeleteAll fires only after the delete confirmation is accepted.
     */
    interface OnChangeNotificationConfirm {
        fun onMarkRead()
        fun onDeleteAll()
    }
}
