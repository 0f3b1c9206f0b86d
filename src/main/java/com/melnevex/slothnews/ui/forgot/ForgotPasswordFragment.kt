package com.melnevex.slothnews.ui.forgot

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.melnevex.slothnews.R
import com.melnevex.slothnews.databinding.FragmentForgotPasswordBinding
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.KeyboardManager
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.SystemUtil
import com.melnevex.slothnews.util.ValidationUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import org.koin.android.ext.android.inject

/**
 * Implementing the function type () -> Unit lets this fragment be passed anywhere a no-argument
 * callback is expected; calling it pops the back stack, like the back arrow does.
 */
class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding, ForgotPasswordViewModel, WelcomeActivity>(),
    KeyboardManager.OnKeyboardListener,
    (() -> Unit) {

    companion object {
        fun newInstance(): ForgotPasswordFragment = ForgotPasswordFragment()
    }

    /**
     * Stays null until onCreate; the !! uses in onResume, onPause and hideCopyright depend on
     * onCreate having run first.
     */
    private var keyboardManager: KeyboardManager? = null
    /**
     * Holds the activity's mode from before this fragment switched it to adjust-resize; onDestroy
     * restores it only if it was captured.
     */
    private var softInputMode: Int? = null

    override fun isPerformDependencyInjection(): Boolean = true

    override val fragmentViewModel: ForgotPasswordViewModel by inject()

    // Data binding variable id
    override val bindingVariable: Int = 3

    override val layoutId: Int = R.layout.fragment_forgot_password

    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        initObservation()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initToolbar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current mode is read before it is overwritten, so the activity gets its own setting
        // back in onDestroy.
        activity!!.apply {
            softInputMode = window.attributes.softInputMode
            // With adjust-resize the window shrinks when the keyboard opens, which gives the
            // scroll view room to scroll the email field into view.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        keyboardManager = KeyboardManager(activity!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        softInputMode?.apply {
            activity!!.window.setSoftInputMode(this)
        }
        fragmentViewModel.clearDispose()
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means keyboard callbacks only arrive while
        // the fragment is resumed.
        keyboardManager!!.registerKeyboardListener(this, viewDataBinding?.scrollView)
    }

    override fun onPause() {
        super.onPause()
        keyboardManager!!.unregisterKeyboardListener()
    }
    private fun hideCopyright(hide: Boolean) {
        keyboardManager!!.unregisterKeyboardListener()
        viewDataBinding?.copyrightTv.apply {
            this?.visibility = if (hide) View.GONE else View.VISIBLE
        }

        keyboardManager!!.registerKeyboardListener(this, viewDataBinding?.scrollView)
    }
    override fun onKeyboardVisible() {
        hideCopyright(true)
        (viewDataBinding?.tilEmail?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            resources.getDimensionPixelOffset(R.dimen.margin_30dp)
        viewDataBinding?.tilEmail?.requestLayout()
        viewDataBinding?.scrollView?.let {
            // Passing the view's own height as the target scrolls toward the bottom of the
            // content, keeping the field and its action visible.
            it.smoothScrollTo(0, it.height)
        }
    }

    override fun onKeyboardHidden() {
        hideCopyright(false)
        (viewDataBinding?.tilEmail?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            resources.getDimensionPixelOffset(R.dimen.margin_60dp)
        viewDataBinding?.tilEmail?.requestLayout()
    }
    override fun invoke() {
        fragmentManager!!.popBackStack()
    }

    private fun initListener() {
        // Copies the text into the view model after every edit, so forgotPassword always sees the
        // latest email without reading the view.
        viewDataBinding?.edtEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                fragmentViewModel.email = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        // Only IME_ACTION_DONE is handled. Empty text shows the required error, and text like
        // "abc" that fails isEmailValid shows the invalid-email error. A valid address clears the
        // error, hides the keyboard and starts the request. Returning false for other actions
        // leaves them to the default handling.
        viewDataBinding?.edtEmail?.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (StringUtil.isNullOrEmpty(viewDataBinding!!.edtEmail.text.toString())) {
                    StringUtil.setErrorMessage(viewDataBinding!!.tilEmail, context?.getString(R.string.txt_validate_error_form_input_required))
                } else if (ValidationUtil.isEmailValid(viewDataBinding!!.edtEmail.text.toString())) {
                    StringUtil.setErrorMessage(viewDataBinding!!.tilEmail, "")
                    SystemUtil.hideKeyboard(viewDataBinding!!.edtEmail)
                    fragmentViewModel.forgotPassword()
                } else {
                    StringUtil.setErrorMessage(viewDataBinding!!.tilEmail, context?.getString(R.string.txt_validate_error_email))
                }
                handled = true
            }
            handled
        }

        viewDataBinding?.imgvBack?.setOnClickListener {
            fragmentManager!!.popBackStack()
        }
    }

    private fun initObservation() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // no callback touches a released binding.
        fragmentViewModel.action.observe(viewLifecycleOwner, Observer {
            // Values are handled from STARTED on, including the latest value LiveData re-sends on
            // restart.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (it) {
                    // Clears the error and hides the keyboard, leaving the field in the same state
                    // as a successful local validation.
                    ForgotPasswordAction.NO_ERROR -> {
                        viewDataBinding?.edtEmail?.let { edtEmail -> SystemUtil.hideKeyboard(edtEmail) }
                        viewDataBinding?.tilEmail?.let { tilEmail -> StringUtil.setErrorMessage(tilEmail, "") }
                    }
                    // These two cases show the same messages as the Done handler, so validation
                    // done in the view model looks the same as validation done here.
                    ForgotPasswordAction.EMAIL_REQUIRED -> {
                        viewDataBinding?.tilEmail?.let { tilEmail ->
                            StringUtil.setErrorMessage(tilEmail, context?.getString(R.string.txt_validate_error_form_input_required))
                        }
                    }
                    ForgotPasswordAction.EMAIL_INVALID -> {
                        viewDataBinding?.tilEmail?.let { tilEmail ->
                            StringUtil.setErrorMessage(tilEmail, context?.getString(R.string.txt_validate_error_email))
                        }
                    }
                    // The dialog's callback pops this screen off the back stack, returning the
                    // user to the previous screen after a successful request.
                    ForgotPasswordAction.FORGOT_PASSWORD_SUCCESS -> {
                        val mDialog = InformationDialogFragment.newInstance(
                            context?.getString(R.string.forgot_password_success_message).toString(),
                            context?.getString(R.string.forgot_password_success).toString(),
                            { fragmentManager!!.popBackStack() }, true
                        )
                        mDialog.show(fragmentManager!!, "messDialog")
                    }
                    // This observer takes no visible action for a failed request.
                    ForgotPasswordAction.FORGOT_PASSWORD_FAILED -> {
                    }
                }
            }
        })

        fragmentViewModel.networkViewAction.observe(viewLifecycleOwner, Observer {
            // Same rule as the action observer: network events are handled from STARTED on.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (it) {
                    // Shows the view model's errorMessage under a fixed "Login Failed" title, with
                    // a callback that does nothing.
                    NetworkViewAction.SHOW_ERROR_UNAUTHORIZE -> {
                        val mDialog = InformationDialogFragment.newInstance(
                            fragmentViewModel.errorMessage.toString(),
                            "Login Failed",
                            {}
                        )
                        mDialog.show(fragmentManager!!, "messDialog")
                    }
                    NetworkViewAction.BAD_REQUEST -> {
                        // Picks a dialog by the server's error code string. A code that matches
                        // none of these branches shows nothing. Some branches go through
                        // DialogUtil and others through showErrorDialog.
                        when (fragmentViewModel.errorMessageCode) {
                            "ERR_INVALID_EMAIL" -> {
                                DialogUtil.showInformationDialog(fragmentManager!!,
                                    context?.getString(R.string.forgot_password_resource_not_found_message).toString(),
                                    context?.getString(R.string.forgot_password_resource_not_found_title).toString(),
                                    {})
                            }
                            "ERR_EXISTING_EMAIL" -> showErrorDialog(
                                context?.getString(R.string.email_is_existing_message).toString(),
                                context?.getString(R.string.email_is_existing).toString()
                            )
                            "ERR_LOGIN_FAILED" -> {
                                showErrorDialog(
                                    context?.getString(R.string.login_failed_message).toString(),
                                    context?.getString(R.string.login_failed).toString()
                                )
                            }
                            "ERR_REGISTER_USER_FAILED" -> {
                                showErrorDialog(
                                    context?.getString(R.string.register_failed_message).toString(),
                                    context?.getString(R.string.register_failed).toString()
                                )
                            }
                            "ERR_RESET_PASSWORD_FAILED" -> {
                                DialogUtil.showInformationDialog(fragmentManager!!,
                                    context?.getString(R.string.forgot_password_failed_message).toString(),
                                    context?.getString(R.string.forgot_password_failed_title).toString(),
                                    {})
                            }
                            "ERR_AVATAR_WRONG_FORMAT" -> {
                                DialogUtil.showInformationDialog(fragmentManager!!,
                                    context?.getString(R.string.upload_image_invalid_message).toString(),
                                    context?.getString(R.string.upload_image_invalid).toString(),
                                    {})
                            }
                            "ERR_UPLOAD_AVATAR_FAILED" -> {
                                DialogUtil.showInformationDialog(fragmentManager!!,
                                    context?.getString(R.string.upload_image_failed_message).toString(),
                                    context?.getString(R.string.upload_image_failed).toString(),
                                    {})
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Shows a dialog with a no-op callback under the tag "messDialog", the same tag every dialog
     * in this fragment uses.
     */
    private fun showErrorDialog(message: String, title: String) {
        val mDialog = InformationDialogFragment.newInstance(
            message,
            title,
            {}
        )
        mDialog.show(fragmentManager!!, "messDialog")
    }

}
