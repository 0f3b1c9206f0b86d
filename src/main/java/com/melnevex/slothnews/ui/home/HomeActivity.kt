/*
 * Hosts four bottom navigation tabs as fragments that are added once to one container and switched
 * by hiding the active fragment and showing another. The selected tab index is stored in
 * HomeViewModel. If the intent carries push extras, creation first opens an article or comment
 * screen and builds the tabs when that screen returns; otherwise it builds them at once. Building
 * the tabs attaches the selection listener and, half a second later, selects the tab named by
 * nav_index, which runs the listener and then setActiveIndex. Notification and profile tabs need a
 * stored access token.
 */
package com.melnevex.slothnews.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.local.preference.Preference
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.databinding.ActivityHomeBinding
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.comment.activity.CommentActivity
import com.melnevex.slothnews.ui.home.discovertab.DiscoverFragment
import com.melnevex.slothnews.ui.home.hometab.HomeFragment
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.ReceivePushNotificationCallback
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber

class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>() {
    private var activeFragment: Fragment? = null
    val preference: Preference by inject()
    private val viewModelDelegate = inject<HomeViewModel>()
    internal var homeFragment: HomeFragment = HomeFragment()
    private var discoverFragment: DiscoverFragment = DiscoverFragment()
    private val notificationFragment: NotificationFragment = NotificationFragment()
    internal val profileFragment: ProfileFragment = ProfileFragment()
    /**
     * Resolved through the lazy delegate declared above, which is already initialized here, so
     * this and getViewModel return the same instance.
     */
    override val activityViewModel: HomeViewModel = getViewModel()
    override val layoutId = R.layout.activity_home
    override val bindingVariable = 3

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The four tabs are built below on every create, so the copies that the fragment manager
        // would restore after a recreate are not kept.
        super.onCreate(null)
        // Each push received while this callback is registered reloads the notification list from
        // its start.
        registerReceivePush(object : ReceivePushNotificationCallback {
            override fun onReceivePushNotification() {
                Timber.d("=== receiveNotification from HomeActivity")
                notificationFragment.fragmentViewModel.getDataFromInit()
            }
        })
        // Clearing the tint lets the menu icons keep their own drawable colors.
        viewDataBinding?.navigationView?.itemIconTintList = null
        // The light status bar flag exists from API 23 and draws dark status bar icons; older
        // versions keep the default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // savedInstanceState is still read here, even though null was passed to super.
        initListenerFromPushNotification(savedInstanceState != null)
    }

    private fun initFragmentAndSetupBottomNav() {
        initNavigationView()
        viewDataBinding?.navigationView?.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // This is -1 when the extra is absent, and selectNavMenuByIndex maps -1 to Home.
        val index = intent.getIntExtra("nav_index", -1)
        // Selection runs once, 500 ms later, on the main thread. Setting selectedItemId invokes
        // the listener attached above, so nav_index 1 selects navDiscover, and
        // setActiveIndex(DISCOVER) hides Home and shows Discover.
        Observable.interval(500, TimeUnit.MILLISECONDS)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewDataBinding?.navigationView?.selectedItemId = selectNavMenuByIndex(index)
            }
    }

    private fun initListenerFromPushNotification(recreated: Boolean) {
        Timber.d("=== initListenerFromPushNotification")
        var intentToOpen: Intent? = null
        // This is null when the intent has no extras and -1 when the key is missing; neither value
        // matches a branch, so the tabs are built directly.
        val actionType = intent.extras?.getInt("actionType", -1)
        // Types 0 and 1 open the article detail screen and types 2 and 3 open the comment screen,
        // each carrying the notification and entity ids.
        if (actionType == 1 || actionType == 0) {
            intentToOpen = Intent(this, ArticleDetailActivity::class.java)
            intentToOpen.putExtra(
                "notificationId",
                intent.extras?.getString("notificationId")
            )
            intentToOpen.putExtra(
                CommonConstant.ARTICLE_DETAIL,
                intent.extras?.getString("entityId")
            )
            intentToOpen.putExtra(
                CommonConstant.IS_FROM,
                "profile_fragment"
            )
        } else if (actionType == 2 || actionType == 3) {
            intentToOpen = Intent(this, CommentActivity::class.java)
            intentToOpen.putExtra(
                "notificationId",
                intent.extras?.getString("notificationId")
            )
            intentToOpen.putExtra(
                CommonConstant.ARTICLE_DETAIL,
                intent.extras?.getString("entityId")
            )
            intentToOpen.putExtra(
                CommonConstant.ARTICLE_NAME,
                intent.extras?.getString("title")
            )
        }
        // The bottom navigation is set up once the opened screen returns. A recreated screen does
        // not open the push a second time.
        if (intentToOpen != null && !recreated)
            // onActivityResult matches request code 1004 to finish the push path.
            startActivityForResult(intentToOpen, 1004)
        else
            initFragmentAndSetupBottomNav()
    }

    private fun initNavigationView() {
        // Home is added visible and the other three hidden. Home is the active fragment, so the
        // first selection hides it when it shows another tab.
        val transaction = supportFragmentManager.beginTransaction()
        transaction
            .add(R.id.containers, homeFragment, HomeFragment::class.java.simpleName)
        transaction
            .add(R.id.containers, discoverFragment, DiscoverFragment::class.java.simpleName)
            .hide(discoverFragment)
        transaction
            .add(
                R.id.containers,
                notificationFragment,
                NotificationFragment::class.java.simpleName
            )
            .hide(notificationFragment)
        transaction
            .add(R.id.containers, profileFragment, ProfileFragment::class.java.simpleName)
            .hide(profileFragment)
        transaction.commit()
        // onActivityResult treats a non-null active fragment as a sign that the tabs are already
        // built.
        activeFragment = homeFragment
    }

    /**
     * Maps a nav_index value to a menu item id. -1 means Home, and any other unknown index gives
     * -1.
     */
    private fun selectNavMenuByIndex(index: Int): Int {
        return when (index) {
            HomeViewModel.HOME, -1 -> R.id.navHome
            HomeViewModel.DISCOVER -> R.id.navDiscover
            HomeViewModel.NOTIFICATION -> R.id.navNotification
            HomeViewModel.PROFILE -> R.id.navProfile
            else -> -1
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On the push path, leaving the opened screen is what builds the tabs, unless this screen
        // was recreated meanwhile and built them in onCreate.
        if (requestCode == 1004) {
            if (activeFragment == null) initFragmentAndSetupBottomNav()
            notificationFragment.fragmentViewModel.getDataFromInit()
            // extras returns a copy, so clearing it kept the push extras on the intent
            intent.replaceExtras(Bundle())
        }
    }

    /**
     * Returns true for each of the four items and false for any other id. Each branch compares
     * against the stored index, so choosing the current tab again does nothing.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navHome -> {
                    // mIndex starts at -1, so the first Home selection also passes this check and
                    // reloads Home after a 500 ms delay on the main thread.
                    if (getViewModel().getIndex() != HomeViewModel.HOME) {
                        setActiveIndex(HomeViewModel.HOME)
                        Observable.interval(500, TimeUnit.MILLISECONDS)
                            .take(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                homeFragment.initData()
                            }
                    }
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navDiscover -> {
                    if (getViewModel().getIndex() != HomeViewModel.DISCOVER) {
                        setActiveIndex(HomeViewModel.DISCOVER)
                    }
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navNotification -> {
                    when {
                        // A null or empty access token counts as logged out: the login prompt is
                        // shown and the tab is not switched.
                        StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this)) -> {
                            showConfirmLoginDialog()
                        }
                        else -> {
                            if (getViewModel().getIndex() != HomeViewModel.NOTIFICATION) {
                                setActiveIndex(HomeViewModel.NOTIFICATION)
                            }
                        }
                    }
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navProfile -> {
                    when {
                        StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this)) -> {
                            showConfirmLoginDialog()
                        }
                        else -> {
                            if (getViewModel().getIndex() != HomeViewModel.PROFILE) {
                                setActiveIndex(HomeViewModel.PROFILE)
                                // Profile reloads its data immediately each time it is switched
                                // to.
                                profileFragment.initData()
                            }
                        }
                    }
                    return@OnNavigationItemSelectedListener true
                }
                else -> {
                    return@OnNavigationItemSelectedListener false
                }
            }
        }

    /**
     * An unknown index leaves the fragments, the stored index and the active fragment unchanged.
     */
    internal fun setActiveIndex(index: Int) {
        val fragment: BaseFragment<*, *, *>? =
            when {
                index == HomeViewModel.HOME -> {
                    homeFragment
                }
                index == HomeViewModel.DISCOVER -> {
                    discoverFragment
                }
                index == HomeViewModel.NOTIFICATION -> {
                    notificationFragment
                }
                index == HomeViewModel.PROFILE -> {
                    profileFragment
                }
                else -> {
                    null
                }
            }
        fragment?.let {
            // Hides the current fragment in the same transaction that shows the new one. Before
            // any fragment is active, only the show is committed. Choosing the fragment that is
            // already active hides it and shows it again in one commit.
            val transaction: FragmentTransaction? =
                activeFragment?.let { it1 -> supportFragmentManager.beginTransaction().hide(it1) }
                    ?: run {
                        supportFragmentManager.beginTransaction()
                    }
            transaction?.show(it)?.commit()
            // The listener compares against this stored index to skip a repeat selection.
            getViewModel().setIndex(index)
            activeFragment = it
        }
    }

    internal fun showConfirmLoginDialog() {
        val message = getString(R.string.txt_login_confirmation_message)
        val title = getString(R.string.txt_login_confirmation_title)
        // Confirming goes to the welcome screen, and dismissing does nothing.
        DialogUtil.showLoginConfirmationDialog(
            message,
            title,
            { NavigationUtil.navigateToWelcomeScreen(this) },
            {},
            supportFragmentManager
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload, so one stored push causes one refresh.
        if (PreferenceImpl.isReceivePushNotification(this)) {
            PreferenceImpl.savePushNotification(this, false)
            notificationFragment.fragmentViewModel.getDataFromInit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.navigation, menu)
        return true
    }

    internal fun getViewModel(): HomeViewModel = viewModelDelegate.value

    fun refreshHomeDiscover() {
        // Replaces Home and Discover with new instances by removing the old ones first and then
        // adding the new ones.
        val transaction = supportFragmentManager.beginTransaction()
        transaction
            .remove(homeFragment)
        transaction
            .remove(discoverFragment)
        transaction.commit()
        // Runs the removal now, so the old fragments and their tags are gone before new fragments
        // are added under the same tags.
        supportFragmentManager.executePendingTransactions()
        homeFragment = HomeFragment()
        discoverFragment = DiscoverFragment()
        val newTransaction = supportFragmentManager.beginTransaction()
        // Both new fragments start hidden, and each is shown only when setActiveIndex selects it.
        newTransaction
            .add(R.id.containers, homeFragment, HomeFragment::class.java.simpleName)
            .hide(homeFragment)
        newTransaction
            .add(R.id.containers, discoverFragment, DiscoverFragment::class.java.simpleName)
            .hide(discoverFragment)
        newTransaction.commit()
    }

    fun setNotificationBadge(number: Int) {
        val badge = viewDataBinding?.navigationView?.getOrCreateBadge(R.id.navNotification)
        // Zero hides the badge and clears its count; any other number shows it.
        when (number) {
            0 -> {
                badge?.isVisible = false
                badge?.clearNumber()
            }
            else -> {
                // With a limit of three characters the badge shows counts up to 99, so 150 is
                // drawn as 99+.
                badge?.maxCharacterCount = 3
                badge?.number = number
                badge?.isVisible = true
            }
        }
    }
}
