/*
 * Builds a message dialog that cannot be cancelled and fills the screen width, with a title, a
 * message, one of two icons, a close button and a row of buttons that each subclass supplies.
 * onCreateDialog calls inflateButtonLayout before it writes message and title into their views, so
 * a subclass can set those fields from its arguments inside that hook and have them shown.
 */
package com.melnevex.slothnews.view

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.melnevex.slothnews.R

abstract class BaseMessageDialogFragment : DialogFragment() {

    companion object {
        const val EXTRA_MESSAGE = "message"
        const val ALERT = "alert"
        const val TITLE = "title"
    }

    /**
     * These fields are read only once, inside onCreateDialog, so they must be set before the
     * dialog is created.
     */
    var isAlert: Boolean? = null
    var message: String? = null
    var title: String? = null

    /**
     * Receives the llButtons row and must inflate the subclass's buttons into it.
     */
    abstract fun inflateButtonLayout(container: LinearLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and outside touches do not close the dialog; only
        // dismiss() does.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!)
        dialog.setContentView(R.layout.dialog_base_message)

        val layoutParams = WindowManager.LayoutParams()
        // Starting from a copy of the window's attributes means only width and height change.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window!!.attributes = layoutParams

        val llButtons = dialog.findViewById<LinearLayout>(R.id.llButtons)
        inflateButtonLayout(llButtons)

        dialog.findViewById<TextView>(R.id.tvMessage).text = message
        dialog.findViewById<TextView>(R.id.tv_title).text = title
        dialog.findViewById<AppCompatButton>(R.id.btnClose).setOnClickListener { this.dismiss() }
        // Only an explicit true picks ic_mail_send; both false and null show ic_alert.
        if (isAlert == true) {
            dialog.findViewById<ImageView>(R.id.ivAlert).setImageResource(R.drawable.ic_mail_send)
        } else {
            dialog.findViewById<ImageView>(R.id.ivAlert).setImageResource(R.drawable.ic_alert)
        }

        return dialog
    }
}
