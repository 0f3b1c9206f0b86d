/*
 * Runs the sign-in screen inside WelcomeActivity. Email and password are copied into
 * LoginViewModel as the user types, checked on keyboard actions, and sent through the view model.
 * The view model answers on two observed streams, form actions and network errors, which this
 * fragment turns into field errors, dialogs and navigation. A successful profile load makes the
 * fragment ask for the user's categories, and that result picks the next screen or switches the
 * host's language. A keyboard manager, registered between onResume and onPause, reshapes the
 * layout while the soft keyboard shows, and onCreate and onDestroy swap and restore the window's
 * soft input mode.
 */
package com.melnevex.slothnews.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.databinding.FragmentLoginBinding
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryActivity
import com.melnevex.slothnews.ui.forgot.ForgotPasswordFragment
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.term.TermConditionActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.util.KeyboardManager
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.SystemUtil
import com.melnevex.slothnews.util.ValidationUtil
import com.melnevex.slothnews.util.ViewUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import java.util.Locale
import timber.log.Timber

/**
 * The host is cast to WelcomeActivity to read and set its language. The class implements the
 * keyboard listener so the manager can call onKeyboardVisible and onKeyboardHidden.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding, LoginViewModel, WelcomeActivity>(),
    KeyboardManager.OnKeyboardListener {
    /**
     * Resolved from the injected scope on first access; the !! throws if the scope is still null
     * at that moment.
     */
    override val fragmentViewModel: LoginViewModel by lazy { scope!!.get<LoginViewModel>() }
    override fun isPerformDependencyInjection(): Boolean = true
    override val bindingVariable: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.fragment_login

    /**
     * Created in onCreate. Every later use dereferences it with !!, so it must not be touched
     * before onCreate runs.
     */
    private var keyboardManager: KeyboardManager? = null
    /**
     * Holds the activity's soft input mode from before onCreate replaced it, so onDestroy can put
     * it back.
     */
    private var softInputMode: Int? = null
    var isPasswordVisible: Boolean = false

    private fun hideCopyright(flag: Boolean) {
        keyboardManager!!.unregisterKeyboardListener()
        viewDataBinding?.copyrightTv?.isVisible = flag.not()
        keyboardManager!!.registerKeyboardListener(this, viewDataBinding?.scrollView)
    }

    /**
     * When a field loses focus its keyboard is closed, so moving focus elsewhere does not leave
     * the keyboard open.
     */
    private fun initFocusChangeListener(edt: TextInputEditText?) {
        edt?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not()) {
                SystemUtil.hideKeyboard(edt)
            }
        }
    }

    private fun initListener() {
        // After every edit, both watchers copy the full field text into the view model. loginClick
        // then works from the latest values without reading the views itself.
        viewDataBinding?.edtEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                fragmentViewModel.email = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewDataBinding?.edtPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                fragmentViewModel.password = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The Next action on the email field validates before moving on. An invalid address shows
        // the error and keeps focus on email; a valid one clears the error and moves focus to the
        // password field.
        viewDataBinding?.edtEmail?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (ValidationUtil.isEmailValid(viewDataBinding!!.edtEmail.text.toString()).not()) {
                        viewDataBinding!!.tilEmail.also {
                            StringUtil.setErrorMessage(
                                it,
                                context?.getString(R.string.txt_validate_error_email)
                            )
                        }
                    } else {
                        viewDataBinding!!.tilEmail.also {
                            StringUtil.setErrorMessage(
                                it,
                                ""
                            )
                        }
                        viewDataBinding!!.edtPassword.requestFocus()
                    }
                    // Returning true consumes the action, so the default focus move does not also
                    // run. Any other action returns false and is left to the system.
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        // The Done action validates the password first. An invalid one shows the minimum-length
        // error and stops there.
        viewDataBinding?.edtPassword?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    if (ValidationUtil.isPasswordValid(viewDataBinding!!.edtPassword.text.toString()).not()) {
                        viewDataBinding!!.tilPassword.also {
                            StringUtil.setErrorMessage(
                                it,
                                context?.getString(R.string.txt_register_password_min_length)
                            )
                        }
                    } else {
                        viewDataBinding!!.tilPassword.also {
                            StringUtil.setErrorMessage(
                                it,
                                ""
                            )
                        }
                        // Login is only started when the email is valid too. With a bad email,
                        // Done does nothing more here and shows no email error.
                        if (ValidationUtil.isEmailValid(viewDataBinding!!.edtEmail.text.toString())) {
                            fragmentViewModel.loginClick()
                            ViewUtil.clearFocusEditText(
                                attachedActivity!!,
                                viewDataBinding!!.edtPassword
                            )
                        }
                    }
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        // Replaces the container with the forgot-password screen and adds the change to the back
        // stack, so Back returns to this form.
        viewDataBinding?.forgotPasswordTv?.setOnClickListener {
            fragmentManager?.beginTransaction()!!.addToBackStack(ForgotPasswordFragment::class.java.simpleName)
                .replace(
                    R.id.container,
                    ForgotPasswordFragment.newInstance(),
                    ForgotPasswordFragment::class.java.simpleName
                ).commit()
        }
    }

    private fun initObservation() {
        fragmentViewModel.action.observe(viewLifecycleOwner, Observer {
            // Events are acted on from STARTED on, so one delivered before resume is not lost.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                when (it) {
                    LoginAction.NO_ERRORS -> {
                        viewDataBinding?.tilEmail?.also { StringUtil.setErrorMessage(it, "") }
                        viewDataBinding?.tilPassword?.also { StringUtil.setErrorMessage(it, "") }
                    }
                    LoginAction.EMAIL_REQUIRED -> {
                        viewDataBinding?.tilEmail?.also {
                            StringUtil.setErrorMessage(
                                it,
                                context?.getString(R.string.txt_validate_error_form_input_required)
                            )
                        }
                    }
                    LoginAction.EMAIL_INVALID -> {
                        viewDataBinding?.tilEmail?.also {
                            StringUtil.setErrorMessage(
                                it,
                                context?.getString(R.string.txt_validate_error_email)
                            )
                        }
                    }
                    LoginAction.PASSWORD_REQUIRED -> {
                        viewDataBinding?.tilPassword?.also {
                            StringUtil.setErrorMessage(
                                it,
                                context?.getString(R.string.txt_validate_error_form_input_required)
                            )
                        }
                    }
                    LoginAction.PASSWORD_INVALID -> {
                        viewDataBinding?.tilPassword?.also {
                            StringUtil.setErrorMessage(
                                it,
                                context?.getString(R.string.txt_register_password_min_length)
                            )
                        }
                    }
                    // The next screen is chosen from view model state. Terms still required leads
                    // to terms; no categories leads to category choice; otherwise a language check
                    // decides between a locale switch and home.
                    LoginAction.GET_MY_CATEGORIES_SUCCESS -> {
                        if (fragmentViewModel.loginRequireTerm!!) {
                            val intent =
                                Intent(activity, TermConditionActivity::class.java)
                            intent.putExtra("IS_LOGIN", CommonConstant.IS_LOGIN)
                            startActivity(intent)
                        } else {
                            if (fragmentViewModel.myCategories.isEmpty()) {
                                val intent =
                                    Intent(activity!!, ChooseCategoryActivity::class.java)
                                intent.putExtra(
                                    CommonConstant.CATEGORY_INTENT_TYPE,
                                    CommonConstant.CATEGORY_FROM_REGISTER
                                )
                                startActivity(intent)
                                activity!!.overridePendingTransition(
                                    R.anim.slide_left_to_right,
                                    R.anim.slide_right_to_left
                                )
                            } else {
                                // Example: the host shows "th" but the stored code is "en", the
                                // language of Locale.US. The host is then switched to Locale.US
                                // and home is not opened in this pass. Any stored code other than
                                // US's falls back to th-TH.
                                if ((attachedActivity as WelcomeActivity).getCurrentLanguage().language != PreferenceImpl.getLanguageCode(
                                        activity!!
                                    )
                                ) {
                                    var localText = Locale("th", "TH")
                                    if (Locale.US.language == PreferenceImpl.getLanguageCode(activity!!)) localText =
                                        Locale.US
                                    (attachedActivity as WelcomeActivity).setLanguage(localText)
                                } else {
                                    val intent = Intent(activity, HomeActivity::class.java)
                                    startActivity(intent)
                                    // finishAffinity closes this activity and the ones below it in
                                    // the task, so Back from home does not return to the welcome
                                    // flow.
                                    activity?.finishAffinity()
                                }
                            }

                        }

                    }
                    // A profile load success leads to the category fetch for the stored user id,
                    // whose result arrives as GET_MY_CATEGORIES_SUCCESS.
                    LoginAction.GET_USER_PROFILE_SUCCESS -> {
                        fragmentViewModel.getMyCategories(PreferenceImpl.getUserId(context!!))
                    }
                    // The server answered without tokens: the user is told the login failed.
                    LoginAction.LOGIN_FAILED -> showErrorDialog(
                        getString(R.string.login_failed_message), getString(R.string.login_failed)
                    )
                    else -> {
                    }
                }

            }
        })
        fragmentViewModel.networkViewAction.observe(viewLifecycleOwner, Observer {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                when (it) {
                    // Each known server error code maps to a message and title pair. An unknown
                    // code returns from the observer and shows no dialog.
                    NetworkViewAction.BAD_REQUEST -> {
                        val stringId: String?
                        val titleId: String?
                        when (fragmentViewModel.errorMessageCode) {
                            "ERR_EXISTING_EMAIL" -> {
                                stringId = context?.getString(R.string.email_is_existing_message).toString()
                                titleId = context?.getString(R.string.email_is_existing)
                            }
                            "ERR_LOGIN_FAILED" -> {
                                stringId = context?.getString(R.string.login_failed_message).toString()
                                titleId = context?.getString(R.string.login_failed)
                            }
                            "ERR_REGISTER_USER_FAILED" -> {
                                stringId = context?.getString(R.string.register_failed_message).toString()
                                titleId = context?.getString(R.string.register_failed)
                            }
                            else -> return@Observer
                        }


                        showErrorDialog(stringId, titleId.toString())
                    }
                    else -> {
                    }
                }

            }
        })
    }

    /**
     * Shows a one-button information dialog whose callback does nothing, under the tag
     * "messDialog".
     */
    private fun showErrorDialog(text: String, title: String) {
        val dialog = InformationDialogFragment.newInstance(
            text, title, {

            }
        )

        dialog.show(fragmentManager!!, "messDialog")
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The back icon pops this fragment off the back stack, back to whatever screen pushed it.
     */
    override fun initToolbar() {
        viewDataBinding?.imgvBack?.setOnClickListener {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Listeners and observers are attached before the fields are prefilled from arguments. The
     * prefilled text therefore also goes through the watchers into the view model.
     */
    override fun initView(savedInstanceState: Bundle?) {
        fragmentViewModel.isLock = false
        initListener()
        initObservation()
        initFocusChangeListener(viewDataBinding?.edtEmail)
        initFocusChangeListener(viewDataBinding?.edtPassword)
        if (arguments != null)
            // When arguments carry a non-empty email, as set by newInstance, the fields are
            // refilled and home is opened at once without a new login call.
            if (StringUtil.isNullOrEmpty(arguments!!.getString("email")).not()) {
                viewDataBinding?.edtEmail?.text = Editable.Factory.getInstance()
                    .newEditable(arguments!!.getString("email"))
                viewDataBinding?.edtPassword?.text =
                    Editable.Factory.getInstance().newEditable(arguments!!.getString("password"))

                val intent = Intent(activity, HomeActivity::class.java)
                startActivity(intent)
                activity?.finishAffinity()
            }
    }

    /**
     * ADJUST_RESIZE makes the window shrink while the keyboard is showing. The earlier mode is
     * saved first so it can be restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        softInputMode = activity!!.window.attributes.softInputMode
        activity!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        keyboardManager = KeyboardManager(activity!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the saved mode only if one was captured; the view model's clearDispose then
        // runs.
        softInputMode?.let { activity!!.window.setSoftInputMode(it) }
        fragmentViewModel.clearDispose()
    }

    override fun onKeyboardHidden() {
        Timber.d("=== onKeyboardHidden")
        hideCopyright(false)
        (viewDataBinding?.tilEmail?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            resources.getDimensionPixelOffset(R.dimen.margin_60dp)
        // Changing the LayoutParams field does not relayout the view by itself, so requestLayout
        // applies the new margin.
        viewDataBinding?.tilEmail?.requestLayout()
    }

    override fun onKeyboardVisible() {
        Timber.d("=== onKeyboardVisible")
        hideCopyright(true)
        (viewDataBinding?.tilEmail?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            resources.getDimensionPixelOffset(R.dimen.margin_30dp)
        viewDataBinding?.tilEmail?.requestLayout()
        // Scrolls toward the bottom by the scroll view's own height, so the lower fields stay in
        // view above the keyboard.
        viewDataBinding?.scrollView?.smoothScrollTo(0, viewDataBinding?.scrollView?.height ?: 0)
    }

    /**
     * Paired with onResume, so keyboard callbacks only arrive while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        keyboardManager!!.unregisterKeyboardListener()
    }

    override fun onResume() {
        super.onResume()
        keyboardManager!!.registerKeyboardListener(this, viewDataBinding?.scrollView)
    }

    /**
     * Restarts WelcomeActivity with a fade. The current extras are carried along and the trimmed
     * email and password are added under the keys that initView reads.
     */
    fun reloadActivity() {
        Timber.d("=== beforeLocaleChanged Login Fragment")
        val intent = Intent(activity, WelcomeActivity::class.java)
        // Reuses the running intent's extras when there are any, otherwise starts from an empty
        // bundle.
        val bundle = activity!!.intent.extras ?: Bundle()
        bundle.putString("email", viewDataBinding?.edtEmail?.text.toString().trim())
        bundle.putString("password", viewDataBinding?.edtPassword?.text.toString().trim())
        intent.putExtras(bundle)
        val transition: ActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
            activity!!,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        ContextCompat.startActivity(activity!!, intent, transition.toBundle())
    }

    /**
     * Writes the trimmed field text into the given bundle under the same "email" and "password"
     * keys used by the arguments.
     */
    fun saveInstanceState(outState: Bundle) {
        outState.putString("email", viewDataBinding?.edtEmail?.text.toString().trim())
        outState.putString("password", viewDataBinding?.edtPassword?.text.toString().trim())
    }

    companion object {
        /**
         * Packs the credentials into arguments. initView reads them back, and a non-empty email
         * there sends the user straight to home.
         */
        fun newInstance(email: String, password: String) = LoginFragment().apply {
            val bundle = Bundle()
            bundle.putString("email", email)
            bundle.putString("password", password)
            arguments = bundle
        }
    }
}
