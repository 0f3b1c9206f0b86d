/*
 * Runs four repository calls for a discover screen: following a category, following a user,
 * loading discover articles and loading recommended users. Each call works on the IO scheduler and
 * delivers its results on the main thread. When a call starts it hands its subscription to
 * addToDispose and shows loading, hides loading when it ends, and sends errors to
 * handleNetworkException. On success it stores the result in a field and then posts a
 * DiscoverFragment2ViewAction to action, so an observer should read the matching field once that
 * action arrives.
 */
package com.melnevex.slothnews.ui.home.discovertab.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.category.FollowACategoryRequest
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleListResponse
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverRecommendUserListResponse
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.FollowUserResponse
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.home.discovertab.fragment.DiscoverFragment2ViewAction
import com.melnevex.slothnews.ui.mvbase.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList
import java.util.Queue

/**
 * The context is used only to read the user id for the recommendation request.
 */
class DiscoverGeneralViewModel(private val context: Context, private val articleRepository: ArticleRepository) : BaseViewModel() {

    /**
     * Holds the category id paired with a flag that is true only when the response status equals
     * 1. For example, status 1 gives (cateId, true), while status 0 or missing data gives (cateId,
     * false), and the success action is still posted.
     */
    var pairCategory: Pair<String, Boolean>? = null
        private set
    /**
     * Starts empty and holds the parentId of the most recent followUser response that carried
     * data.
     */
    private var mCategorySelectedId = ""
    val categorySelectedId: String
        get() = mCategorySelectedId
    /**
     * Holds the childId paired with the follow response, and stays null until a followUser
     * response carries data.
     */
    private var mFollowedUser: Pair<String, FollowUserResponse>? = null
    val followedUser: Pair<String, FollowUserResponse>?
        get() = mFollowedUser

    /**
     * Setting value must happen on the main thread, which observeOn(mainThread) ensures for each
     * onNext callback below.
     */
    var action = MutableLiveData<DiscoverFragment2ViewAction>()
        private set

    /**
     * getRecommendUserByCategoryIds adds one entry per response, and that entry may be null;
     * nothing in this class removes entries.
     */
    val idQueue: Queue<DiscoverRecommendUserListResponse?> = LinkedList()

    fun followACategory(userId: String, cateId: String) {
        // The category and user ids are sent both as call arguments and inside the request body.
        articleRepository.followACategory(categoryId = cateId, userId = userId, followACategoryRequest = FollowACategoryRequest(userId, cateId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The subscription is registered as soon as it starts, before any result
                    // arrives.
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    // doOnTerminate runs on both error and completion, so loading is hidden either
                    // way; it does not run when the subscription is disposed.
                    hideLoading()
                }
                .subscribeBy(
                        onError = {
                            handleNetworkException(it, skipError = false)
                        },
                        onComplete = {

                        },
                        onNext = {
                            pairCategory = Pair(cateId, it.data?.status == 1)
                            action.value = DiscoverFragment2ViewAction.FOLLOW_A_CATEGORY_SUCCESS
                        })

    }

    fun followUser(userId: String, followedUserId: String, parentId: String, childId: String) {
        articleRepository.followUser(userId, followedUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(
                        onError = {
                            handleNetworkException(it, skipError = false)
                        },
                        onComplete = {

                        },
                        onNext = {
                            it.data?.run {
                                // Both fields are updated before the action is posted, so an
                                // observer reading them on FOLLOW_USER_SUCCESS sees the new
                                // values. A response without data changes nothing and posts no
                                // action.
                                mCategorySelectedId = parentId

                                mFollowedUser = Pair(childId, this)
                                action.value = DiscoverFragment2ViewAction.FOLLOW_USER_SUCCESS
                            }
                        })
    }

    /**
     * Starts empty, and each successful response that carries data replaces the whole list.
     */
    var discoverArticles: List<DiscoverArticleListResponse> = emptyList()

    fun getDiscoverArticle() {
        articleRepository
                .getDiscoverArticles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                        onError = {
                            handleNetworkException(it, skipError = false)
                        },
                        onComplete = {

                        },
                        onNext = {
                            it.data?.let { data ->
                                discoverArticles = data.items
                                // This action is posted only when the response data is non-null.
                                action.value = DiscoverFragment2ViewAction.GET_DISCOVER_ARTICLES_SUCCESS
                            }
                        }
                )
    }

    /**
     * The categoryIds string is passed to the repository unchanged, together with the stored user
     * id.
     */
    fun getRecommendUserByCategoryIds(categoryIds: String) {
        articleRepository
                .getRecommendUsersByCategoryIds(userId = PreferenceImpl.getUserId(context), categoryIds = categoryIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(
                        onError = {
                            handleNetworkException(it, skipError = false)
                        },
                        onComplete = {

                        },
                        onNext = {
                            // first recommended category, or null when the response has none
                            val item = it.data?.categories?.getOrNull(0)
                            idQueue.add(item)
                            action.value = DiscoverFragment2ViewAction.GET_RECOMMEND_USERS_BY_CATEGORY_IDS

                        })
    }
}
