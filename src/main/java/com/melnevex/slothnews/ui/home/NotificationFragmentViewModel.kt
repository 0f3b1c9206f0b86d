package com.melnevex.slothnews.ui.home

import android.content.Context

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.notification.NotificationItemResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class NotificationFragmentViewModel(
        private val context: Context,
        private val accountRepository: AccountRepository
) : BaseViewModel() {

    var pageIndex = 0
        private set
    // -1 means no page has been loaded yet
    private var remainingItem = -1

    //data
    var notificationItems = MutableLiveData<List<NotificationItemResponse>>()
        private set
    var notificationUnreadCount: ObservableField<Int> = ObservableField()
        private set
    //action
    var action = MutableLiveData<NotificationViewAction>()
        private set
    //data
    var deletePosition: Int = -1
        private set

    /**
     * The first page and unread count load as soon as the view model is created.
     */
    init {
        getDataFromInit()
    }

    private fun countUnreadNotification() {
        accountRepository.countUnreadNotification(PreferenceImpl.getUserId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(
                        onError = { this.handleNetworkException(it, false) },
                        onComplete = { },
                        onNext = {
                            notificationUnreadCount.set(it.data?.unreadCount)
                            action.value = NotificationViewAction.COUNT_NOTIFICATION_SUCCESSFULLY
                        }
                )
    }

    /**
     * Restores the never-loaded state so the next list call passes its check.
     */
    private fun resetRequestParams() {
        pageIndex = 0
        remainingItem = -1
    }

    fun decreaseNotificationUnread() {
        // An unknown (null) count becomes 0. A count already at 0 gives -1 and is skipped, so the
        // shown count never goes negative.
        val count = notificationUnreadCount.get()?.minus(1) ?: 0
        if (count >= 0) {
            notificationUnreadCount.set(count)
            action.value = NotificationViewAction.COUNT_NOTIFICATION_SUCCESSFULLY
        }
    }

    fun deleteAllNotification() {
        accountRepository.deleteAllNotification(PreferenceImpl.getUserId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(
                        onError = { this.handleNetworkException(it, false) },
                        onComplete = { },
                        onNext = {
                            getDataFromInit()
                        }
                )
    }

    fun deleteNotification(notificationId: String, position: Int) {
        accountRepository.deleteNotification(PreferenceImpl.getUserId(context), notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(
                        onError = { this.handleNetworkException(it, false) },
                        onComplete = { },
                        onNext = {
                            deletePosition = position
                            action.value = NotificationViewAction.DELETE_NOTIFICATION_SUCCESSFULLY
                            countUnreadNotification()
                        }
                )
    }

    fun getDataFromInit() {
        resetRequestParams()
        getListNotification()
        countUnreadNotification()
    }

    fun getListNotification() {
        // A page loads only when no list request holds the lock. A later page loads only while the
        // last response reported items remaining; the first page loads when remainingItem is -1;
        // 0 means every page is loaded, so the call does nothing.
        if ((remainingItem > 0 || remainingItem == -1) && !isLock) {
            isLock = true
            // pageIndex is raised before the request, so the first call after a reset asks for
            // page 1, with four times the common page size.
            accountRepository.getListNotification(PreferenceImpl.getUserId(context), ++pageIndex, CommonConstant.PAGE_SIZE * 4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        addToDispose(it)
                        showLoading()
                    }
                    .doOnTerminate {
                        hideLoading()
                        // The lock is released on both success and error, so a failed load does
                        // not block later calls.
                        isLock = false
                    }
                    .subscribeBy(
                            onError = {
                                this.handleNetworkException(it, false)
                                pageIndex--
                            },
                            onComplete = { },
                            onNext = {
                                notificationItems.value = it.data?.items
                                remainingItem = it.data?.remainingTotal!!
                            }
                    )
        }
    }

    fun readAllNotification() {
        accountRepository.readAllNotification(PreferenceImpl.getUserId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(
                        onError = { this.handleNetworkException(it, false) },
                        onComplete = {},
                        onNext = {
                            getDataFromInit()
                        }
                )
    }

    fun readNotification(notificationId: String) {
        accountRepository.readNotification(PreferenceImpl.getUserId(context), notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(
                        onError = { this.handleNetworkException(it, false) },
                        onComplete = { },
                        onNext = {
                            countUnreadNotification()
                        }
                )
    }

    fun resetDeletePosition() {
        deletePosition = -1
    }
}
