package com.melnevex.slothnews.ui.postnews

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnevex.slothnews.databinding.DialogBackConfirmationBinding
import com.melnevex.slothnews.ui.postnews.adapter.BackConfirmationCallback

/**
 * Asks, when leaving a new article with unsaved input, whether to discard it or keep it as a draft.
 */
class BackConfirmationDialogFragment(private val callback: BackConfirmationCallback? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the fragment manager restores after a recreate has no listener, so it closes.
        if (callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogBackConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnDiscard.setOnClickListener {
            dismiss()
            callback?.onClickDiscard()
        }
        binding.btnSaveDraft.setOnClickListener {
            dismiss()
            callback?.onClickSaveDraft()
        }
        return dialog
    }

    // Shows only once per tag, so a second back press does not stack another dialog.
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) super.show(manager, tag)
    }
}
