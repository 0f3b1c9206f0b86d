/*
 * Shows the splash screen, makes sure storage write permission is granted, then decides which
 * screen the user sees next. Once permission is in place, processData checks the stored access
 * token. With no token, the welcome screen opens after the splash delay. With a token, the view
 * model's action LiveData drives a chain from user info to the user's categories, and that result
 * aligns the app language, then routes to terms, category choice or home. Delayed navigation uses
 * one RxJava timer held in splashTimer, which is replaced on each call and disposed in onDestroy.
 */
package com.melnevex.slothnews.ui.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.local.preference.Preference
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.databinding.ActivitySplashBinding
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.term.TermConditionActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(),
    () -> Unit,
    OnLocaleChangedListener {
    companion object {
        const val EXTRA_CLASS = "class_arg"
        const val EXTRA_CRASH = "crash"
        const val EXTRA_JOIN_CLASS_RESPONSE = "join_class_response_arg"
        const val EXTRA_STUDENT_NAME = "student_name_extra"

        /**
         * Builds a plain intent for this activity with no extras.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
    val preference: Preference by inject()
    private val viewModel: SplashViewModel by inject()
    /**
     * Delay in milliseconds before navigateScreen opens its target, so 3000 gives a three-second
     * splash.
     */
    val SPLASH_TIME_OUT: Long = 3000
    /**
     * The pending delayed navigation, kept so it can be cancelled when replaced or when the
     * activity is destroyed.
     */
    private var splashTimer: Disposable? = null

    override val layoutId: Int = R.layout.activity_splash

    override val bindingVariable: Int = 3

    override val activityViewModel: SplashViewModel = viewModel

    /**
     * Each success action triggers the next request: user info leads to categories, and categories
     * lead to navigation. A failed token refresh sends the user to the welcome screen.
     */
    private fun initObservation() {
        viewModel.action.observe(this, Observer { splashAction ->
            when (splashAction) {
                SplashAction.REFRESH_TOKEN_SUCCESS -> {
                    viewModel.getUserInfo()
                }
                SplashAction.REFRESH_TOKEN_FAILED -> {
                    navigateScreen(0)
                }
                SplashAction.GET_USER_INFO_SUCCESS -> {
                    viewModel.getMyCategories(PreferenceImpl.getUserId(this))
                }

                SplashAction.GET_MY_CATEGORIES_SUCCESS -> {
                    // Runs only when the current locale differs from the stored language code. A
                    // stored "en" matches Locale.US and keeps it. Any other code, for example
                    // "th", falls through to Thai (th_TH).
                    if (getCurrentLanguage().language != PreferenceImpl.getLanguageCode(this)) {
                        var language = Locale.US
                        if (language.language != PreferenceImpl.getLanguageCode(this)) {
                            language = Locale("th", "TH")
                        }
                        setLanguage(language)
                    }
                    // The !! operator throws if loginRequireTerm is still null when the category
                    // result arrives.
                    if (viewModel.loginRequireTerm!!) {
                        //getting into term screen
                        val intent =
                            Intent(this@SplashActivity, TermConditionActivity::class.java)
                        // Passes IS_LOGIN so the terms screen can tell it was opened from the
                        // login path.
                        intent.putExtra("IS_LOGIN", CommonConstant.IS_LOGIN)
                        startActivity(intent)
                        finish()
                    }

                    else if (viewModel.myCategories.isEmpty()) {
                        val intent =
                            Intent(this@SplashActivity, ChooseCategoryActivity::class.java)
                        // Marks the category screen as opened in register mode, because the user
                        // has no saved categories yet.
                        intent.putExtra(
                            CommonConstant.CATEGORY_INTENT_TYPE,
                            CommonConstant.CATEGORY_FROM_REGISTER
                        )
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.slide_left_to_right,
                            R.anim.slide_right_to_left
                        )
                    } else {
                        navigateScreen(1)
                    }
                }
                else -> {}
            }
        })
    }

    // 0 = welcome, 1 = home, 2 = terms, 3 = choose category
    private fun navigateScreen(screen: Int) {
        // Disposing the earlier timer first means that only the latest call can navigate, so two
        // quick calls never open two screens.
        splashTimer?.dispose()
        // interval combined with take(1) emits once, after SPLASH_TIME_OUT, and then completes. It
        // acts as a one-shot delay.
        splashTimer = Observable.interval(SPLASH_TIME_OUT, TimeUnit.MILLISECONDS)
            .take(1)
            .subscribe {
                var intent: Intent? = null
                when (screen) {
                    0 -> {
                        intent = Intent(this, WelcomeActivity::class.java)
                    }
                    1 -> {
                        intent = Intent(this, HomeActivity::class.java)
                    }
                    2 -> {
                        intent = Intent(this, TermConditionActivity::class.java)
                    }
                    3 -> {
                        intent = Intent(this, ChooseCategoryActivity::class.java)
                    }
                }
                // A screen value outside 0 to 3 leaves intent null, so nothing opens and the
                // splash stays visible.
                intent?.let {
                    startActivity(intent)
                    finish()
                }
            }
    }

    private fun processData() {
        // The observer must be registered before getUserInfo is called, so the result action is
        // not missed.
        initObservation()
        Timber.d("=== accessToken : ***")
        // An empty stored token counts as logged out.
        if (PreferenceImpl.getAccessToken(this) == "") {
            navigateScreen(0)
        } else {
            viewModel.getUserInfo()
        }
    }


    private fun showErrorDialog(text: String, title: String) {
        // On confirmation the dialog sends the user to the welcome screen through NavigationUtil.
        InformationDialogFragment.newInstance(text, title,
            {
                NavigationUtil.navigateToWelcomeScreen(this)
            }).show(supportFragmentManager, "messDialog")
    }


    /**
     * Offers to open this app's system settings page so the user can grant the permission by hand.
     * Declining finishes the activity.
     */
    private fun showPopupSettingPermission() {
        DialogUtil.showConfirmationDialog(supportFragmentManager,
            getString(R.string.request_permission_setting),
            {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data =
                    Uri.parse("package:".plus(packageName))
                // Request code 1003 links the return from settings to the check in
                // onActivityResult.
                startActivityForResult(
                    intent,
                    1003
                ) // result is handled in onActivityResult
            },
            {
                finish()
            })
    }

    override fun initViews() {
        // Before API 23 permissions are granted at install time, so the check only runs on M and
        // above. On older versions the flow goes straight to processData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 1002 is matched in onRequestPermissionsResult.
            requestPermissions(
                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1002
            )
        } else {
            processData()
        }
    }

    /**
     * The class implements () -> Unit, so the activity itself can be passed as a callback.
     * Invoking it opens the welcome screen at once, with no splash delay.
     */
    override fun invoke() {
        startActivity(Intent(this, WelcomeActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The permission is checked again after returning from settings. If it is still denied,
        // the settings prompt reappears, and this repeats until the user grants it or declines.
        if (requestCode == 1003) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                processData()
            } else {
                showPopupSettingPermission()
            }
        }
    }

    override fun onAfterLocaleChanged() {
    }

    /**
     * Restarts this activity with the same extras and a fade animation, then finishes the current
     * one.
     */
    override fun onBeforeLocaleChanged() {
        val intent = Intent(this, SplashActivity::class.java)
        val extras = getIntent().extras
        extras?.let { intent.putExtras(it) }
        ContextCompat.startActivity(
            this, intent, ActivityOptionsCompat.makeCustomAnimation(
                this, android.R.anim.fade_in, android.R.anim.fade_out
            ).toBundle()
        )
        finish()
    }

    override fun onDestroy() {
        // Cancels any pending navigation so no screen is started after this activity is gone.
        splashTimer?.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Switches the status bar to dark icons for a light background. This is only available
            // from API 23.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        try {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            // Logs a Base64-encoded SHA digest of each signing certificate. orEmpty covers a null
            // signatures array.
            for (signature in info.signatures.orEmpty()) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Timber.d("KeyHash: " + Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {

        } catch (e: NoSuchAlgorithmException) {

        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1002 -> {

                // The live permission state is read again instead of grantResults, so both paths
                // give the same outcome as the check in onActivityResult.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    processData()
                } else {
                    shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    showPopupSettingPermission()
                }
                return
            }

            else -> {
            }
        }
    }
}
