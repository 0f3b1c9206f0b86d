/*
 * Checks an entered email address and sends a forgot-password request. forgotPassword first posts
 * NO_ERROR, then posts a validation error or starts the request. The request runs on the IO
 * scheduler, and its result arrives on the main thread. The outcome is posted to action as success
 * or failure, and loading is hidden in both branches.
 */
package com.melnevex.slothnews.ui.forgot

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.data.remote.model.request.ForgotPasswordRequest
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ValidationUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForgotPasswordViewModel(val context: Context,
                                  private val mAccountRepository: AccountRepository
) :
    BaseViewModel() {

    /**
     * Must be set before forgotPassword is called, since that method reads it directly.
     */
    var email: String = ""
    private var password: String = ""
    var message: String = ""
    var action: MutableLiveData<ForgotPasswordAction> = MutableLiveData()

    fun forgotPassword() {
        // Every call replaces the previous outcome with NO_ERROR before validation or the request
        // posts a new one.
        action.value = ForgotPasswordAction.NO_ERROR
        when {
            // The checks run in order. An empty email gives EMAIL_REQUIRED and never reaches the
            // format check, while a non-empty value that ValidationUtil rejects gives
            // EMAIL_INVALID.
            StringUtil.isNullOrEmpty(email) -> {
                action.value = ForgotPasswordAction.EMAIL_REQUIRED
            }
            !ValidationUtil.isEmailValid(email) -> {
                action.value = ForgotPasswordAction.EMAIL_INVALID
            }
            else -> {
                // Loading is shown before subscribing, so each result callback below must hide it.
                showLoading()
                mAccountRepository.forgotPassword(ForgotPasswordRequest(email))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        addToDispose(it)
                    }
                    .subscribe ({
                        // Loading is hidden on every response; success is posted only when the
                        // response carries data, otherwise failure is posted.
                        hideLoading()
                        if (it.data != null) {
                            action.value = ForgotPasswordAction.FORGOT_PASSWORD_SUCCESS
                        } else {
                            action.value = ForgotPasswordAction.FORGOT_PASSWORD_FAILED
                        }
                    }, {
                        // On error, FORGOT_PASSWORD_FAILED is posted before the base handler
                        // processes the exception.
                        hideLoading()
                        action.value = ForgotPasswordAction.FORGOT_PASSWORD_FAILED
                        handleNetworkException(it, false)
                    })
            }
        }
    }
}
