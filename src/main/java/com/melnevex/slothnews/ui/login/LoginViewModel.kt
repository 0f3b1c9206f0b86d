/*
 * Drives sign-in: loginClick checks the entered email and password, posts a validation outcome to
 * action and, when both pass, sends a login request. If that request returns an access token, the
 * tokens are saved and getUserProfile is called. getUserProfile stores the user and language code,
 * starts the push-token upload and posts a profile result. Each network call subscribes on the io
 * scheduler, delivers on the main thread, registers its disposable with addToDispose and calls
 * hideLoading when it terminates. getMyCategories stands apart and posts GET_MY_CATEGORIES_SUCCESS
 * once the user's categories are stored.
 */
package com.melnevex.slothnews.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.google.firebase.messaging.FirebaseMessaging
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.LoginRequest
import com.melnevex.slothnews.data.remote.model.request.notification.TokenRequest
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ValidationUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class LoginViewModel(
        val context: Context,
        internal val accountRepository: AccountRepository,
        private val mArticleRepository: ArticleRepository
) : BaseViewModel() {

    /**
     * Both flags are reset at the start of each loginClick, and the login request is sent only
     * when both end up true.
     */
    var isEmailValid = false
    var isPasswordValid = false
    /**
     * Stays null until a profile is accepted, then holds that user's isRequireAcceptTerm value.
     */
    var loginRequireTerm: Boolean? = null
    lateinit var email: String
    lateinit var password: String
    lateinit var message: String
    /**
     * Every write uses setValue, which must run on the main thread, so each result is observed on
     * AndroidSchedulers.mainThread() before it is posted here.
     */
    lateinit var action: MutableLiveData<LoginAction>
    lateinit var myCategories: List<CategoryItemResponse>

    /**
     * Assigns every lateinit field at construction, so reading them before any call cannot throw
     * UninitializedPropertyAccessException.
     */
    init {
        email = ""
        password = ""
        message = ""
        action = MutableLiveData()
        myCategories = listOf()
    }

    /**
     * Fetches the Firebase messaging token asynchronously and sends it only in the success
     * listener, so if the token lookup fails nothing is sent; upload errors go to
     * handleNetworkException.
     */
    private fun sendToken2Server() {
        val firebaseInstanceId = FirebaseMessaging.getInstance()
        firebaseInstanceId.token.addOnSuccessListener {
            Timber.d("=== send token : $it")
            accountRepository.sendTokenToServer(PreferenceImpl.getUserId(context), TokenRequest(it, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable ->
                        addToDispose(disposable)
                        showLoading()
                    }
                    .doOnTerminate { hideLoading() }.subscribeBy(
                            onError = { throwable ->
                                handleNetworkException(throwable, false)
                            },
                            onComplete = { },
                            onNext = { }
                    )
        }
    }

    /**
     * showLoading runs before subscribing, and hideLoading runs both in onNext and again when the
     * stream terminates.
     */
    @SuppressLint("CheckResult")
    fun getMyCategories(userId: String) {
        showLoading()
        // If data is null, the !! throws inside onNext. RxJava routes that to onError, where it is
        // handled like a network failure.
        mArticleRepository.getMyCategories(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> addToDispose(disposable) }
                .doOnTerminate { hideLoading() }.subscribeBy(
                        onError = { throwable ->
                            handleNetworkException(throwable, false)
                        },
                        onNext = {
                            hideLoading()
                            myCategories = it.data!!.categories
                            action.value = LoginAction.GET_MY_CATEGORIES_SUCCESS
                        },
                        onComplete = { }
                )
    }

    @SuppressLint("CheckResult")
    fun getUserProfile() {
        accountRepository.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate { hideLoading() }

                .subscribe(
                        {
                            // A null data emits the failure action. Otherwise
                            // either a 200 status or a non-empty melnevexNumbericId is enough to
                            // accept the profile.
                            val userInfo = it.data
                            // Accepts the profile when data is present and either test holds:
                            // status 500 with a non-empty id passes, status 200 with an empty id
                            // passes, and null data always fails.
                            if (userInfo != null && (it.statusCode == 200
                                    || userInfo.melnevexNumbericId != "")) {
                                loginRequireTerm = userInfo.isRequireAcceptTerm
                                // Stored lowercased, so a code of "EN" is saved as "en".
                                val language = userInfo.languageCode.lowercase()
                                PreferenceImpl.saveLanguageCode(language, context)
                                PreferenceImpl.saveUser(userInfo, context)
                                // Runs after saveUser, and sendToken2Server reads the user id
                                // through PreferenceImpl.getUserId.
                                sendToken2Server()
                                // Posted as soon as the token upload is started, before that
                                // upload or the token lookup finishes.
                                action.value = LoginAction.GET_USER_PROFILE_SUCCESS
                            } else {
                                action.value = LoginAction.GET_USER_PROFILE_FAILED
                            }
                        },
                        {
                            // The failure action is posted before the exception is handled.
                            action.value = LoginAction.GET_USER_PROFILE_FAILED
                            handleNetworkException(it, false)
                        }
                )
    }

    @SuppressLint("CheckResult")
    fun loginClick() {
        // Each click starts from NO_ERRORS, and every later check overwrites it. If both fields
        // fail, the password outcome replaces the email one: an empty email with an invalid
        // password ends as PASSWORD_INVALID.
        action.value = LoginAction.NO_ERRORS
        isEmailValid = false
        isPasswordValid = false
        if (StringUtil.isNullOrEmpty(email)) {
            action.value = LoginAction.EMAIL_REQUIRED
        } else {
            if (ValidationUtil.isEmailValid(email)) {
                isEmailValid = true
            } else {
                action.value = LoginAction.EMAIL_INVALID
            }
        }

        if (StringUtil.isNullOrEmpty(password)) {
            action.value = LoginAction.PASSWORD_REQUIRED
        } else {
            if (ValidationUtil.isPasswordValid(password)) {
                isPasswordValid = true
            } else {
                action.value = LoginAction.PASSWORD_INVALID
            }
        }

        // Login runs only when both flags are true, i.e. both entries of this click are valid.
        if (isEmailValid && isPasswordValid) {
            // The stored device id gets a "deva/" prefix, so an id of abc becomes "deva/abc".
            val deviceID = "deva/${PreferenceImpl.getDeviceId(context)}"
            // Combines manufacturer and model, for example "Google Pixel 7".
            val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
            // The !! throws at once if the repository returns no observable, before anything is
            // subscribed.
            accountRepository.login(LoginRequest(email, password, "App", null, deviceID, deviceName, null))!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable ->
                        addToDispose(disposable)
                        showLoading()
                    }
                    .doOnTerminate { hideLoading() }.subscribeBy(
                            onError = { throwable ->
                                handleNetworkException(throwable, false)
                            },
                            onNext = {
                                if (it.data != null && !StringUtil.isNullOrEmpty(it.data.accessToken)) {
                                    // The tokens are saved before getUserProfile is chained, so
                                    // the profile fetch starts only after a login response that
                                    // carries an access token.
                                    PreferenceImpl.saveAccessToken(
                                            it.data.accessToken,
                                            it.data.refreshToken,
                                            it.data.expiresIn,
                                            it.data.refreshExpireIn, context
                                    )
                                    getUserProfile()
                                } else {
                                    // Posted only for a response without an access token;
                                    // transport errors go to handleNetworkException and post no
                                    // action.
                                    action.value = LoginAction.LOGIN_FAILED
                                }
                            },
                            onComplete = { }
                    )
        }
    }
}
