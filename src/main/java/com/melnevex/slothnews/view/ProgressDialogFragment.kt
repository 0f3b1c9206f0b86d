/*
 * A titleless, full-screen loading dialog drawn from loading_dialog_fragment. Its window is
 * transparent, so only the layout shows over the screen.
 */
package com.melnevex.slothnews.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnevex.slothnews.R

class ProgressDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.loading_dialog_fragment)
            // The DialogAnimation style gives the dialog its show and hide animation.
            window?.attributes!!.windowAnimations = R.style.DialogAnimation
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        /**
         * The dialog takes no arguments, so a copy that the system re-creates looks the same.
         */
        fun newInstance(): ProgressDialogFragment = ProgressDialogFragment()
    }
}
