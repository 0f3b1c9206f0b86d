/*
 * Collects a phone number and acts on the validation result from a PhoneNumberViewModel it shares
 * with its host activity. Each edit of the text field pushes the whole text into the view model,
 * and the continue button asks it to validate. An observer on the view model's action LiveData
 * shows or clears the field's error, hides the keyboard, or moves on to the OTP screen. A second
 * observer on networkViewAction turns BAD_REQUEST into an information dialog whose title and
 * message are looked up from the view model's error code.
 */
package com.melnevex.slothnews.ui.profile.addphonenumber.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.melnevex.slothnews.R
import com.melnevex.slothnews.databinding.FragmentPhoneNumberBinding
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberAction
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberActivity
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.SystemUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import java.util.Locale

class PhoneNumberFragment :
                BaseFragment<FragmentPhoneNumberBinding, PhoneNumberViewModel, PhoneNumberActivity>() {

    override
    fun isPerformDependencyInjection(): Boolean = true

    override
    /**
     * The first read must happen while attached, because the !! throws if attachedActivity is
     * null; lazy then caches that instance, so this fragment and the activity act on the same view
     * model state.
     */
    val fragmentViewModel: PhoneNumberViewModel by lazy {
        this@PhoneNumberFragment.attachedActivity!!.activityViewModel
    }

    override
    val bindingVariable: Int = 3

    override
    val layoutId: Int = R.layout.fragment_phone_number

    override
    fun initData(savedInstanceState: Bundle?) {
    }

    override
    fun initToolbar() {
    }

    override
    fun initView(savedInstanceState: Bundle?) {
        // Both steps reach views through viewDataBinding with safe calls, so if the binding is
        // null no listener is attached and no UI change is made, although the observers are still
        // registered.
        initListener()
        initObservation()
    }

    private
    fun initListener() {

        // The click only triggers validation; the outcome arrives later through the action
        // observer in initObservation.
        viewDataBinding
            ?.continueBtn
            ?.let {

                ButtonUtil.handleClickListener(it) {

                    this@PhoneNumberFragment.fragmentViewModel.validatePhoneNumber()
                }
            }

        viewDataBinding
            ?.edtPhoneNumber
            ?.let {

                // Only afterTextChanged does anything, so the view model receives the full current
                // text once per edit, not the changed slice.
                it.addTextChangedListener(object : TextWatcher {

                    override
                    fun afterTextChanged(s: Editable?) {
                        // Kotlin's toString on a null Editable yields the text "null", so a null
                        // here still reaches setPhoneNumber as a string.
                        this@PhoneNumberFragment.fragmentViewModel.setPhoneNumber(s.toString())
                    }
                    override
                    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }
                    override
                    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
    }

    private
    fun initObservation() {

        this@PhoneNumberFragment
            .fragmentViewModel
            .action
            .observe(
                viewLifecycleOwner,
                Observer {

                    // Actions are handled from STARTED on, so one that arrives before the view
                    // resumes is not lost.
                    if (!this@PhoneNumberFragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // Events seen before STARTED are dropped here, not queued, so this
                        // observer does nothing for them.
                        return@Observer
                    }

                    if (it == null) {
                        return@Observer
                    }

                    // Unlisted actions fall into the empty else branch and are ignored.
                    when (it) {

                        PhoneNumberAction.ACTION_PHONE_VALID -> {

                            // The safe call means nothing happens if the fragment has no attached
                            // activity; the OTP step is shown with its title string.
                            this@PhoneNumberFragment.attachedActivity?.loadFragment(
                                OTPFragment(),
                                getString(R.string.txt_enter_OTP)
                            )
                        }

                        PhoneNumberAction.ACTION_PHONE_NOT_VALID -> {

                            // If the binding or layout is gone, the elvis returns early; this
                            // branch is last in the when, so the effect matches doing nothing.
                            this@PhoneNumberFragment.viewDataBinding?.tilPhoneNumber?.let {

                                StringUtil.setErrorMessage(
                                    it,
                                    getString(R.string.err_wrong_phone_number_message)
                                )
                            } ?: return@Observer
                        }

                        PhoneNumberAction.ACTION_PHONE_EMPTY -> {

                            this@PhoneNumberFragment.viewDataBinding?.tilPhoneNumber?.let {

                                StringUtil.setErrorMessage(
                                    it,
                                    getString(R.string.phone_number_empty_warning)
                                )
                            } ?: return@Observer
                        }

                        PhoneNumberAction.ACTION_NO_ERROR -> {

                            this@PhoneNumberFragment.viewDataBinding?.tilPhoneNumber?.let {

                                StringUtil.setErrorMessage(it, "")
                            }

                            // Focus is cleared on the same field whose keyboard is then hidden, so
                            // the input leaves editing mode.
                            this@PhoneNumberFragment.viewDataBinding?.edtPhoneNumber?.clearFocus()
                            this@PhoneNumberFragment.viewDataBinding
                                ?.edtPhoneNumber
                                ?.let {

                                    SystemUtil.hideKeyboard(it)
                                }
                        }

                        else -> {
                        }
                    }
                }
            )

        // This observer is registered separately from the action observer, so both streams are
        // filtered and handled on their own.
        this@PhoneNumberFragment
            .fragmentViewModel
            .networkViewAction
            .observe(
                viewLifecycleOwner,
                Observer {

                    // Like the action observer, this accepts any state from STARTED on, so a
                    // network error that arrives while paused still shows a dialog.
                    if (!this@PhoneNumberFragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        return@Observer
                    }

                    if (it == null) {
                        return@Observer
                    }

                    when (it) {

                        // With errorMessageCode "AUTH_FAIL", Locale.ROOT lowercasing gives the
                        // names "auth_fail_title" and "auth_fail_message" whatever the device
                        // language is, so locale-specific case rules cannot change the lookup.
                        NetworkViewAction.BAD_REQUEST -> {

                            // Dialog title and message are string resources named after the error code
                            StringUtil.getResourceIdByName(
                                "${
                                    this@PhoneNumberFragment.fragmentViewModel.errorMessageCode
                                        ?.lowercase(Locale.ROOT) ?: ""
                                }_title",
                                this@PhoneNumberFragment.activity!!
                            )
                                .let { resourceIdByNameTitle ->

                                    StringUtil.getResourceIdByName(
                                        "${
                                            this@PhoneNumberFragment.fragmentViewModel.errorMessageCode
                                                ?.lowercase(Locale.ROOT) ?: ""
                                        }_message",
                                        this@PhoneNumberFragment.activity!!
                                    )
                                        .let {

                                            // Any id that is not positive falls back to the
                                            // server_error strings. Note that newInstance takes
                                            // the message first and the title second, and the
                                            // empty lambda means closing the dialog runs no extra
                                            // code. Showing needs fragmentManager, and the !!
                                            // throws if it is null.
                                            InformationDialogFragment
                                                .newInstance(
                                                    getString(if (it > 0) it else R.string.server_error_message),
                                                    getString(
                                                        if (resourceIdByNameTitle > 0) resourceIdByNameTitle else R.string.server_error_title
                                                    ),
                                                    { }
                                                )
                                                .show(
                                                    this@PhoneNumberFragment.fragmentManager!!,
                                                    "messDialog"
                                                )
                                        }
                                }
                        }

                        else -> {
                        }
                    }
                }
            )
    }
}
