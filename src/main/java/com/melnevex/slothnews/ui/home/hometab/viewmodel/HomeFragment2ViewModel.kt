/*
 * Loads the home screen's article pages and category list, then reports each success to the
 * observing screen through the `action` LiveData. Both article loaders share `mPageIndex`,
 * `mRemainingTotal` and `articlesBy`, so moving between a category and a type should pass
 * `isReset` true first. Loaded pages are also copied into `articleMap` under a key. Each network
 * call works on the io scheduler, delivers results on the main thread, registers its disposable
 * and shows loading until it ends.
 */
package com.melnevex.slothnews.ui.home.hometab.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.articledetail.CategoryInfo
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.home.hometab.HomeFragmentViewAction
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.StringUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class HomeFragment2ViewModel(
    private val mContext: Context,
    private val articleRepository: ArticleRepository
) : BaseViewModel() {

    /**
     * Replaced by the latest successful article page of either loader.
     */
    var categoryInfo: CategoryInfo? = null
    /**
     * Page last requested. It is increased before each call, so the first call after a reset asks
     * for page 1, and decreased on error so the next call retries that page.
     */
    private var mPageIndex: Int = 0

    var categories: ArrayList<CategoryItemResponse> = ArrayList()
    var articles: ArrayList<HomeArticleListResponse> = ArrayList()
    val action = MutableLiveData<HomeFragmentViewAction>()
    var articlesBy: ArrayList<HomeArticleListResponseBy> = ArrayList()
    /**
     * Keyed by category id, or by "1"/"2" for types. Each value is a separate list copied from
     * `articlesBy` at that moment, so later changes to `articlesBy` don't alter it.
     */
    var articleMap: HashMap<String, List<HomeArticleListResponseBy>> = hashMapOf()
        private set
    /**
     * -1 means nothing has loaded yet and lets the first call through. Once a response reports 0,
     * both loaders do nothing until a reset.
     */
    private var mRemainingTotal = -1

    private fun resetFilterArticleByType() {
        mPageIndex = 0
        mRemainingTotal = -1
        articlesBy.clear()
    }


    /**
     * Appends each page to `articlesBy`, so `articleMap[cateId]` grows to hold every page loaded
     * so far. It asks for twice `CommonConstant.PAGE_SIZE` items per page.
     */
    fun getHomeArticleByCateId(cateId: String, isReset: Boolean) {
        if (isReset) {
            resetFilterArticleByType()
        }

        // For example, with 5 items remaining the next page is requested, but with 0 remaining the
        // call returns at once without signalling anything.
        if (mRemainingTotal > 0 || mRemainingTotal == -1) {
            articleRepository.getHomeArticleByCategoryId(
                cateId,
                CommonConstant.PAGE_SIZE * 2,
                ++mPageIndex
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Registering here lets `BaseViewModel` dispose the call. `hideLoading` runs
                    // on both completion and error.
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                    onError = {
                        handleNetworkException(it, false)
                        mPageIndex--
                    },
                    onComplete = { },
                    onNext = {
                        articlesBy.addAll(it.data!!.articles.items.toMutableList())
                        articleMap[cateId] = articlesBy.toMutableList()
                        this.categoryInfo = it.data.categoryInfo
                        mRemainingTotal = it.data.articles.remainingTotal
                        action.value = HomeFragmentViewAction.GET_ARTICLE_BY_TYPE_SUCCESS
                    }
                )
        }
    }

    /**
     * Unlike the category loader, each response replaces `articlesBy`, so the cached entry holds
     * only the latest page of `PAGE_SIZE` items.
     */
    fun getHomeArticleByType(type: String, isReset: Boolean) {
        if (isReset) {
            resetFilterArticleByType()
        }

        // The same remaining-count guard as the category loader. The counter is shared, so a stale
        // 0 from the other loader blocks this one unless it is reset.
        if (mRemainingTotal > 0 || mRemainingTotal == -1) {
            articleRepository.getHomeArticleByType(
                type,
                CommonConstant.PAGE_SIZE,
                ++mPageIndex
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
                        handleNetworkException(it, false)
                        mPageIndex--
                    },
                    onComplete = { },
                    onNext = {
                        articlesBy.clear()
                        articlesBy.addAll(it.data!!.articles.items)
                        // Trending articles are cached under "1", every other type under "2"
                        articleMap[if (type == CommonConstant.TRENDING) "1" else "2"] =
                                articlesBy.toMutableList()
                        this.categoryInfo = it.data.categoryInfo
                        mRemainingTotal = it.data.articles.remainingTotal
                        action.value = HomeFragmentViewAction.GET_ARTICLE_BY_TYPE_SUCCESS
                    }
                )
        }
    }

    fun getMyCategories(userId: String) {
        // A null or empty user id uses the locally stored list and skips the network call.
        if (!StringUtil.isNullOrEmpty(userId)) {
            articleRepository.getMyCategories(
                userId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        categories.clear()
                        categories.addAll(it.data!!.categories)
                        action.value = HomeFragmentViewAction.GET_HOME_CATEGORY_SUCCESS
                    })
        } else {
            // A missing preference parses as an empty array, which leaves `categories` empty.
            val categoriesJsonArray = JSONArray(PreferenceImpl.getCategories(mContext) ?: "[]")
            categories.clear()
            for (index in 0 until categoriesJsonArray.length()) {
                // Each element is cast to `JSONObject`, so an element that is not an object throws
                // here.
                val category = CategoryItemResponse(categoriesJsonArray[index] as JSONObject)
                categories.add(category)
            }
            // Fires even when the stored list was empty.
            action.value = HomeFragmentViewAction.GET_HOME_CATEGORY_SUCCESS
        }
    }
}
