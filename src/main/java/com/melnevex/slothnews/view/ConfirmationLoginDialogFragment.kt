/*
 * Works like the plain confirmation dialog but also shows a title and inflates its own button
 * layout. Both strings travel in the fragment arguments, while the two callbacks live only in
 * fields.
 */
package com.melnevex.slothnews.view

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.melnevex.slothnews.R

class ConfirmationLoginDialogFragment : BaseMessageDialogFragment() {

    private lateinit var onPositiveButtonClick: () -> Unit
    private var onNegativeButtonClick: (() -> Unit)? = null

    companion object {

        fun newInstance(
            message: String,
            title: String,
            onPositiveButtonClick: () -> Unit,
            onNegativeButtonClick: (() -> Unit)? = null
        ) = ConfirmationLoginDialogFragment().apply {
            // The fragment keeps its arguments when it is recreated, unlike the callback fields
            // set below.
            arguments = Bundle().apply {
                putString(EXTRA_MESSAGE, message)
                putString(TITLE, title)
            }

            this.onPositiveButtonClick = onPositiveButtonClick
            this.onNegativeButtonClick = onNegativeButtonClick
        }
    }

    override fun inflateButtonLayout(container: LinearLayout) {
        this.message = arguments!!.getString(EXTRA_MESSAGE)
        // Both fields are set here because the base class copies them into tvMessage and tv_title
        // right after this hook returns.
        this.title = arguments!!.getString(TITLE)

        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_login_confirmation, container)

        view.findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener {
            // dismiss() runs before the callback, and if no positive callback was set, a tap only
            // closes the dialog.
            dismiss()
            if (::onPositiveButtonClick.isInitialized) onPositiveButtonClick.invoke()
        }
        view.findViewById<AppCompatButton>(R.id.btnNegative).setOnClickListener {
            dismiss()
            onNegativeButtonClick?.invoke()
        }
    }
}
