/*
 * Backs a screen that shows another user's profile, articles and recommended users, and lets the
 * viewer follow or report that user. Each public method starts one repository request on the io
 * scheduler and handles the result on the main thread, with the loading indicator shown while it
 * runs. On success it stores the payload in a public field and then posts an
 * OtherUserProfileAction, so observers of action read the matching field after the event. Article
 * paging shares pageIndex, mRemainingTotal and the inherited isLock flag, and
 * resetArticleRequestApi must run before paging restarts from the first page.
 */
package com.melnevex.slothnews.ui.otheruser

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.article.ReportArticleRequest
import com.melnevex.slothnews.data.remote.model.response.UserInforResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.FollowUserResponse
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.MoreUserInfoResponse
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.StringUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class OtherUserProfileViewModel(
    private val context: Context,
    private val articleRepository: ArticleRepository
) :
    BaseViewModel() {

    /**
     * A single event channel for every request; each success posts its own value, and three
     * methods also post RESOURCE_NOT_FOUND on an HTTP 404.
     */
    var action = MutableLiveData<OtherUserProfileAction>()
    /**
     * Holds only the most recent page, because each page replaces the value, so an observer that
     * wants the full list must append.
     */
    var articles = MutableLiveData<List<HomeArticleListResponseBy>>()
        private set
    /**
     * Incremented before each request, so the first call asks for page 1.
     */
    var pageIndex: Int = 0
        private set
    var userInfo: UserInforResponse? = null
    var moreUserInfo: MoreUserInfoResponse? = null
    /**
     * The list instance is kept and refilled in place by getRecommendUsers, so any holder of this
     * reference sees the new contents.
     */
    var recommendUsers: ArrayList<RecommendUserItem>? = arrayListOf()
    private var mFollowedUser: FollowUserResponse? = null
    // -1 until the first page has been loaded
    private var mRemainingTotal: Int = -1


    val followedUser: FollowUserResponse?
        get() = mFollowedUser

    fun followUser(userId: String, followedUserId: String) {
        // The response is stored in mFollowedUser before the action is posted, so followedUser is
        // current when observers react. Errors post no action.
        articleRepository.followUser(userId, followedUserId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = {
                    handleNetworkException(it, false)
                },
                onNext = {
                    mFollowedUser = it.data
                    action.value = OtherUserProfileAction.FOLLOW_USER_SUCCESS
                }
            )
    }

    fun getArticleByUser(userId: String) {
        // Loads only while items remain or before any page has arrived (-1), and never while a
        // request is in flight. Example: after a page reports remainingTotal 0, further calls do
        // nothing until resetArticleRequestApi.
        if ((mRemainingTotal > 0 || mRemainingTotal == -1) && !isLock) {
            isLock = true
            pageIndex += 1
            // Each page asks for twice CommonConstant.PAGE_SIZE items.
            articleRepository.getArticleByUser(userId, CommonConstant.PAGE_SIZE * 2, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                    // doOnTerminate runs after both success and error, so a failed page does not
                    // leave isLock set.
                    isLock = false
                }
                .subscribeBy(
                    onError = {
                        if (it is HttpException && it.code() == 404) {
                            this@OtherUserProfileViewModel.action.value =
                                OtherUserProfileAction.RESOURCE_NOT_FOUND
                        } else {
                            handleNetworkException(it, false)
                            // Steps the index back so the next call requests the same page again.
                            pageIndex--
                        }
                    },
                    onNext = {
                        it.data?.let {
                            // The server's remaining count decides whether the guard above allows
                            // another page.
                            mRemainingTotal = it.remainingTotal
                            articles.value = it.items
                        }
                    }
                )
        }
    }

    /**
     * The Disposable returned by subscribeBy is not kept here; the subscription is registered
     * through addToDispose in doOnSubscribe instead.
     */
    @SuppressLint("CheckResult")
    fun getMoreUserInfo(userId: String) {
        articleRepository.getMoreUserInfo(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = {
                    if (it is HttpException && it.code() == 404) {
                        this@OtherUserProfileViewModel.action.value =
                            OtherUserProfileAction.RESOURCE_NOT_FOUND
                    } else {
                        handleNetworkException(it, false)
                    }
                },
                onNext = {
                    moreUserInfo = it.data
                    this@OtherUserProfileViewModel.action.value = OtherUserProfileAction.GET_MORE_USER_INFO
                }
            )
    }

    fun getOtherUserInfo(userId: String) {
        articleRepository.getOtherUserDetail(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = {
                    handleNetworkException(it, false)
                },
                onNext = {
                    userInfo = it.data
                    action.value = OtherUserProfileAction.GET_OTHER_USER_INFO_SUCCESS
                }
            )
    }

    fun getRecommendUsers(watchingUserId: String) {
        // Sends the stored user id as the first argument when it is not null or empty, otherwise
        // watchingUserId. Example: with no stored id, both arguments are watchingUserId.
        articleRepository.getRecommendUsers(
            if (!StringUtil.isNullOrEmpty(PreferenceImpl.getUserId(context)))
                PreferenceImpl.getUserId(context) else watchingUserId, watchingUserId
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = {
                    if (it is HttpException && it.code() == 404) {
                        this@OtherUserProfileViewModel.action.value =
                            OtherUserProfileAction.RESOURCE_NOT_FOUND
                    } else {
                        handleNetworkException(it, false)
                    }
                },
                onNext = {
                    recommendUsers?.clear()
                    recommendUsers?.addAll(it.data!!.items)
                    action.value = OtherUserProfileAction.GET_RECOMMEND_USERS_SUCCESS
                }
            )
    }

    fun resetArticleRequestApi() {
        // Returns paging to its initial state so the next getArticleByUser passes the guard and
        // requests page 1. The articles value is left as it is.
        pageIndex = 0
        mRemainingTotal = -1
    }

    fun reportUser(type: Int, content: String, reportUserId: String) {
        // Loading is shown before the request is built, not in doOnSubscribe as in the other
        // methods; doOnTerminate still hides it.
        showLoading()
        articleRepository.reportUser(
            ReportArticleRequest(type, content),
            PreferenceImpl.getUserId(context) ?: "",
            reportUserId
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { addToDispose(it) }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = {
                    handleNetworkException(it, false)
                },
                onNext = {
                    action.value =
                        OtherUserProfileAction.REPORT_USER_SUCCESS
                }
            )
    }

}
