/*
 * Full-screen dialog that lists three gender options and reports the chosen one to a listener.
 * onCreateDialog builds a title-less transparent window, fills a RecyclerView through
 * GenderAdapter, and sets the title. Choosing a row sends its label to the listener and dismisses
 * the dialog; tapping the container dismisses it without a choice. show does nothing when a
 * fragment with the same tag is already in the manager, so repeated calls do not stack copies.
 */
package com.melnevex.slothnews.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.view.adapter.register.GenderAdapter

/**
 * The listener comes through the constructor, not the arguments Bundle, so a copy rebuilt by the
 * fragment manager has none.
 */
class GenderPickerDialogFragment(val onChangeGenderListener: OnChangeGenderListener? = null) :
    DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the fragment manager restores after a recreate has no listener, so it closes.
        if (onChangeGenderListener == null) dismiss()
    }

    interface OnChangeGenderListener {
        fun onChangeGender(data: String)
    }

    var message: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Requires the fragment to be attached, since the context is forced non-null.
        val mContext = context!!

        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_picker)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A transparent background plus MATCH_PARENT makes the layout cover the whole screen, so
        // the container can catch outside taps.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val container = dialog.findViewById<ConstraintLayout>(R.id.container)
        container.setOnClickListener {
            dismiss()
        }


        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The labels are localized strings, so the value passed to the listener is the displayed
        // text, not a fixed code.
        val genderList = arrayOf(
            mContext.getString(R.string.form_gender_male),
            mContext.getString(R.string.form_gender_female),
            mContext.getString(R.string.form_gender_other)
        ).toList()

        val adapter = GenderAdapter(
            genderList,
            object : GenderAdapter.GenderClickCallbacks {
                override fun onGenderClick(gender: String) {
                    // The listener gets the choice before the dialog closes.
                    onChangeGenderListener?.onChangeGender(gender)
                    dismiss()
                }
            }
        )

        dialog.findViewById<RecyclerView>(R.id.rvList).apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        val title = dialog.findViewById<TextView>(R.id.titleTv)
        title.text = mContext.resources.getText(R.string.choose_gender)

        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Looks up the tag first, so a second call while one copy is shown or pending is ignored.
        val oldInstance = manager.findFragmentByTag(tag)
        if (oldInstance == null) {
            super.show(manager, tag)
        }
    }

}
