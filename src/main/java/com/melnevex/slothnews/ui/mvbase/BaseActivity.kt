/*
 * Base activity for data-bound screens: onCreate registers a connectivity receiver and a
 * push-notification receiver, runs the subclass's initViews, inflates the layout through data
 * binding, binds the subclass's view model, and then observes that view model's network actions to
 * show error dialogs. The observer needs mViewModel, so it is attached only after
 * performDataBinding has set it. onDestroy clears the view model's disposables and unregisters
 * both receivers. Back presses on WelcomeActivity and HomeActivity need a second press to exit,
 * while other screens pop their fragment back stack or finish. A callback held in the companion
 * object lets the push receiver notify the home screen.
 */
package com.melnevex.slothnews.ui.mvbase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.service.NetworkStatusReceiver
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.register.ProfileRegisterFragment
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ToastHelper
import com.melnevex.slothnews.view.InformationDialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel> : LocalizationActivity(),
        BaseFragment.Callback, NetworkStatusReceiver.ConnectivityReceiverListener {

    /**
     * Time in milliseconds of the last back press that reached setBackPressed, used for the 2000
     * ms double-press window; 0 means there has been none yet.
     */
    private var mBackPressed: Long = 0
    /**
     * Assigned only in performDataBinding from activityViewModel, so it is null until onCreate
     * reaches that step; onDestroy dereferences it with !! and so relies on onCreate having
     * finished binding.
     */
    private var mViewModel: V? = null
    var viewDataBinding: T? = null
    var TAG = this::class.java.simpleName
    private val mNetworkReceiver = NetworkStatusReceiver()
    /**
     * The receiver gets the concrete subclass's simple name, which onReceive compares against
     * HomeActivity's name to pick how it handles a push.
     */
    private val mPushNotifcationReceiver = NotificationPushBroadcastReceiver(this::class.java.simpleName)


    @get:LayoutRes
    abstract val layoutId: Int

    abstract val bindingVariable: Int

    abstract val activityViewModel: V

    override fun onFragmentAttached() {

    }

    override fun onFragmentDetached(tag: String?) {

    }

    override fun onNetworkConnectionChanged(isDataNetworkAvailable: Boolean) {

    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons on Marshmallow and above
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Each receiver registered here is unregistered in onDestroy, so the registrations must
        // stay paired; Android throws IllegalArgumentException when unregistering a receiver that
        // was never registered.
        registerNetworkCheckReceiver()
        registerReceiver(mPushNotifcationReceiver, IntentFilter("NOTIFICATION_PUSH_FILTER"))
        initViews()
        performDataBinding()
        resetTitles()
        // mViewModel was assigned by performDataBinding two lines above, so this safe call reaches
        // the subclass's view model.
        mViewModel?.onViewCreated()
        initNetworkObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel!!.clearDisposable()
        unregisterReceiver(mNetworkReceiver)
        unregisterReceiver(mPushNotifcationReceiver)
    }

    abstract fun initViews()

    private fun initNetworkObserver() {
        mViewModel?.let {
            // Actions are handled from STARTED on, so one that arrives before resume is not lost.
            it.networkViewAction.observe(this, Observer { networkViewAction ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (networkViewAction != null) {
                        when (networkViewAction) {
                            NetworkViewAction.BAD_REQUEST -> {

                            }
                            NetworkViewAction.SHOW_ERROR_CONNECT_EXCEPTION -> {
                                DialogUtil.showInformationDialog(supportFragmentManager, getString(R.string.error_network_message), getString(R.string.error_network_title)) {}
                            }
                            NetworkViewAction.SHOW_ERROR_SERVER_ERROR -> {
                                DialogUtil.showInformationDialog(supportFragmentManager, "Server error occurred.", "Server error") {}
                            }
                            NetworkViewAction.SHOW_ERROR_UNAUTHORIZE -> {
                                // Builds resource names from the lowercased error code, for
                                // example code "E1" gives "e1_title" and "e1_message". When a
                                // lookup returns 0 or less, the generic server error strings are
                                // used; a null code gives "_title" and "_message".
                                val idTitle: Int = StringUtil.getResourceIdByName("${it.errorMessageCode?.lowercase() ?: ""}_title", this)
                                val idMess: Int = StringUtil.getResourceIdByName("${it.errorMessageCode?.lowercase() ?: ""}_message", this)
                                val message = if (idMess > 0) getString(idMess) else getString(R.string.server_error_message)
                                val title = getString(if (idTitle > 0) idTitle else R.string.server_error_title)
                                InformationDialogFragment.newInstance(message, title, {
                                    // Closing this dialog ends the session on the device, as log
                                    // out does, and sends the user to the welcome screen.
                                    PreferenceImpl.deleteAllSharedPrefs(this)
                                    NavigationUtil.navigateToWelcomeScreen(this)
                                }).show(supportFragmentManager, "messDialog")
                            }
                            else -> {
                            }

                        }
                    }
                }
            })
        }
    }


    private fun performDataBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, layoutId)
        Timber.d("mViewDataBinding: $viewDataBinding")
        // Only this method assigns mViewModel, so on the first call the else branch caches the
        // subclass's view model before binding it to the layout variable.
        if (mViewModel != null) {
            viewDataBinding!!.setVariable(bindingVariable, mViewModel)
        } else {
            this.mViewModel = activityViewModel
            viewDataBinding!!.setVariable(bindingVariable, activityViewModel)
        }
        // Applies the variable at once rather than on the next frame, so the views show view model
        // data before onViewCreated runs.
        viewDataBinding!!.executePendingBindings()
    }

    private fun registerNetworkCheckReceiver() {
        val intentFilter = IntentFilter()
        // Connectivity broadcasts go to NetworkStatusReceiver; this class implements its listener
        // with an empty onNetworkConnectionChanged that subclasses may override.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(mNetworkReceiver, intentFilter)
    }

    /**
     * Reset the title to the activity's label
     */
    private fun resetTitles() {
        try {
            val info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            // labelRes is 0 when the manifest gives the activity no label resource, and in that
            // case the current title is left as it is.
            if (info.labelRes != 0) {
                setTitle(info.labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }

    override fun onBackPressed() {
        // Screens are matched by simple class name; only the welcome and home screens use the
        // double-press exit.
        if (this::class.java.simpleName == WelcomeActivity::class.java.simpleName || this::class.java.simpleName == HomeActivity::class.java.simpleName) {
            if (this::class.java.simpleName == WelcomeActivity::class.java.simpleName) {
                // On the welcome screen a fragment is popped only when more than one entry is
                // stacked and the fragment in R.id.container is not ProfileRegisterFragment;
                // otherwise the press goes to the double-press exit.
                if (supportFragmentManager.backStackEntryCount > 1 && supportFragmentManager.findFragmentById(R.id.container) !is ProfileRegisterFragment) {
                    supportFragmentManager.popBackStack()
                } else {
                    setBackPressed()
                }
            } else {
                setBackPressed()
            }
        } else {
            // The last back stack entry is never popped here; at one entry or fewer the activity
            // finishes instead.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    private fun setBackPressed() {
        // Presses at 10000 and 11500 ms give 12000 > 11500, so the app exits; presses at 10000 and
        // 12500 ms show the warning toast again. The timestamp is updated in both branches.
        if (mBackPressed + 2000 > System.currentTimeMillis()) {
            try {
                Thread.sleep(300)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            // finishAffinity closes this activity and every activity below it in the same task.
            finishAffinity()
        } else {
            val message = getString(R.string.message_backpress)
            ToastHelper.warning(baseContext, message)
        }
        mBackPressed = System.currentTimeMillis()
    }

    override fun finish() {
        // super.finish runs about 150 ms later: the delay timer runs on RxJava's computation
        // scheduler, and observeOn moves the completion back to the main thread. The returned
        // disposable is not kept.
        Completable.complete().delay(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    super.finish()
                }
                .subscribe()
    }

    /**
     * Registered in every screen for the "NOTIFICATION_PUSH_FILTER" action; name records which
     * screen owns this instance.
     */
    class NotificationPushBroadcastReceiver(private val name: String) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("=== receive push $name")
            // On the home screen the push is forwarded to the registered callback, which is null
            // until registerReceivePush is called; on other screens it is only saved through
            // PreferenceImpl.
            if (name == HomeActivity::class.java.simpleName) {
                receivePushCallback?.onReceivePushNotification()
            } else {
                context?.let { PreferenceImpl.savePushNotification(it) }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }


    fun registerReceivePush(receiver: ReceivePushNotificationCallback) {
        receivePushCallback = receiver
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by all screens; each call to
         * registerReceivePush replaces the previous callback.
         */
        var receivePushCallback: ReceivePushNotificationCallback? = null
    }
}
