/*
 * Shows the welcome screen, where the user can sign in, sign up, skip ahead or view open source
 * licenses, and sends them to the next screen. onViewCreated sets up the Facebook login objects
 * and the skip, sign-up, in-app login and license clicks. initView adds the Apple and Facebook
 * buttons and the view model observers. Facebook results come back through onActivityResult into
 * CallbackManager, which passes the token to the view model's loginFB. The observers then react to
 * the view model's action and networkViewAction values to open the terms, category or home
 * screens, or to show error dialogs.
 */
package com.melnevex.slothnews.ui.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.databinding.FragmentWelcomeBinding
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.login.LoginFragment
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.register.RegisterFragment
import com.melnevex.slothnews.ui.term.TermConditionActivity
import com.melnevex.slothnews.util.ButtonUtil.Companion.handleClickListener
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import java.util.Locale
import timber.log.Timber

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding, WelcomeFragmentViewModel, WelcomeActivity>() {

    override val bindingVariable = 3

    /**
     * Lazy, so the view model is fetched from scope on the first read of fragmentViewModel rather
     * than at construction. scope must be non-null by then, or the !! throws.
     */
    private val fragmentViewModelDelegate = lazy {
        scope!!.get<WelcomeFragmentViewModel>()
    }

    override val fragmentViewModel: WelcomeFragmentViewModel get() = fragmentViewModelDelegate.value
    override fun isPerformDependencyInjection(): Boolean = true
    override val layoutId: Int get() {
        return R.layout.fragment_welcome
    }

    val TAG = "WelcomeFragment"

    /**
     * Both lateinit fields are set only in initFbMethod. Reading either before it runs, from
     * onActivityResult or the Facebook button, throws UninitializedPropertyAccessException.
     */
    lateinit var callbackManager: CallbackManager
    lateinit var loginManager: LoginManager
    /**
     * A single FirebaseAuth instance, used by both the Apple sign-in flow and
     * handleFacebookAccessToken.
     */
    val auth = Firebase.auth

    companion object {
        fun newInstance() = WelcomeFragment()
    }

    /**
     * Goes to HomeActivity when the saved categories string is non-empty, otherwise to
     * ChooseCategoryActivity. The welcome activity is then finished, so Back does not return here.
     * activity!! throws if the fragment is detached when clicked.
     */
    private fun clickSkip() {
        viewDataBinding?.tvSkip?.setOnClickListener {
            val intent = if(!StringUtil.isNullOrEmpty(PreferenceImpl.getCategories(activity!!))){
                Intent(activity, HomeActivity::class.java)
            } else {
                Intent(activity, ChooseCategoryActivity::class.java)
            }
            startActivity(intent)
            activity?.finish()
            activity?.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
        }
    }

    /**
     * Opens the terms screen for a result under FROM_REGISTER. onActivityResult moves on to
     * RegisterFragment only if the terms screen returns RESULT_OK.
     */
    private fun clickSignUp() {
        viewDataBinding?.tvSignUp?.setOnClickListener {
            val intent = Intent(activity!!, TermConditionActivity::class.java)
            intent.putExtra("IS_REGISTER", CommonConstant.IS_REGISTER)
            startActivityForResult(intent, FROM_REGISTER)
            activity?.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
        }
    }

    private fun clickOpenSourceLicense() {
        viewDataBinding?.tvOpenSourceLicense?.setOnClickListener {
            // The title must be set before the activity starts for it to be used.
            OssLicensesMenuActivity.setActivityTitle("Open Source Licenses")
            startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
        }
    }

    private fun clickMelnevexLogin(){
        viewDataBinding?.btnMelnevex?.setOnClickListener {
            // Adding to the back stack lets Back return from LoginFragment to this screen. Both
            // LoginFragment arguments are empty strings.
            fragmentManager!!.beginTransaction().addToBackStack(null)
                    .setCustomAnimations(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                    .replace(R.id.container, LoginFragment.newInstance("",""), "javaClass").commit()
        }
    }

    /**
     * Sets up the callback that LoginManager fires once callbackManager.onActivityResult receives
     * the Facebook login result. Only a successful result does anything: its token, expiry and
     * application id go to loginFB. Cancel and error are only logged.
     */
    private fun initFbMethod() {
        callbackManager = CallbackManager.Factory.create()

        val callback = object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                Timber.d("=== onSuccess")
                // A null result on success is ignored, so no login request is sent.
                result?.let {
                    fragmentViewModel.loginFB(
                            it.accessToken.token,
                            it.accessToken.expires,
                            it.accessToken.applicationId
                    )
                }
            }

            override fun onCancel() {
                Timber.d("=== onCancel")
            }

            override fun onError(error: FacebookException?) {
                Timber.d("=== onError")
            }
        }

        loginManager = LoginManager.getInstance()

        loginManager.registerCallback(callbackManager, callback)
    }

    /**
     * Exchanges the Facebook token for a Firebase credential and signs in. Loading is shown first.
     * On success, the same three token values go to loginFB. On failure, a toast is shown and
     * loading is hidden here. Because the listener is bound to the activity, it is removed when
     * that activity stops.
     */
    private fun handleFacebookAccessToken(accessToken: AccessToken) {
        Timber.d("handleFacebookAccessToken:" + accessToken)

        fragmentViewModel.showLoading()

        val credential = FacebookAuthProvider.getCredential(accessToken.token)
        auth.signInWithCredential(credential)
                .addOnCompleteListener(activity!!, OnCompleteListener<AuthResult?> { task: Task<AuthResult?> ->
                    if (task.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        Timber.d("signInWithCredential:success")
                        val user = auth.currentUser
                        Timber.d("=== firebaseUser : " + user?.displayName + " " + user?.email)

                        fragmentViewModel.loginFB(
                                accessToken.token,
                                accessToken.expires,
                                accessToken.applicationId
                        )
                    } else { // If sign in fails, display a message to the user.
                        Timber.d("signInWithCredential:failure", task.exception)
                        Toast.makeText(activity!!, "Authentication failed.",
                                Toast.LENGTH_SHORT).show()

                        fragmentViewModel.hideLoading()
                    }
                })
    }

    /**
     * Runs the click listeners first, then subscribes to the view model's LiveData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        initObservation()
    }

    override fun initToolbar() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The Apple button builds an OAuth provider for "apple.com" that asks for email and name. The
     * locale comes from the host activity's current language.
     */
    private fun initListener(){
        viewDataBinding?.btnApple?.handleClickListener {
            val provider = OAuthProvider.newBuilder("apple.com")
            provider.scopes = mutableListOf("email", "name")

            // The cast throws ClassCastException if the host is not a WelcomeActivity, and the !!
            // throws if it is null.
            provider.addCustomParameter("locale", (attachedActivity as WelcomeActivity?)?.currentLanguage!!.language)

            // If a sign-in with this provider is already in progress, the code attaches to that
            // result instead of starting a second flow. In both branches, the signed-in user is
            // only logged.
            val pending = auth.pendingAuthResult
            if (pending != null) {
                pending.addOnSuccessListener { result ->
                    // User is signed in.
                    Timber.d("checkPending:onSuccess:" + result)
                    val user = result.user
                    Timber.d("=== firebaseUser : " + user?.displayName + " " + user?.email)
                }
                        .addOnFailureListener { e ->
                            Timber.d("checkPending:onFailure $e")
                        }
            } else {
                // There's no pending result, so start the sign-in flow.
                Timber.d("pending: null")
                auth.startActivityForSignInWithProvider(activity!!, provider.build())
                        .addOnSuccessListener { result ->
                            // User is signed in.
                            Timber.d("activitySignIn:onSuccess:" + result.user)

                            val user = result.user
                            Timber.d("=== firebaseUser : " + user?.displayName + " " + user?.email)
                        }
                        .addOnFailureListener { e ->
                            Timber.d("activitySignIn:onFailure $e")
                        }
            }
        }

        viewDataBinding?.btnFacebook?.handleClickListener {
            Timber.d("=== facebook login btn clicked.")

            // Passing the fragment sends the Facebook result to this fragment's onActivityResult,
            // which forwards it to callbackManager.
            loginManager.logInWithReadPermissions(this, listOf("public_profile", "email"))
        }
    }

    private fun initObservation(){
        fragmentViewModel.action.observe(viewLifecycleOwner, Observer {
            // Actions are handled from STARTED on, when LiveData delivers them, so none is lost
            // before the view resumes.
            if (this.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && it != null) {
                // Each action leads to at most one navigation step. Actions not listed here are
                // ignored.
                when(it){
                    // Same terms launch as the sign-up click, so the result goes through the same
                    // FROM_REGISTER path in onActivityResult.
                    WelcomeAction.GET_ACTIVE_TERMS_SUCCESS -> {
                        val intent = Intent(activity!!, TermConditionActivity::class.java)
                        intent.putExtra("IS_REGISTER", CommonConstant.IS_REGISTER)
                        startActivityForResult(intent, FROM_REGISTER)
                        activity?.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                    }
                    WelcomeAction.TERM_LIST_EMPTY -> {

                    }
                    // If the active terms cannot be fetched, the user goes straight to
                    // RegisterFragment without seeing the terms screen.
                    WelcomeAction.GET_ACTIVE_TERMS_FAILED -> {
                        fragmentManager!!.beginTransaction().addToBackStack(null)
                                .setCustomAnimations(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                                .replace(R.id.container, RegisterFragment.newInstance(), "javaClass").commit()
                    }
                    WelcomeAction.GET_USER_PROFILE_SUCCESS -> {
                        // loginRequireTerm!! throws if the view model has not set it. When true,
                        // the terms screen opens in login mode and this activity finishes.
                        // Otherwise, categories for the stored user id are requested, and the
                        // answer comes back as GET_MY_CATEGORIES_SUCCESS.
                        if (fragmentViewModel.loginRequireTerm!!) {
                            val intent = Intent(activity, TermConditionActivity::class.java)
                            intent.putExtra("IS_LOGIN", CommonConstant.IS_LOGIN)
                            startActivity(intent)
                            activity?.finish()
                        } else {
                            fragmentViewModel.getMyCategories(PreferenceImpl.getUserId(activity!!))
                        }
                    }
                    WelcomeAction.GET_MY_CATEGORIES_SUCCESS -> {
                        if (fragmentViewModel.myCategories.isNotEmpty()) {
                            // Syncs the activity language with the stored code before going home.
                            // A stored code equal to Locale.US.language ("en") picks Locale.US,
                            // and any other code picks Thai. For example, stored "en" with the
                            // activity in "th" calls setLanguage(Locale.US), while stored "ja"
                            // gives th_TH.
                            if((attachedActivity!! as WelcomeActivity).currentLanguage.language != PreferenceImpl.getLanguageCode(activity!!)){
                                (attachedActivity!! as WelcomeActivity).setLanguage(if(Locale.US.language == PreferenceImpl.getLanguageCode(activity!!)){
                                    Locale.US
                                } else {
                                    Locale("th","TH")
                                })
                            }
                            startActivity(Intent(activity, HomeActivity::class.java))
                            activity?.finish()
                        } else {
                            // choose category
                            val intentCategory = Intent(activity!!, ChooseCategoryActivity::class.java)
                            intentCategory.putExtra(CommonConstant.CATEGORY_INTENT_TYPE, CommonConstant.CATEGORY_FROM_REGISTER)
                            startActivity(intentCategory)
                            activity!!.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                        }
                    }
                }
            }
        })

        fragmentViewModel.networkViewAction.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    NetworkViewAction.SHOW_ERROR_UNAUTHORIZE -> {
                        // Only these two error codes show a dialog. Any other unauthorized code is
                        // dropped without feedback.
                        when (fragmentViewModel.errorMessageCode) {
                            "ERR_AUTHLOG_TIMEOUT" -> {
                                val titleMessage = getString(R.string.session_timeout)
                                val message = getString(R.string.session_timeout_message)
                                // The empty lambda means closing the dialog triggers nothing
                                // further.
                                val informationDialogFragment = InformationDialogFragment.newInstance(message, titleMessage, {

                                })

                                informationDialogFragment.show(fragmentManager!!, "messDialog")
                            }
                            "ERR_UNAUTHORIZED" -> {
                                val titleMessage = getString(R.string.unauthorize)
                                val message = getString(R.string.authorization_is_failed)
                                val informationDialogFragment = InformationDialogFragment.newInstance(message, titleMessage, {

                                })

                                informationDialogFragment.show(fragmentManager!!, "messDialog")
                            }
                        }
                    }
                    NetworkViewAction.SHOW_ERROR_SERVER_ERROR -> {
                        val titleMessage = getString(R.string.server_error_title)
                        val message = getString(R.string.server_error_message)

                        val informationDialogFragment = InformationDialogFragment.newInstance(message, titleMessage, {

                        })

                        informationDialogFragment.show(fragmentManager!!, "messDialog")
                    }
                    NetworkViewAction.BAD_REQUEST -> {
                        // Title and message are looked up from string resources named after the error code
                        val resTitleID = StringUtil.getResourceIdByName("${fragmentViewModel.errorMessageCode?.lowercase()?:""}_title", activity!!)
                        val resMessageID = StringUtil.getResourceIdByName("${fragmentViewModel.errorMessageCode?.lowercase()?:""}_message", activity!!)

                        val message = if(resMessageID > 0) {
                            getString(resMessageID)
                        } else {
                            getString(R.string.server_error_message)
                        }

                        val titleMessage = if(resTitleID > 0) {
                            getString(resTitleID)
                        } else {
                            getString(R.string.server_error_title)
                        }

                        val informationDialogFragment = InformationDialogFragment.newInstance(message, titleMessage, {

                        })

                        informationDialogFragment.show(fragmentManager!!, "messDialog")
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * The result goes to callbackManager first so a Facebook login result reaches its callback.
     * This call needs initFbMethod to have run. After that, only a RESULT_OK for FROM_REGISTER
     * opens RegisterFragment. Other request codes fall through without any action here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                FROM_REGISTER -> {
                    fragmentManager!!.beginTransaction().addToBackStack(null)
                            .setCustomAnimations(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                            .replace(R.id.container, RegisterFragment.newInstance(), "javaClass").commit()
                }
            }
        }
    }

    val SPLASH_TIME_OUT = 3000.toLong()
    /**
     * The request code shared by the sign-up click and the GET_ACTIVE_TERMS_SUCCESS launch, and
     * matched in onActivityResult.
     */
    val FROM_REGISTER = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Facebook setup runs before the clicks are wired, so callbackManager and loginManager
        // exist before any login result can come in.
        initFbMethod()
        clickMelnevexLogin()
        clickSignUp()
        clickSkip()
        clickOpenSourceLicense()
    }
}
