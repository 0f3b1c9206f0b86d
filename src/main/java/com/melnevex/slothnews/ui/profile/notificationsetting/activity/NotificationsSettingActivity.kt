/*
 * Runs the notification settings screen. It sets the toolbar as the action bar and wires two
 * toggles so that each tap asks the view model to store the opposite of the value it holds now.
 * The toggles show the view model's observable fields through data binding, so a tap changes
 * nothing on screen by itself; the display changes only when the server response sets those
 * fields. The up arrow closes the screen with a cancelled result.
 */
package com.melnevex.slothnews.ui.profile.notificationsetting.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import com.melnevex.slothnews.R
import com.melnevex.slothnews.databinding.ActivityNotificationsSettingBinding
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel.NotificationsSettingViewModel
import com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel.NotificationsSettingViewModel.Companion.TYPE_NOTIFICATION
import com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel.NotificationsSettingViewModel.Companion.TYPE_REACTION
import com.melnevex.slothnews.util.ButtonUtil
import org.koin.android.ext.android.inject

class NotificationsSettingActivity : BaseActivity<ActivityNotificationsSettingBinding,
    NotificationsSettingViewModel>() {

    override val layoutId: Int = R.layout.activity_notifications_setting

    private val viewmodel by inject<NotificationsSettingViewModel>()

    /**
     * Reads the injected instance when the activity is constructed, so the base class and this
     * class share one view model.
     */
    override val activityViewModel: NotificationsSettingViewModel = viewmodel

    override val bindingVariable: Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_2)
        supportActionBar?.title = getString(R.string.txt_noti_seting_system_noti)
        initListener()
    }

    override fun initViews() {
    }

    private fun initListener() {
        // While reaction is still null (the load has not finished or has failed), null == false is
        // false, so the tap sends false, not true.
        viewDataBinding?.toggleReactions?.let {
            ButtonUtil.handleClickListener(it) {
                viewmodel.updateNotificationSetting(
                    TYPE_REACTION,
                    viewmodel.reaction.get() == false
                )
            }
        }

        viewDataBinding?.toggleNotification?.let {
            ButtonUtil.handleClickListener(it) {
                viewmodel.updateNotificationSetting(
                    TYPE_NOTIFICATION,
                    viewmodel.notification.get() == false
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Leaving by the up arrow always reports RESULT_CANCELED to the caller.
                setResult(Activity.RESULT_CANCELED)
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
