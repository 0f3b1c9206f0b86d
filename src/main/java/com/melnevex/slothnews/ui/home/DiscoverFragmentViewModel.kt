/*
 * Drives the discover screen: it loads categories, discover articles, category article pages, the
 * user's own categories and recommended users, and it follows categories and users. Each request
 * runs on the io scheduler, delivers results on the main thread and registers its subscription
 * through addToDispose. Results are stored in public fields first, and then a
 * DiscoverCategoryAction is posted to `action`, so observers read the matching field when that
 * action arrives. Paging state is shared only by getDiscoverArticleByCateId and
 * resetArticleFilter. Follow-user results are read through getCategoryPosition and getFollowedUser
 * after FOLLOW_USER_SUCCESS.
 */
package com.melnevex.slothnews.ui.home

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.category.FollowACategoryRequest
import com.melnevex.slothnews.data.remote.model.response.articledetail.CategoryInfo
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleListResponse
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverRecommendUserResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.FollowUserResponse
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.home.action.DiscoverCategoryAction
import com.melnevex.slothnews.ui.mvbase.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList
import java.util.Queue

class DiscoverFragmentViewModel(context: Context,
                                articleRepository: ArticleRepository)
    : BaseViewModel() {

    private val mArticleRepository = articleRepository
    var discoverArticles: List<DiscoverArticleListResponse> =
            emptyList()
    var categories: List<CategoryItemResponse> = emptyList()
    var myCategories: List<CategoryItemResponse> = emptyList()
    /**
     * The one event channel for every request. The value is set on the main thread only after the
     * related field has been updated.
     */
    var action: MutableLiveData<DiscoverCategoryAction> = MutableLiveData()
    /**
     * Holds only the most recent page, because each successful load clears it before adding the
     * new items.
     */
    var discoverArticlesBy = arrayListOf<HomeArticleListResponseBy>()
    /**
     * Incremented before each category request, so the first request asks for page 1. It is
     * decremented again if that request fails.
     */
    private var mPageIndex: Int = 0
    // -1 means no page has been loaded yet
    private var mRemainingTotal: Int = -1
    var recommendUsers: DiscoverRecommendUserResponse? = null
    /**
     * Stays -1 until a follow succeeds, and is then set together with mFollowedUser.
     */
    private var mCategoryPosition: Int = -1
    var categoryInfo: CategoryInfo? = null
    private val mContext = context

    /**
     * Each successful recommend-user response appends the requested id string paired with the
     * users of the first returned category. Nothing in this class removes entries, so readers get
     * them in arrival order.
     */
    val idQueue: Queue<Pair<String, List<RecommendUserItem>>> = LinkedList()


    @SuppressLint("CheckResult")
    fun getAllCategories() {

        showLoading()
        // The `categories` field and the action are updated only when the emission carries
        // non-null data. An emission with null data hides the loader and changes nothing else.
        mArticleRepository
                .getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { addToDispose(it) }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                        onError = {
                            hideLoading()
                            handleNetworkException(it, false)
                        },
                        onComplete = { },
                        onNext = {

                            if (it.data != null) {
                                hideLoading()
                                categories = it.data!!.categories
                                this.action.value = DiscoverCategoryAction.GET_CATEGORY_SUCCESS
                            }
                        })

    }

    @SuppressLint("CheckResult")
    fun followACategory(userId: String, cateId: String) {
        // Only signals success, with no field updated, so observers must refresh any state they
        // need themselves.
        mArticleRepository
                .followACategory(FollowACategoryRequest(userId, cateId), userId, cateId)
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
                        onComplete = { },
                        onNext = {
                            this.action.value = DiscoverCategoryAction.FOLLOW_A_CATEGORY_SUCCESS
                        })

    }

    /**
     * The two positions are only carried through. parentPosition is stored as the category
     * position, and childPosition is paired with the response. If the response has null data,
     * neither is stored and no action fires.
     */
    fun followUser(userId: String, followedUserId: String, parentPosition: Int, childPosition: Int) {
        mArticleRepository
                .followUser(userId, followedUserId)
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
                        onComplete = { },
                        onNext = {
                            it.data?.let {
                                mCategoryPosition = parentPosition
                                mFollowedUser = Pair(childPosition, it)
                                this.action.value = DiscoverCategoryAction.FOLLOW_USER_SUCCESS
                            }

                        })
    }

    fun getCategoryPosition(): Int {
        return mCategoryPosition
    }

    /**
     * Pair of the child position passed to followUser and the server's follow response. It is null
     * until the first successful follow.
     */
    private var mFollowedUser: Pair<Int, FollowUserResponse>? = null

    fun getFollowedUser(): Pair<Int, FollowUserResponse>? {
        return mFollowedUser
    }


    @SuppressLint("CheckResult")
    fun getDiscoverArticle() {

        showLoading()
        // Replaces `discoverArticles` completely on each success, and the code expects `data` to
        // be non-null.
        mArticleRepository
                .getDiscoverArticles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { addToDispose(it) }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                        onError = {
                            hideLoading()
                            handleNetworkException(it, false)
                        },
                        onComplete = { },
                        onNext = {

                            hideLoading()

                            discoverArticles = it.data!!.items
                            this.action.value = DiscoverCategoryAction.GET_DISCOVER_ARTICLES_SUCCESS
                        })

    }

    @SuppressLint("CheckResult")
    fun getDiscoverArticleByCateId(cateId: String) {
        // A value of -1 means nothing has loaded yet, and a positive value means more items
        // remain. For example, after a reset the first call sends page 1 with mRemainingTotal at
        // -1. If that response reports remainingTotal 0, later calls do nothing until
        // resetArticleFilter runs. If the request fails, mPageIndex returns to 0, so a retry asks
        // for page 1 again.
        if (mRemainingTotal > 0 || mRemainingTotal == -1) {
            // Requests twice CommonConstant.PAGE_SIZE items per page, and categoryInfo is replaced
            // by each page's value.
            mArticleRepository
                    .getHomeArticleByCategoryId(cateId, CommonConstant.PAGE_SIZE * 2, ++mPageIndex)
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
                                mPageIndex -= 1
                            },
                            onComplete = { },
                            onNext = {
                                discoverArticlesBy.clear()
                                discoverArticlesBy.addAll(it.data!!.articles.items)
                                categoryInfo = it.data!!.categoryInfo
                                mRemainingTotal = it.data!!.articles.remainingTotal
                                this.action.value = DiscoverCategoryAction.GET_DISCOVER_ARTICLES_BY_ID_SUCCESS
                            })
        }

    }

    @SuppressLint("CheckResult")
    fun getMyCategories(userId: String) {
        // Errors here are swallowed and no action is posted, so callers only see `myCategories`
        // change when a later read happens after success.
        mArticleRepository
                .getMyCategories(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                        onError = {

                        },
                        onComplete = { },
                        onNext = {
                            myCategories = it.data!!.categories
                        })

    }

    /**
     * Call this before loading a different category. Otherwise the page index continues from the
     * previous category, and a remaining total of 0 would block the new category from loading.
     */
    fun resetArticleFilter() {
        mRemainingTotal = -1
        mPageIndex = 0
        discoverArticlesBy.clear()
    }

    /**
     * The user id comes from stored preferences, not from the caller. Only the first category in
     * the response contributes to idQueue, while the whole response is kept in recommendUsers.
     */
    fun getRecommendUserByCategoryIds(categoryIds: String) {
        showLoading()
        mArticleRepository
                .getRecommendUsersByCategoryIds(PreferenceImpl.getUserId(mContext), categoryIds)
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
                        onComplete = { },
                        onNext = {

                            this.recommendUsers = it.data!!
                             idQueue.add(Pair(categoryIds, it.data!!.categories[0].recommendUsers?.items!!))
                            this.action.value = DiscoverCategoryAction.GET_RECOMMEND_USERS_BY_CATEGORY_IDS
                        })

    }
}
