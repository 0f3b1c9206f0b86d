/*
 * Adds a positive and a negative button to the base message dialog. newInstance puts the message
 * in the fragment arguments and keeps the callbacks in plain fields. inflateButtonLayout reads the
 * message back before the base class shows it, and each button dismisses the dialog before it runs
 * its callback.
 */
package com.melnevex.slothnews.view

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.melnevex.slothnews.R
import android.view.LayoutInflater

class ConfirmationDialogFragment : BaseMessageDialogFragment() {

    /**
     * Set only by newInastance; the isInitialized check covers an instance built another way, such
     * as one the fragment manager recreates with its no-argument constructor.
     */
    private lateinit var onPositiveButtonClick: () -> Unit
    /**
     * When this is null, the negative button only closes the dialog.
     */
    private var onNegativeButtonClick: (() -> Unit)? = null

    companion object {

        fun newInstance(
            message: String,
            onPositiveButtonClick: () -> Unit,
            onNegativeButtonClick: (() -> Unit)? = null
        ) = ConfirmationDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_MESSAGE, message)
            }
            this.onPositiveButtonClick = onPositiveButtonClick
            this.onNegativeButtonClick = onNegativeButtonClick
        }
    }

    override fun inflateButtonLayout(container: LinearLayout) {
        // Arguments must already be set, as newInstance does. This runs before the base class
        // fills tvMessage, so the value read here is the one shown.
        this.message = arguments!!.getString(EXTRA_MESSAGE)

        // Inflating with container as the root attaches the layout to the button row and returns
        // that row, which the lookups below then search.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_confirmation, container)

        view.findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener {
            dismiss()
            if (::onPositiveButtonClick.isInitialized) onPositiveButtonClick.invoke()
        }
        view.findViewById<AppCompatButton>(R.id.btnNegative).setOnClickListener {
            dismiss()
            onNegativeButtonClick?.invoke()
        }
    }
}
