/*
 * A message dialog with one OK button, built on BaseMessageDialogFragment by filling its
 * inflateButtonLayout hook. newInstance puts the message, title and alert flag into the arguments
 * and keeps the click callback in a field. inflateButtonLayout copies those arguments into the
 * base fields and inflates the button row into the given container.
 */
package com.melnevex.slothnews.view

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.melnevex.slothnews.R

class InformationDialogFragment : BaseMessageDialogFragment() {
    /**
     * Kept in a field, not the Bundle, so after recreation it is null and OK only dismisses.
     */
    private var onOKButtonClick: (() -> Unit)? = null

    override fun inflateButtonLayout(container: LinearLayout) {
        // Requires arguments, which only newInstance sets.
        message = arguments!!.getString("message")
        title = arguments!!.getString("title")
        isAlert = arguments!!.getBoolean("alert")
        val buttonsLayout = LayoutInflater.from(context)
            .inflate(R.layout.dialog_information, container)

        (buttonsLayout.findViewById<AppCompatButton>(R.id.btnConfirm)).setOnClickListener {
            // Dismisses first, then runs the callback.
            this.dismiss()
            onOKButtonClick?.invoke()
        }
    }

    companion object {
        fun newInstance(
            message: String,
            title: String,
            onClick: () -> Unit,
            isAlert: Boolean = false
        ): InformationDialogFragment {
            val fragment = InformationDialogFragment()

            val bundle = Bundle().apply {
                putString("message", message)
                putString("title", title)
                putBoolean("alert", isAlert)
            }
            fragment.arguments = bundle
            fragment.onOKButtonClick = onClick
            return fragment
        }
    }
}
