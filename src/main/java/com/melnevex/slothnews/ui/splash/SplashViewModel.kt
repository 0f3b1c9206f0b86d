/*
 * Runs the splash screen's startup network calls and reports each outcome through a single
 * LiveData of SplashAction values. Each call runs on the io scheduler and is observed on the main
 * thread. Each one also registers its Disposable through addToDispose and shows the loading
 * indicator around the request. On success, results are saved to PreferenceImpl or kept in public
 * fields (loginRequireTerm, myCategories) before the matching action is posted, so observers can
 * read them when the action arrives. Errors are passed to handleNetworkException with false.
 */
package com.melnevex.slothnews.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.RefreshTokenRequest
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.RefreshTokenResponse
import com.melnevex.slothnews.data.remote.model.response.UserInforResponse
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.model.response.category.CategoryResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SplashViewModel(
    val context: Context,
    private val mAccountRepository: AccountRepository,
    private val mArticleRepository: ArticleRepository) : BaseViewModel() {
    var message = ""
    private var refreshToken = ""
    /**
     * Null until getUserInfo succeeds, then holds the server's isRequireAcceptTerm flag.
     */
    var loginRequireTerm: Boolean? = null
    /**
     * Values are assigned with .value, which LiveData only accepts on the main thread, so every
     * call uses observeOn(mainThread).
     */
    var action = MutableLiveData<SplashAction>()
    /**
     * Stays empty until getMyCategories succeeds.
     */
    var myCategories = listOf<CategoryItemResponse>()

    fun setRefreshToken(e: String) {
        refreshToken = e
    }

    @SuppressLint("CheckResult")
    fun getMyCategories(userId: String) {
        // Shown before subscribing, and doOnTerminate hides it on both success and error.
        showLoading()
        mArticleRepository.getMyCategories(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it) }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = {
                    handleNetworkException(it, false)
                },
                onComplete = {
                },
                onNext = {
                    hideLoading()
                    myCategories = it.data!!.categories
                    action.value = SplashAction.GET_MY_CATEGORIES_SUCCESS
                }
            )
    }

    @SuppressLint("CheckResult")
    fun getUserInfo() {
        mAccountRepository.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribe({
                // A response counts as success when it has data and either a 200 status or a
                // non-empty melnevexNumbericId.
                if (it.data != null && (it.statusCode == 200 || it.data.melnevexNumbericId != "")) {
                    loginRequireTerm = it.data.isRequireAcceptTerm
                    PreferenceImpl.saveUser(it.data, context)
                    // The language code is stored in lower case, for example "EN" is saved as
                    // "en".
                    PreferenceImpl.saveLanguageCode(it.data.languageCode!!.lowercase(), context)
                    action.value = SplashAction.GET_USER_INFO_SUCCESS
                } else {
                    action.value = SplashAction.GET_USER_INFO_FAILED
                }
            }, {
                action.value = SplashAction.GET_USER_INFO_FAILED
                handleNetworkException(it, false)
            })
    }

    @SuppressLint("CheckResult")
    fun refreshToken(refToken: String) {
        mAccountRepository.refreshToken(RefreshTokenRequest(refToken))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
          .subscribe({
              // When data is null nothing is posted, so observers receive neither
              // REFRESH_TOKEN_SUCCESS nor REFRESH_TOKEN_FAILED.
              if (it.data != null) {
                  // Saves the new token pair and both expiry values together before signalling
                  // success.
                  PreferenceImpl.saveAccessToken(it.data.accessToken,
                      it.data.refreshToken,
                      it.data.expiresIn,
                      it.data.refreshExpiresIn,
                      context)
                  action.value = SplashAction.REFRESH_TOKEN_SUCCESS
              }

          },{
              action.value = SplashAction.REFRESH_TOKEN_FAILED
              handleNetworkException(it, false)
          })
    }
}
