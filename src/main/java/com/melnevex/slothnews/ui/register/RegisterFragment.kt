package com.melnevex.slothnews.ui.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.databinding.FragmentRegisterBinding
import com.melnevex.slothnews.ui.login.LoginFragment
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.util.KeyboardManager
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.SystemUtil
import com.melnevex.slothnews.util.ValidationUtil
import com.melnevex.slothnews.view.InformationDialogFragment

/**
 * Acts as its own `KeyboardManager.OnKeyboardListener`, so `onKeyboardVisible` and
 * `onKeyboardHidden` are called only while the listener is registered, from `onResume` until
 * `onPause`.
 */
@Suppress("NAME_SHADOWING")
class RegisterFragment : BaseFragment<FragmentRegisterBinding, RegisterFragmentViewModel, WelcomeActivity>(), KeyboardManager.OnKeyboardListener {

    /**
     * Created in `onCreate` and null before then. Every use below applies `!!`, so `onResume`,
     * `onPause` and `hideCopyright` must not run before `onCreate`.
     */
    private var keyboardManager: KeyboardManager? = null

    /**
     * Holds the activity's soft-input mode as it was before `onCreate` replaced it. `onDestroy`
     * puts it back. If it is still null, nothing is restored.
     */
    private var softInputMode: Int? = null

    private fun hideCopyright(isHide: Boolean) {
        keyboardManager!!.unregisterKeyboardListener()
        viewDataBinding?.copyrightTv?.visibility = if (isHide) View.GONE else View.VISIBLE
        keyboardManager!!.registerKeyboardListener(this, viewDataBinding?.scrollView)
    }

