/*
 * Confirmation dialog for deleting all notifications, built on BaseMessageDialogFragment. It sets
 * the title and message strings, inflates the confirm button into the container it is given, and
 * swaps the alert icon for a delete icon with a top margin. The listener passed to newInstance
 * runs after the dialog dismisses itself on confirm.
 */
package com.melnevex.slothnews.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.melnevex.slothnews.R

class NotificationDeleteDialogFragment : BaseMessageDialogFragment() {
    /**
     * Stays null unless set by newInstance, and then confirm only dismisses.
     */
    private var onOKButtonClick: View.OnClickListener? = null

    override fun inflateButtonLayout(container: LinearLayout) {
        message = context!!.getString(R.string.msg_dlg_notification_delete_all)
        title = context!!.getString(R.string.title_dlg_notification_delete_all)
        // With a non-null root, inflate attaches the layout and returns the container, so the
        // button is looked up inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_information, container)
        view.findViewById<AppCompatButton>(R.id.btnConfirm).setOnClickListener {
            dismiss()
            onOKButtonClick?.onClick(view)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val ivAlert = dialog.findViewById<ImageView>(R.id.ivAlert)
        ivAlert.setImageResource(R.drawable.ic_delete)
        val layoutParams = ivAlert.layoutParams as LinearLayout.LayoutParams
        // getDimension yields pixels as a float, which toInt truncates.
        layoutParams.topMargin =
            ivAlert.context.resources.getDimension(R.dimen.margin_20dp).toInt()
        return dialog
    }

    companion object {
        fun newInstance(onClick: View.OnClickListener) =
            NotificationDeleteDialogFragment().apply {
                // The listener lives in a field, not in arguments, so a recreated fragment has
                // none.
                onOKButtonClick = onClick
            }
    }
}
