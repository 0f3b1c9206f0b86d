/*
 * Checks the registration form and, only when email, password and confirmation all pass, creates
 * the account through the repository and stores the returned tokens and user identity in
 * preferences. Results go to the action LiveData, which one click may set several times; each
 * setValue reaches active observers at once, so they see every value in turn. The lock from
 * BaseViewModel is released on the invalid-format branches and when the request ends.
 */
package com.melnevex.slothnews.ui.register

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.CreateAccountRequest
import com.melnevex.slothnews.data.remote.repository.RegisterRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ValidationUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegisterFragmentViewModel (val context: Context, private val mRegisterRepository: RegisterRepository): BaseViewModel(){


    var email: String = ""
    var password: String = ""
    var confirmPassword: String = ""
    var isEmailValid: Boolean = false
    var isPasswordValid: Boolean = false
    var isConfirmPasswordValid: Boolean = false
    var message: String = ""
    /**
     * Takes both the validation results and the account creation outcome.
     */
    var action: MutableLiveData<RegisterAction> = MutableLiveData()

    @SuppressLint("CheckResult")
    fun registerClick(){
        // Posted first so each click starts from a clean state before any errors are set.
        action.value = RegisterAction.NO_ERRORS
        // Each press checks the fields afresh, so an earlier valid entry doesn't count now.
        isEmailValid = false
        isPasswordValid = false
        isConfirmPasswordValid = false

        // All three fields are checked with no early return, so the last failing field leaves the
        // final value; with every field empty, the posts are EMAIL_REQUIRED, PASSWORD_REQUIRED,
        // then CONFIRM_PASSWORD_REQUIRED.
        if (StringUtil.isNullOrEmpty(email)) {
            action.value = RegisterAction.EMAIL_REQUIRED
        } else if (!ValidationUtil.isEmailValid(email)) {
            action.value = RegisterAction.EMAIL_INVALID
            isLock = false
        } else {
            isEmailValid = true
        }

        if (StringUtil.isNullOrEmpty(password)) {
              action.value = RegisterAction.PASSWORD_REQUIRED
        } else if (!ValidationUtil.isPasswordValid(password)) {
            action.value = RegisterAction.PASSWORD_INVALID
            isLock = false
        } else {
            isPasswordValid = true
        }

        if (StringUtil.isNullOrEmpty(confirmPassword)) {
            action.value = RegisterAction.CONFIRM_PASSWORD_REQUIRED
        } else if (!ValidationUtil.isPasswordValid(confirmPassword)) {
            action.value = RegisterAction.CONFIRM_PASSWORD_INVALID
            isLock = false
        } else if (!ValidationUtil.isPasswordMatch(password, confirmPassword)) {
            action.value = RegisterAction.PASSWORD_NOT_MATCH
            isLock = false

        } else {
            isConfirmPasswordValid = true

        }

        // The request goes out only when all three flags were set true by this click.
        if (isEmailValid && isPasswordValid && isConfirmPasswordValid){

            // Loading is shown before subscribing, and each result branch below hides it.
            showLoading()

            // The stored device id is sent with the prefix "deva/" in front.
            val deviceId =
                "deva/" + PreferenceImpl.getDeviceId(
                    context
                )
            // Manufacturer and model are joined with one space.
            val deviceName =
                Build.MANUFACTURER + " " + Build.MODEL

            // Term ids saved in preferences go with the credentials in the request.
            mRegisterRepository.createAccount(CreateAccountRequest(email, password, "App", null, deviceId, deviceName, null, PreferenceImpl.getListTermIds(context)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    addToDispose(
                        disposable
                    )
                }
                .subscribe({response ->
                    // With null data, no action is set; loading is hidden and the lock released.
                    hideLoading()
                    if(response.data != null){
                        // The tokens and the user identity are saved before success is posted, so
                        // an observer acting on CREATE_ACCOUNT_SUCCESS can already read them.
                        PreferenceImpl.saveAccessToken(
                            response.data.tokenInfo.accessToken,
                            response.data.tokenInfo.refreshToken,
                            response.data.tokenInfo.expiresIn,
                            response.data.tokenInfo.refreshExpiresIn,
                            context
                        )
                        PreferenceImpl.saveUserDisplayName(response.data.displayName, context)
                        // ProfileRegisterFragmentViewModel.updateUserInfo reads this id and the
                        // display name saved above.
                        PreferenceImpl.saveUserId(response.data.id, context)
                        PreferenceImpl.saveUserStatus(response.data.status, context)
                        action.value = RegisterAction.CREATE_ACCOUNT_SUCCESS
                    }
                    isLock = false
                }, {throwable ->
                    hideLoading()
                    isLock = false
                    // A failure posts no CREATE_ACCOUNT_FAILED value here; reporting is left to
                    // the shared network error handling.
                    handleNetworkException(throwable, false)
                })
        }

    }

}
