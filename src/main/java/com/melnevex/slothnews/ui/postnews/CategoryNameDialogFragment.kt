/*
 * Shows a full-screen picker that lists the given categories and passes the tapped one to the
 * callback. onCreate closes any instance built without a callback. onCreateDialog builds the
 * window from dialog_picker, sets its title and fills its list. The list's CategoryAdapter reports
 * taps to an inner wrapper, which forwards the choice and then closes the dialog.
 */
package com.melnevex.slothnews.ui.postnews

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.ui.postnews.adapter.CategoryAdapter
import com.melnevex.slothnews.ui.postnews.adapter.CategoryNameCallback

/**
 * Lists the categories in the picker dialog and hands the tapped one to the callback, then closes.
 */
class CategoryNameDialogFragment(
    private val categories: ArrayList<CategoryItemResponse> = ArrayList(),
    private val categoryNameCallback: CategoryNameCallback? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the fragment manager restores after a recreate has no listener, so it closes.
        if (categoryNameCallback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mContext = requireContext()
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_picker)
        // Both the window animation and the layout are set on the window after setContentView, so
        // the window exists when they are applied.
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With both sides MATCH_PARENT and a transparent background, the window covers the screen
        // and only the layout's own drawing shows.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A tap on the container outside the list closes the dialog.
        dialog.findViewById<ConstraintLayout>(R.id.container).setOnClickListener { dismiss() }
        dialog.findViewById<TextView>(R.id.titleTv).text = mContext.getString(R.string.choose_category_title)
        dialog.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // The wrapper calls the outer callback first and dismisses second. When that callback
            // is null, a tap only closes the dialog. An empty categories list shows an empty list
            // with nothing to choose.
            adapter = CategoryAdapter(categories, object : CategoryNameCallback {
                override fun onChooseCategoryName(categoryItemResponse: CategoryItemResponse) {
                    categoryNameCallback?.onChooseCategoryName(categoryItemResponse)
                    dismiss()
                }
            })
        }
        return dialog
    }
}
