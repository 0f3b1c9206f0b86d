/*
 * Loads and changes the current user's two notification settings through the account repository,
 * and exposes them as observable booleans for data binding. Construction starts the load at once.
 * Each update call sends one setting and writes back whatever the server returns. Both requests
 * run on the IO scheduler and deliver on the main thread. They show loading while active, hide it
 * on completion or error, and pass errors to handleNetworkException.
 */
package com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.notification.NotificationSettingRequest
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class NotificationsSettingViewModel(
    private val context: Context,
    private val accountRepository: AccountRepository
) :
    BaseViewModel() {

    /**
     * Stays null until a response carries a setting of this type.
     */
    var reaction = ObservableField<Boolean>()
        private set
    var notification = ObservableField<Boolean>()
        private set

    init {
        getNotificationsSetting()
    }

    private fun getNotificationsSetting() {
        accountRepository.getUserNotificationsSetting(PreferenceImpl.getUserId(context))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate {
                hideLoading()
            }
            .subscribeBy(
                onError = { handleNetworkException(it, false) },
                onNext = { response ->
                    response.data?.lstSetting?.forEach {
                        // Entries of any type other than the two constants are ignored. A null
                        // data or list leaves both fields as they were.
                        when (it.type) {
                            TYPE_REACTION -> reaction.set(it.value)
                            TYPE_NOTIFICATION -> notification.set(it.value)
                        }
                    }
                },
                onComplete = {

                }
            )
    }

    fun updateNotificationSetting(type: Int, value: Boolean) {
        // Neither field is changed before the call, so on error the toggle keeps its old value.
        accountRepository.updateUserNotificationsSetting(PreferenceImpl.getUserId(context), NotificationSettingRequest(type, value))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate {
                hideLoading()
            }
            .subscribeBy(
                onError = { handleNetworkException(it, false) },
                onNext = {
                    it.data?.let {
                        // Applies the setting echoed in the response. For example, type 3 with
                        // value true sets reaction to true.
                        when (it.type) {
                            TYPE_REACTION -> reaction.set(it.value)
                            TYPE_NOTIFICATION -> notification.set(it.value)
                        }
                    }
                },
                onComplete = {

                }
            )
    }

    /**
     * Type codes used both in requests and in the entries the server returns.
     */
    companion object {
        const val TYPE_REACTION = 3
        const val TYPE_NOTIFICATION = 4
    }
}
