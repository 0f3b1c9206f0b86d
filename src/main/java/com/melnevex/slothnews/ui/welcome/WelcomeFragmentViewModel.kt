/*
 * Runs the welcome screen's network calls with RxJava, doing the work on the io scheduler and
 * delivering results on the main thread. Each outcome is reported by setting action to a
 * WelcomeAction value. myCategories and loginRequireTerm hold data that the observer reads after
 * the matching action arrives. loginFB stores the returned tokens and then calls getUserProfile,
 * which saves the user and the language. Every subscription is passed to addToDispose, and the
 * loading indicator is hidden when a stream terminates.
 */
package com.melnevex.slothnews.ui.welcome

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.LoginFBRequest
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.DateTimeUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date

class WelcomeFragmentViewModel(
    val context: Context,
    private val mAccountRepository: AccountRepository,
    private val mArticleRepository: ArticleRepository
) : BaseViewModel() {

    /**
     * Observed by the view; as LiveData it keeps only the latest value, so a newer outcome
     * replaces one that has not been read yet.
     */
    var action = MutableLiveData<WelcomeAction>()

    /**
     * Filled by getMyCategories just before GET_MY_CATEGORIES_SUCCESS is posted, and stays empty
     * until then.
     */
    var myCategories: List<CategoryItemResponse> = emptyList()

    /**
     * Null until getUserProfile accepts a profile, then copied from that profile's
     * isRequireAcceptTerm.
     */
    var loginRequireTerm: Boolean? = null

    @SuppressLint("CheckResult")
    fun getActiveTerms() {
        showLoading()
        mAccountRepository.getActiveTerms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribe({ response ->
                response.data?.let {
                    // An action is posted only when data is non-null. A non-empty unacceptedTerms
                    // list means the user still has terms to accept.
                    action.value = if (it.unacceptedTerms.isNotEmpty()) {
                        WelcomeAction.GET_ACTIVE_TERMS_SUCCESS
                    } else {
                        WelcomeAction.TERM_LIST_EMPTY
                    }
                }
            }, { error ->
                action.value = WelcomeAction.GET_ACTIVE_TERMS_FAILED
                handleNetworkException(error, false)
            })
    }


    /**
     * Errors go only to handleNetworkException, and no failure action is posted, unlike in
     * getActiveTerms.
     */
    fun getMyCategories(userId: String) {
        showLoading()
        mArticleRepository.getMyCategories(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it) }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onNext = {
                    hideLoading()
                    myCategories = it.data!!.categories
                    action.value = WelcomeAction.GET_MY_CATEGORIES_SUCCESS
                },
                onError = {
                    handleNetworkException(it, false)
                },
                onComplete = {

                }
            )
    }

    /**
     * loginFB calls this only after it has saved the new tokens.
     */
    fun getUserProfile() {
        mAccountRepository.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate {
                hideLoading()
            }
            .subscribe({ response ->
                if (response.data != null && (response.statusCode == 200 || response.data.melnevexNumbericId != "")) {

                    // The profile is accepted when data is present and either the status is 200 or
                    // the numeric id is non-empty; otherwise nothing is saved or posted.
                    loginRequireTerm = response.data.isRequireAcceptTerm

                    // The language code is lowercased before it is saved, so "EN" is stored as
                    // "en".
                    PreferenceImpl.saveLanguageCode(
                        lang = response.data.languageCode.lowercase(),
                        context = context
                    )
                    PreferenceImpl.saveUser(response.data, context)

                    // Posted last, after both preferences are written, so the observer can read
                    // them.
                    action.value = WelcomeAction.GET_USER_PROFILE_SUCCESS
                }
            }, {
                handleNetworkException(it, false)
            })
    }

    /**
     * Sends the given access token, app id and expiry to the account repository and stores the
     * tokens it returns.
     */
    fun loginFB(token: String, expiredDate: Date, appID: String) {
        // The stored device id is sent with a "deva/" prefix.
        val deviceID = "deva/" + PreferenceImpl.getDeviceId(context)
        // The expiry is formatted with the yyyy-MM-dd'T'HH:mm:ss pattern. If that conversion
        // returns null, it throws before any request is made.
        mAccountRepository.loginFB(
            LoginFBRequest(
                deviceID = deviceID,
                facebookAppID = appID,
                facebookAccessToken = token,
               accessTokenExpired = DateTimeUtil.dateToTimestamp(expiredDate, "yyyy-MM-dd'T'HH:mm:ss")!!
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Registered for disposal as soon as the subscription starts.
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = { errorHandle ->
                    handleNetworkException(errorHandle, false)
                },
                onComplete = {

                },
                onNext = { response ->
                   PreferenceImpl.saveAccessToken(
                       context = context,
                       token = response.data?.tokenInfo?.accessToken!!,
                       refreshToken = response.data?.tokenInfo!!.refreshToken,
                       expireIn = response.data?.tokenInfo!!.expiresIn,
                       refreshExpireIn = response.data?.tokenInfo!!.refreshExpireIn
                   )
                   getUserProfile()
                }
            )
    }

}
