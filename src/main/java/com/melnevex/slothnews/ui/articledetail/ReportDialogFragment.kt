/*
 * Shows a full-screen report dialog in which the user picks one reason from a radio group, or
 * types free text for the "other" reason. The chosen code and text are then passed to the
 * callback. All views are wired by hand in onCreateDialog: the radio listener stores the reason
 * code in a field, and the confirm handler later reads it. A keyboard manager feeds visibility
 * into a flag, so switching away from "other" can close the keyboard. The host activity's soft
 * input mode is saved on create and written back on destroy.
 */
package com.melnevex.slothnews.ui.articledetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.textfield.TextInputLayout
import com.melnevex.slothnews.R
import com.melnevex.slothnews.ui.articledetail.dialog.ReportCallback
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.KeyboardManager
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.SystemUtil

/**
 * The title defaults to empty, so a dialog built without one shows an empty heading.
 */
class ReportDialogFragment(private var title: String = "", private val listener: ReportCallback? = null) :
	DialogFragment(), KeyboardManager.OnKeyboardListener {

	/**
	 * Reason code sent to the callback: 0 other, 1 spam, 2 hate, 3 sexual, 4 violence; -1 means no
	 * reason has been checked yet.
	 */
	private var type: Int = -1
	private var keyboardManager: KeyboardManager? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Read from the activity window here so that onDestroy can write the same mode back.
		softInputMode = requireActivity().window.attributes.softInputMode
		keyboardManager = KeyboardManager(requireActivity())
		// A copy that the fragment manager restores after a recreate has no listener, so it closes.
		if (listener == null) dismiss()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = Dialog(requireContext())
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
		builder.setContentView(R.layout.dialog_article_detail_report)

		builder.window?.attributes!!
			.apply {
				windowAnimations = R.style.DialogAnimation
			}

		builder.window!!
			.apply {
				setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
			}


		builder
			.findViewById<AppCompatButton>(R.id.btnClose)
			.setOnClickListener {
				this@ReportDialogFragment.dismiss()
			}

		builder
			.findViewById<RadioGroup>(R.id.rgReport)
			.setOnCheckedChangeListener { group, checkedId ->
				val radioButton: RadioButton = group.findViewById(checkedId)
				// Choosing "other" shows and focuses the text field. Any other reason hides the
				// field, clears its text and error, and closes the keyboard if it is open.
				if (radioButton.id == R.id.rbReportOther) {
					builder
						.findViewById<TextInputLayout>(R.id.tilOtherContent)
						.visibility = View.VISIBLE
					builder
						.findViewById<EditText>(R.id.otherContent)
						.requestFocus()
				} else {
					// The keyboard is closed only when the keyboard listener has reported it
					// visible.
					if (isKeyboardShowed) {
						SystemUtil.hideKeyboard(builder.findViewById<EditText>(R.id.otherContent))
						builder.findViewById<EditText>(R.id.otherContent).clearFocus()
					}

					builder
						.findViewById<TextInputLayout>(R.id.tilOtherContent)
						.visibility = View.GONE
					builder
						.findViewById<EditText>(R.id.otherContent)
						.setText("")
					StringUtil.setErrorMessage(builder.findViewById<TextInputLayout>(R.id.tilOtherContent), "")
				}

				// "other" starts with confirm disabled; the text watcher enables it once the field
				// has text.
				when (radioButton.id) {
					R.id.rbHate -> {
						type = 2
						builder.findViewById<AppCompatButton>(R.id.btnReportConfirm).isEnabled = true
					}
					R.id.rbReportOther -> {
						type = 0
						builder.findViewById<AppCompatButton>(R.id.btnReportConfirm).isEnabled = false
					}
					R.id.rbReportSpam -> {
						type = 1
						builder.findViewById<AppCompatButton>(R.id.btnReportConfirm).isEnabled = true
					}
					R.id.rbSexual -> {
						type = 3
						builder.findViewById<AppCompatButton>(R.id.btnReportConfirm).isEnabled = true
					}
					R.id.rbViolence -> {
						type = 4
						builder.findViewById<AppCompatButton>(R.id.btnReportConfirm).isEnabled = true
					}
					else -> {
						// do nothing
					}
				}
			}

		builder.findViewById<TextView>(R.id.tv_title).text = title

		builder
			.findViewById<EditText>(R.id.otherContent)
			.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

				}

				override fun afterTextChanged(s: Editable?) {
					// Runs on every edit, including the setText("") done when leaving "other".
					// That call disables confirm, and the when block below then enables it again
					// for the newly chosen reason.
					builder.findViewById<AppCompatButton>(R.id.btnReportConfirm).isEnabled =
						if (!StringUtil.isNullOrEmpty(s.toString())) {
							StringUtil.setErrorMessage(builder.findViewById<TextInputLayout>(R.id.tilOtherContent), "")
							true
						} else {
							false
						}
				}
			})


		ButtonUtil
			.handleClickListener(builder.findViewById<AppCompatButton>(R.id.btnReportConfirm)) {
				// With "other" chosen and empty text, the field shows an error and nothing is
				// submitted.
				if (type == 0 && StringUtil.isNullOrEmpty(builder.findViewById<EditText>(R.id.otherContent).text.toString())) {
					StringUtil.setErrorMessage(builder.findViewById<TextInputLayout>(R.id.tilOtherContent), getString(R.string.please_fill_in_other_content))
				} else {
					this@ReportDialogFragment.dismiss()
					// The dialog is dismissed before the callback runs. For reasons other than
					// "other", the text sent is whatever the field holds, which is empty after
					// leaving "other".
					listener?.onChooseReportItem(type, builder.findViewById<EditText>(R.id.otherContent).text.toString())
				}
			}


		// First registration; onPause unregisters and onResume registers again while the scroll
		// view exists.
		keyboardManager!!.registerKeyboardListener(
			this,
			builder.findViewById<NestedScrollView>(R.id.scrollView)
		)
		// Back presses and outside taps do not close it, which leaves the close button and a valid
		// confirm as the ways out.
		builder.setCancelable(false)

		return builder
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Null only if onCreate never stored a mode; otherwise the saved mode is reapplied to the
		// activity.
		softInputMode?.run {
			requireActivity().window.setSoftInputMode(softInputMode!!)
		}
	}


	private var isKeyboardShowed: Boolean = false


	override fun onKeyboardHidden() {
		isKeyboardShowed = false
	}

	override fun onKeyboardVisible() {
		isKeyboardShowed = true
	}

	override fun onPause() {
		super.onPause()
		keyboardManager!!.unregisterKeyboardListener()
	}

	override fun onResume() {
		super.onResume()
		// Guards against registering before the dialog or its scroll view exists.
		if (dialog?.findViewById<NestedScrollView>(R.id.scrollView) != null) {
			keyboardManager!!.registerKeyboardListener(
				this,
				dialog?.findViewById<NestedScrollView>(R.id.scrollView)
			)
		}
	}


	override fun show(manager: FragmentManager, tag: String?) {
		// Does nothing when a fragment with this tag is already added, so repeated taps do not
		// stack two dialogs.
		if (manager.findFragmentByTag(tag) == null) {
			super.show(manager, tag)
		}
	}

	private var softInputMode: Int? = null

}
