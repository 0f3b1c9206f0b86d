/*
 * Loads a category's articles page by page and lets the user follow that category. Both requests
 * run on the io scheduler and deliver on the main thread. Each request registers its disposable
 * and shows loading while it runs. Results go out through the action LiveData and the isFollow
 * observable. resetArticleFilter must run before loading, because discoverArticlesBy starts null
 * and the load only fills it through safe calls.
 */
package com.melnevex.slothnews.ui.home.discovertab.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.remote.model.request.category.FollowACategoryRequest
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.articledetail.CategoryInfo
import com.melnevex.slothnews.data.remote.model.response.category.FollowACategoryResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.data.remote.model.response.home.HomeResponse
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.home.discovertab.fragment.DiscoverFragment2ViewAction
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class DiscoverOtherFragmentViewModel(private val context: Context,
                                     private val articleRepository: ArticleRepository) : BaseViewModel() {

    /**
     * Observers react to each new value; only this class can replace the LiveData.
     */
    var action: MutableLiveData<DiscoverFragment2ViewAction> = MutableLiveData()
        private set
    var categoryInfo: CategoryInfo? = null
    /**
     * The getter is named getIsFollow for Java callers.
     */
    @get:JvmName("getIsFollow") var isFollow: ObservableField<Boolean> = ObservableField()
        private set
    var discoverArticlesBy: ArrayList<HomeArticleListResponseBy>? = null
    /**
     * Incremented before each request, so the first request after a reset asks for page 1.
     */
    private var mPageIndex = 0
    val pageIndex: Int
        get() = mPageIndex
    // -1 means nothing has been loaded yet
    private var mRemainingTotal = -1


    fun followACategory(userId: String, cateId: String) {
        articleRepository
            .followACategory(FollowACategoryRequest(userId, cateId), userId, cateId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = { handleNetworkException(it, false) },
                onNext = {
                    categoryInfo?.apply {
                        // Only a status of 1 counts as followed; any other or missing status gives
                        // false. The result is stored in categoryInfo and mirrored to the
                        // observable.
                        isFollow = it.data?.status == 1
                        this@DiscoverOtherFragmentViewModel.isFollow.set(isFollow)
                    }
                    action.value = DiscoverFragment2ViewAction.FOLLOW_A_CATEGORY_SUCCESS
                },
                onComplete = {})
    }


    /**
     * Each successful response replaces the list with only that page's items rather than appending
     * to it. It also refreshes categoryInfo and the follow state.
     */
    fun getDiscoverArticleByCateId(cateId: String) {
        if (mRemainingTotal > 0 || mRemainingTotal == -1) {
            // For example, with mPageIndex at 0 the request asks for page 1 with four times
            // PAGE_SIZE items. On error the index is decremented, so a retry asks for the same
            // page.
            articleRepository
                .getHomeArticleByCategoryId(cateId, CommonConstant.PAGE_SIZE * 4, ++mPageIndex)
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
                        mPageIndex--
                    },
                    onNext = {
                        discoverArticlesBy?.clear()
                        discoverArticlesBy?.addAll(it.data!!.articles.items)
                        categoryInfo = it.data?.categoryInfo
                        mRemainingTotal = it.data?.articles?.remainingTotal!!
                        isFollow.set(categoryInfo?.isFollow)
                        action.value = DiscoverFragment2ViewAction.GET_DISCOVER_ARTICLES_BY_ID_SUCCESS
                    },
                    onComplete = {})
        }
    }

    /**
     * Keeps the existing list instance if there is one, so holders of that reference see it
     * emptied.
     */
    fun resetArticleFilter() {
        mRemainingTotal = -1
        mPageIndex = 0
        if (discoverArticlesBy != null) {
            discoverArticlesBy?.clear()
        } else {
            discoverArticlesBy = ArrayList()
        }
    }
}
