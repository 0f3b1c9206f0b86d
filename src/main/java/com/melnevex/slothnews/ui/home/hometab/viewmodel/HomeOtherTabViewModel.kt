/*
 * Loads paged article lists for a home tab, either by category id or by type, and follows a
 * category, publishing results and outcome events through LiveData. The two loaders share the page
 * counter, the remaining total and the inherited isLock flag, so only one page load runs at a
 * time, and a reset starts again at page 1. Each request runs on the io scheduler and delivers on
 * the main thread, with loading shown from subscription until it terminates. Callers observe
 * getArticleBy and getAction, and read categoryInfo after a success event.
 */
package com.melnevex.slothnews.ui.home.hometab.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.remote.model.request.category.FollowACategoryRequest
import com.melnevex.slothnews.data.remote.model.response.articledetail.CategoryInfo
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.home.hometab.fragment.ForYouViewAction
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class HomeOtherTabViewModel(context: Context,
                            private val articleRepository: ArticleRepository) : BaseViewModel() {

    // -1 until the first page reports how many articles remain
    private var mRemainingTotal = -1
    /**
     * Number of the last page requested. It is pre-incremented before each request, so the first
     * request after a reset asks for page 1.
     */
    private var mPageIndex = 0
    private var action = MutableLiveData<ForYouViewAction>()
    private var articlesBy = MutableLiveData<List<HomeArticleListResponseBy>>()

    /**
     * Overwritten by each successful page. It stays null before the first page or when the
     * response carries no category info.
     */
    var categoryInfo: CategoryInfo? = null

    /**
     * Returns paging to its initial state, so the next load requests page 1 and passes the
     * remaining-total check.
     */
    private fun resetFilterArticleByType() {
        mPageIndex = 0
        mRemainingTotal = -1
    }

    /**
     * On success this posts UN_FOLLOW_CATEGORY_SUCCESS to action. Errors go to
     * handleNetworkException with false, and loading is hidden on either outcome.
     */
    fun followACategory(userId: String, cateId: String) {
        val body = FollowACategoryRequest(userId, cateId)

        val followACategory = articleRepository
                .followACategory(body, userId, cateId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The subscription is registered through addToDispose before any work starts.
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
        followACategory.subscribeBy(
                onNext = {
                    this.action.value = ForYouViewAction.UN_FOLLOW_CATEGORY_SUCCESS
                },
                onError = { handleNetworkException(it, false) },
                onComplete = { }
        )
    }

    fun getArticleBy(): MutableLiveData<List<HomeArticleListResponseBy>> {
        return articlesBy
    }

    /**
     * Calls are ignored while a page load is in flight. Each request asks for PAGE_SIZE * 4 items.
     */
    fun getHomeArticleByCateId(cateId: String, isReset: Boolean) {
        if (isLock) {
            return
        }
        if (isReset) {
            resetFilterArticleByType()
        }

        // Example: before any page loads, the remaining total is -1, so the first call proceeds.
        // If page 1 reports 12 remaining, the next call fetches page 2. Once 0 is reported, calls
        // do nothing until a reset.
        if (mRemainingTotal > 0 || mRemainingTotal == -1) {
            isLock = true
            val articles = articleRepository
                    .getHomeArticleByCategoryId(cateId, CommonConstant.PAGE_SIZE * 4, ++mPageIndex)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        addToDispose(it)
                        showLoading()
                    }
                    .doOnTerminate {
                        hideLoading()
                        // doOnTerminate runs on both completion and error, so a failed page does
                        // not leave later calls locked out.
                        isLock = false
                    }
            // Page 1 replaces articlesBy and later pages append to it, so it holds every row
            // loaded so far.
            articles.subscribeBy(
                    onNext = {
                        this.articlesBy.value = if (mPageIndex == 1) it.data!!.articles.items else articlesBy.value.orEmpty() + it.data!!.articles.items
                        this.categoryInfo = it.data?.categoryInfo
                        this.mRemainingTotal = it.data?.articles?.remainingTotal!!
                        this.action.value = ForYouViewAction.GET_ARTICLE_BY_TYPE_SUCCESS
                    },
                    onError = { handleNetworkException(it, false) },
                    onComplete = { }
            )
        }
    }

    /**
     * Mirrors getHomeArticleByCateId but filters by type. Both loaders share the same paging
     * fields, so pass isReset true to start a fresh list.
     */
    fun getHomeArticleByType(type: String, isReset: Boolean) {
        if (isLock) {
            return
        }
        if (isReset) {
            resetFilterArticleByType()
        }

        if (mRemainingTotal > 0 || mRemainingTotal == -1) {
            isLock = true
            val articles = articleRepository
                    .getHomeArticleByType(type, CommonConstant.PAGE_SIZE * 4, ++mPageIndex)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        addToDispose(it)
                        showLoading()
                    }
                    .doOnTerminate {
                        hideLoading()
                        isLock = false
                    }
            // Page 1 replaces the list and later pages are appended to it. The remaining total
            // read from this response decides whether another page may be requested.
            articles.subscribeBy(
                    onNext = {
                        this.articlesBy.value = if (mPageIndex == 1) it.data!!.articles.items else articlesBy.value.orEmpty() + it.data!!.articles.items
                        this.categoryInfo = it.data?.categoryInfo
                        this.mRemainingTotal = it.data?.articles?.remainingTotal!!
                        this.action.value = ForYouViewAction.GET_ARTICLE_BY_TYPE_SUCCESS
                    },
                    onError = { handleNetworkException(it, false) },
                    onComplete = { }
            )
        }
    }

    fun getAction(): MutableLiveData<ForYouViewAction> {
        return action
    }

    /**
     * Returns 0 before any load or after a reset, and 1 once the first request has started.
     */
    fun getPageIndex(): Int {
        return mPageIndex
    }
}