    private fun initFocusChangeListener(edt: TextInputEditText) {
        edt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                SystemUtil.hideKeyboard(edt)
            }
        }
    }

    private var emailText: String = ""
    private var passwordText: String = ""
    private var confirmPasswordText: String = ""

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

    override val bindingVariable: Int = 3

    override val layoutId: Int = R.layout.fragment_register

    /**
     * Looked up from `scope` on first access, not at construction. `scope` must be set by then or
     * `!!` throws. `onDestroy` also reads this property.
     */
    override val fragmentViewModel: RegisterFragmentViewModel by lazy { scope!!.get<RegisterFragmentViewModel>() }

    override fun isPerformDependencyInjection(): Boolean = true

    /**
     * Listeners go on before observers. Both use `viewDataBinding` and `viewLifecycleOwner`, so
     * this must run after the view exists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        initObserver()
    }

    /**
     * The back arrow pops the fragment back stack and does not finish the activity.
     */
    override fun initToolbar() {
        viewDataBinding?.imgvBack?.setOnClickListener {
            fragmentManager?.popBackStack()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        softInputMode = activity!!.window.attributes.softInputMode
        // Resize mode shrinks the window when the keyboard opens. That lets the scroll view scroll
        // the lower fields into view in `onKeyboardVisible`.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        keyboardManager = KeyboardManager(activity!!)
    }

    override fun onKeyboardHidden() {
        hideCopyright(false)
        val layoutParam = viewDataBinding?.createAccountTv?.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.topMargin = resources.getDimensionPixelOffset(R.dimen.margin_60dp)
        viewDataBinding?.createAccountTv?.requestLayout()
    }

    override fun onKeyboardVisible() {
        hideCopyright(true)
        val layoutParam = viewDataBinding?.createAccountTv?.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.topMargin = resources.getDimensionPixelOffset(R.dimen.margin_30dp)
        viewDataBinding?.createAccountTv?.requestLayout()
        // Scrolls down by the scroll view's own height, or by 0 if the binding is gone, to bring
        // the lower fields and the Done field into view above the keyboard.
        viewDataBinding?.scrollView?.smoothScrollTo(0, viewDataBinding?.scrollView?.height ?: 0)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in `onResume`, so keyboard callbacks never reach a paused
        // fragment.
        keyboardManager!!.unregisterKeyboardListener()
    }

    override fun onResume() {
        super.onResume()
        keyboardManager!!.registerKeyboardListener(this, viewDataBinding?.scrollView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the mode saved in `onCreate`, so the activity's other screens get their own
        // keyboard behaviour back.
        if (softInputMode != null) {
            activity!!.window.setSoftInputMode(softInputMode!!)
        }
        fragmentViewModel.clearDispose()
    }

    private fun initListener() {
        // "Login now" swaps in `LoginFragment` and adds the swap to the back stack, so Back
        // returns to this screen.
        viewDataBinding?.tvLoginNow?.setOnClickListener {
            val transaction = fragmentManager?.beginTransaction()
            transaction!!.addToBackStack(null).setCustomAnimations(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                .replace(R.id.container, LoginFragment.newInstance("", ""), RegisterFragment::javaClass.name).commit()
        }

        // The three watchers store the full field text in the view model after every change. The
        // view model therefore always holds the current input when `registerClick` runs.
        viewDataBinding?.edtEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                fragmentViewModel.email = "$p0"
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        viewDataBinding?.edtPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                fragmentViewModel.password = "$p0"
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        viewDataBinding?.edtConfirmPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                fragmentViewModel.confirmPassword = "$p0"
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // On Next, a bad email shows an error and leaves focus in the field. A good email clears
        // the error and moves focus to the password field. Next returns true either way, so the
        // keyboard does not move focus on its own. Any other action returns false and gets default
        // handling.
        viewDataBinding?.edtEmail?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!ValidationUtil.isEmailValid("${viewDataBinding!!.edtEmail.text}")) {
                        viewDataBinding!!.tilEmail?.let {
                            StringUtil.setErrorMessage(it, context?.getString(R.string.txt_validate_error_email))
                        }
                    } else {
                        viewDataBinding!!.tilEmail?.let {
                            StringUtil.setErrorMessage(it, "")
                        }
                        viewDataBinding!!.edtPassword.requestFocus()
                    }
                    return true
                }
                return false
            }
        })

        // Same pattern as the email field. The minimum-length message is shown for any password
        // rejected by `isPasswordValid`, and focus moves on only when it passes.
        viewDataBinding?.edtPassword?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!ValidationUtil.isPasswordValid("${viewDataBinding!!.edtPassword.text}")) {
                        viewDataBinding!!.tilPassword?.let {
                            StringUtil.setErrorMessage(it, context?.getString(R.string.txt_register_password_min_length))
                        }
                    } else {
                        viewDataBinding!!.tilPassword?.let {
                            StringUtil.setErrorMessage(it, "")
                        }
                        viewDataBinding!!.edtConfirmPassword.requestFocus()
                    }
                    return true
                }
                return false
            }
        })

        // On Done, the confirm field is checked for length first and then against the password.
        // For example, "secret12" against "secret13" passes the length check (if both pass) but
        // fails the match and shows the not-match message. Only when both checks pass is the
        // keyboard hidden and `registerClick` called.
        viewDataBinding?.edtConfirmPassword?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!ValidationUtil.isPasswordValid("${viewDataBinding?.edtConfirmPassword?.text}")) {
                        viewDataBinding!!.tilConfirmPassword.let {
                            StringUtil.setErrorMessage(it, context?.getString(R.string.txt_register_password_min_length))
                        }
                    } else {
                        if (ValidationUtil.isPasswordMatch("${viewDataBinding?.edtPassword?.text}", "${viewDataBinding?.edtConfirmPassword?.text}")) {
                            viewDataBinding!!.tilConfirmPassword.let {
                                StringUtil.setErrorMessage(it, "")
                            }
                            SystemUtil.hideKeyboard(viewDataBinding!!.edtConfirmPassword)
                            fragmentViewModel.registerClick()
                        } else
                            viewDataBinding!!.tilConfirmPassword.let {
                                StringUtil.setErrorMessage(it, context?.getString(R.string.txt_register_password_not_match))
                            }
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * These observers are tied to `viewLifecycleOwner`, so they are dropped when the view is
     * destroyed. Each handler still ignores values unless the view is at least STARTED, and the
     * action observer also ignores null.
     */
    private fun initObserver() {
        fragmentViewModel.action.removeObservers(this)
        fragmentViewModel.action.observe(viewLifecycleOwner, Observer { action ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && action != null) {
                when (action) {
                    // Each validation result sets one message on one field's layout. Other fields
                    // keep whatever message they already had.
                    RegisterAction.EMAIL_REQUIRED -> {
                        viewDataBinding?.tilEmail?.let {
                            StringUtil.setErrorMessage(it, context?.getString(R.string.txt_validate_error_form_input_required))
                        }
                    }
                    // Passes an empty message to all three layouts. This is the same call the
                    // editor-action handlers use when a field passes.
                    RegisterAction.NO_ERRORS -> {
                        viewDataBinding?.tilEmail?.let {
                            StringUtil.setErrorMessage(it, "")
                        }
                        viewDataBinding?.tilPassword?.let {
                            StringUtil.setErrorMessage(it, "")
                        }
                        viewDataBinding?.tilConfirmPassword?.let {
                            StringUtil.setErrorMessage(it, "")
                        }
                    }
                    RegisterAction.PASSWORD_REQUIRED -> viewDataBinding?.tilPassword?.let {
                        StringUtil.setErrorMessage(it, context?.getString(R.string.txt_validate_error_form_input_required))
                    }
                    RegisterAction.CONFIRM_PASSWORD_REQUIRED -> viewDataBinding?.tilConfirmPassword?.let {
                        StringUtil.setErrorMessage(it, context?.getString(R.string.txt_validate_error_form_input_required))
                    }
                    RegisterAction.EMAIL_INVALID -> viewDataBinding?.tilEmail?.let {
                        StringUtil.setErrorMessage(it, context?.getString(R.string.txt_validate_error_email))
                    }
                    RegisterAction.PASSWORD_INVALID -> viewDataBinding?.tilPassword?.let {
                        StringUtil.setErrorMessage(
                            it,
                            context?.getString(R.string.txt_register_password_min_length)
                        )
                    }
                    RegisterAction.CONFIRM_PASSWORD_INVALID -> viewDataBinding?.tilConfirmPassword?.let {
                        StringUtil.setErrorMessage(
                            it,
                            context?.getString(R.string.txt_register_password_min_length)
                        )
                    }
                    RegisterAction.PASSWORD_NOT_MATCH -> viewDataBinding?.tilConfirmPassword?.let {
                        StringUtil.setErrorMessage(
                            it,
                            context?.getString(R.string.txt_register_password_not_match)
                        )
                    }
                    // On success, `ProfileRegisterFragment` is opened with the display name read
                    // from `PreferenceImpl`. The transaction goes on the back stack, so Back
                    // returns here.
                    RegisterAction.CREATE_ACCOUNT_SUCCESS -> {
                        fragmentManager?.beginTransaction()!!
                            .addToBackStack(null)
                            .setCustomAnimations(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                            .replace(
                                R.id.container,
                                ProfileRegisterFragment.newInstance(
                                    PreferenceImpl.getUserDisplayName(
                                        context!!
                                    )
                                ), RegisterFragment::javaClass.name
                            )
                            .commit()
                    }
                    else -> {

                    }
                }
            }
        })

        // Any network action resets `isLock` to false once the view is STARTED. A dialog is shown
        // only for `BAD_REQUEST` with one of the three listed codes. Any other code or action
        // shows nothing.
        fragmentViewModel.networkViewAction.observe(viewLifecycleOwner, Observer { action ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                fragmentViewModel.isLock = false
                if (action == NetworkViewAction.BAD_REQUEST) {
                    when (fragmentViewModel.errorMessageCode) {
                        "ERR_REGISTER_USER_FAILED" -> showErrorDialog("${context?.getString(R.string.register_failed_message)}", "${context?.getString(R.string.register_failed)}")
                        "ERR_EXISTING_EMAIL" -> showErrorDialog("${context?.getString(R.string.email_is_existing_message)}", "${context?.getString(R.string.email_is_existing)}")
                        "ERR_LOGIN_FAILED" -> showErrorDialog("${context?.getString(R.string.login_failed_message)}", "${context?.getString(R.string.login_failed)}")
                    }
                }
            }
        })
    }

    /**
     * Takes the message first and the title second, and passes them to
     * `InformationDialogFragment.newInstance` in that order with a do-nothing callback.
     * `fragmentManager` must be non-null here or `!!` throws.
     */
    private fun showErrorDialog(message: String, title: String) {
        InformationDialogFragment.newInstance(message, title, {

        }, false).show(fragmentManager!!, "messDialog")
    }
}
