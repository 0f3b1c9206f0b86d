/*
 * Hosts the welcome flow: on creation it picks a default language when none is stored, then shows
 * either a login fragment prefilled with email and password or a welcome fragment in the container
 * view. The language check runs before super.onCreate, so it happens before the base activity's
 * setup. Launch extras take priority over saved instance state when choosing the fragment.
 * Locale-change and save-state callbacks are passed to the fragment only when the one in the
 * container is a LoginFragment.
 */
package com.melnevex.slothnews.ui.welcome

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.local.preference.Preference
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.databinding.ActivityWelcomeBinding
import com.melnevex.slothnews.ui.login.LoginFragment
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.util.StringUtil
import org.koin.android.ext.android.inject
import timber.log.Timber

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding, WelcomeViewModel>(),
    OnLocaleChangedListener {

    companion object {
        const val EXTRA_CLASS = "class_arg"
        const val EXTRA_JOIN_CLASS_RESPONSE = "join_class_response_arg"
        const val EXTRA_STUDENT_NAME = "student_name_extra"
        const val EXTRA_CRASH = "crash"

        /**
         * The intent carries no extras, so on a fresh launch onCreate shows the welcome fragment.
         */
        fun getStartIntent(context: Context): Intent = Intent(context, WelcomeActivity::class.java)
    }

    val preference: Preference by inject()

    private val viewModel: WelcomeViewModel by inject()

    override val layoutId: Int
        get() = R.layout.activity_welcome

    override val bindingVariable: Int
        get() = 3

    /**
     * Reading the lazily injected viewModel here resolves it while the activity object is being
     * constructed, before onCreate runs.
     */
    override val activityViewModel: WelcomeViewModel = viewModel

    /**
     * A stored language code is never overridden. If none is stored, a Thai system locale selects
     * LOCALE_TH and any other locale, for example French, selects LOCALE_US.
     */
    private fun checkSystemLanguageChange() {

        if (StringUtil.isNullOrEmpty(PreferenceImpl.getLanguageCode(this))) {
            // This reads the device's system configuration rather than the activity's own
            // resources, so a locale already applied to the app does not affect the choice.
            val systemLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            if (systemLocale.language == "th") {
                setLanguage(CommonConstant.LOCALE_TH)
            } else {
                setLanguage(CommonConstant.LOCALE_US)
            }
        }
    }

    override fun initViews() {

    }

    override fun onAfterLocaleChanged() {
        super.onAfterLocaleChanged()
    }

    override fun onBeforeLocaleChanged() {
        super.onBeforeLocaleChanged()
        Timber.d("=== onBeforeLocaleChanged WelcomeActivity")

        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
        // Other fragment types are not told about the locale change.
        if (fragment != null && fragment is LoginFragment) {
            fragment.reloadActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        checkSystemLanguageChange()
        super.onCreate(savedInstanceState)

        // Assigning the flag replaces any other system UI visibility flags rather than adding to
        // them.
        if (Build.VERSION.SDK_INT >= 23) {
            val decor = window.decorView
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        Timber.d("=== welcome activity")
        val extra = intent.extras
        val firstTransaction: FragmentTransaction
        val fragment: Fragment


        if (extra != null) {
            // An empty or missing email extra falls through to the welcome fragment even when
            // other extras are present.
            if (!StringUtil.isNullOrEmpty(extra.getString("email"))) {

                firstTransaction = supportFragmentManager.beginTransaction().addToBackStack(null)
                // A missing password becomes an empty string rather than null.
                val email = extra.getString("email", "")
                val password = extra.getString("password", "")
                fragment = LoginFragment.newInstance(email, password)
            } else {
                firstTransaction = supportFragmentManager.beginTransaction().addToBackStack(null)
                fragment = WelcomeFragment.newInstance()
            }
        } else if (savedInstanceState != null) {

            // This path runs only when there are no extras. An email key that is present but empty
            // still selects the login fragment.
            if (savedInstanceState.getString("email") != null) {
                firstTransaction = supportFragmentManager.beginTransaction()
                val email = savedInstanceState.getString("email", "")
                val password = savedInstanceState.getString("password", "")
                fragment = LoginFragment.newInstance(email, password)

                // Here the fragment is committed without a back stack entry, and the early return
                // skips the shared commit below.
                firstTransaction
                    .replace(R.id.container, fragment, "javaClass")
                    .commit()
                return
            } else {
                firstTransaction = supportFragmentManager.beginTransaction()
                fragment = WelcomeFragment.newInstance()
            }

        } else {
            // On a fresh launch the transaction is added to the back stack.
            firstTransaction = supportFragmentManager.beginTransaction().addToBackStack(null)
            fragment = WelcomeFragment.newInstance()
        }

        firstTransaction
            .replace(R.id.container, fragment, "javaClass")
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("=== onSaveInstanceState")

        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment != null && fragment is LoginFragment) {
            // The login fragment writes its own entries into outState, and onCreate reads the
            // email and password keys back from that bundle.
            fragment.saveInstanceState(outState)
        }
    }
}
