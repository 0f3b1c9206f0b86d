/*
 * Loads the terms a user must see, records acceptance and fetches the user's categories. Each
 * outcome is reported by setting termAction to a TermConditionAction value that the screen
 * observes. init picks the route: a logged-in flag leads to getUnAcceptTerms, anything else to
 * getActiveTerms. Each request runs on the io scheduler and switches to the main thread before
 * touching LiveData; it also hands its subscription to addToDispose and shows loading until it
 * terminates. Results are stored in the public list fields before the matching action is posted,
 * so observers can read them when the action arrives.
 */
package com.melnevex.slothnews.ui.term

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.remote.model.request.AcceptTermRequest
import com.melnevex.slothnews.data.remote.model.response.TermItem
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class TermConditionViewModel(
    val context: Context,
    private val mAccountRepository: AccountRepository,
    private val mArticleRepository: ArticleRepository
) :
    BaseViewModel() {

    /**
     * Set to true only by init; nothing here sets it back to false.
     */
    var isLogin: Boolean = false
    var termAction: MutableLiveData<TermConditionAction> = MutableLiveData()
    var unAcceptTerms: List<TermItem> = listOf()
    var activeTerms: List<TermItem> = listOf()
    var myCategories: List<CategoryItemResponse> = listOf()
    var isRequireAccept: Boolean = false

    /**
     * Only an exact match with CommonConstant.IS_LOGIN counts as logged in; null or any other
     * string falls through to the active-terms request.
     */
    fun init(isLogin: String?) {
        if (isLogin != null && isLogin == CommonConstant.IS_LOGIN) {
            this.isLogin = true
            getUnAcceptTerms()
        } else {
            getActiveTerms()
        }
    }

    @SuppressLint("CheckResult")
    fun acceptTerms(acceptTermRequest: AcceptTermRequest) {
        // A failure posts no action, so observers only ever see the success value from this call.
        mAccountRepository.acceptTerm(acceptTermRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it); showLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe({
                termAction.value = TermConditionAction.ACCEPT_TERM_SUCCESS

            }, {
                handleNetworkException(it, false)
            })
    }

    @SuppressLint("CheckResult")
    fun getActiveTerms() {
        mAccountRepository.getActiveTerms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it); showLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe({
                // An empty list is posted too, so the screen can close instead of staying blank.
                if (it.data != null) {
                    // The active-terms response carries its list in unacceptedTerms, and that list
                    // is stored as activeTerms.
                    activeTerms = it.data!!.unacceptedTerms
                    termAction.value = TermConditionAction.GET_ACTIVE_TERM_SUCCESS

                }
            }, {
                hideLoading()
                // Unlike acceptTerms, a failure here is also posted, so the screen can react to
                // it.
                termAction.value = TermConditionAction.GET_ACTIVE_TERM_FAILED
                handleNetworkException(it, false)
            })
    }

    @SuppressLint("CheckResult")
    fun getMyCategories(userId: String) {
        // The empty onError means a failed request leaves myCategories unchanged and posts no
        // action.
        mArticleRepository.getMyCategories(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it); showLoading() }
            .doOnTerminate { hideLoading() }.subscribeBy(
                onError = {

                },
                onComplete = {},
                onNext = {
                    myCategories = it.data!!.categories
                    termAction.value = TermConditionAction.GET_MY_CATEGORIES_SUCCESS
                }
            )

    }

    @SuppressLint("CheckResult")
    fun getUnAcceptTerms() {
        mAccountRepository.getUnacceptTerms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it); showLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe({
                // As with active terms, an empty list is posted too.
                if (it.data != null) {
                    unAcceptTerms = it.data!!.unacceptedTerms
                    termAction.value = TermConditionAction.GET_TERM_SUCCESS

                }
            }, {
                // This is posted before handleNetworkException, so observers learn of the failure
                // whatever that handler does.
                termAction.value = TermConditionAction.GET_TERM_FAILED
                handleNetworkException(it, false)
            })
    }
}
