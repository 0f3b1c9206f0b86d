package com.melnevex.slothnews.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.local.entity.CountryItem
import com.melnevex.slothnews.interface_.CountryClickCallbacks
import com.melnevex.slothnews.interface_.OnChangeCountryListener
import com.melnevex.slothnews.view.adapter.register.CountryAdapter
import timber.log.Timber

/**
 * Shows a full-screen, transparent dialog listing countries. Tapping a row passes that CountryItem
 * to the OnChangeCountryListener and closes the dialog. The list and the listener come only
 * through the constructor, so an instance recreated by the fragment manager has an empty list and
 * no listener, and onCreate closes it. show does nothing when a fragment with the same tag is
 * already present, so repeated calls do not stack dialogs.
 */
class CountryPickerDialogFragment(countries: List<CountryItem> = emptyList(), private val onChangeCountryListener: OnChangeCountryListener? = null) : DialogFragment() {
    private val countries: List<CountryItem> = countries

    private lateinit var adapter: CountryAdapter
    private var message: String? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * This holds the same value as the constructor property, and the click callback reads it.
     */
    private val listener = onChangeCountryListener

    private fun initView() {
        Timber.d("=== country $countries")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // A copy that the fragment manager restores after a recreate has no listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_country_picker)
        val lWindowParams = dialog.window?.attributes
        lWindowParams!!.windowAnimations = R.style.DialogAnimation // add animation
        // A transparent background and match-parent size let the layout's container cover the
        // whole screen, so a tap on the container closes the dialog.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // Dismiss Dialog when click outside dialog
        dialog.findViewById<ConstraintLayout>(R.id.container).setOnClickListener { dismiss() }

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        dialog.findViewById<RecyclerView>(R.id.rvList).apply {
            this.layoutManager = layoutManager
        }

        // The callback uses adapter, which is assigned before any click can arrive.
        adapter = CountryAdapter(
            countries, object : CountryClickCallbacks {
                override fun onCountryClick(position: Int) {
                    // With no listener, a tap does nothing and the dialog stays open.
                    listener?.let {
                        // If getItem returns null, nothing is reported and the dialog stays open.
                        adapter.getItem(position)?.let { countryItem ->
                            it.onChangeCountry(countryItem)
                            dismiss()
                        }
                    }
                }
            }
        )

        dialog.findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        // set Dialog Title
        dialog.findViewById<TextView>(R.id.titleTv).apply {
            // Inside apply, context resolves to the TextView's own context.
            text = context!!.resources.getText(R.string.choose_country)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The check stops a second copy from being added under a tag that is already in use.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }


}
