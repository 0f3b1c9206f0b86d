/*
 * Fetches the articles for the "for you" home tab and publishes them through LiveData.
 * getHomeArticles picks a source based on whether a stored access token exists: signed-in users
 * get a request by user id, and anonymous users get a query built from their saved categories.
 * Both requests run on the io scheduler, deliver on the main thread, and show a loading state
 * until they end.
 */
package com.melnevex.slothnews.ui.home.hometab.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleResponse
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.home.hometab.fragment.ForYouViewAction
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.StringUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class ForyouViewModel constructor(private val context: Context, private val articleRepository: ArticleRepository) : BaseViewModel() {

    /**
     * Only this class can replace the holder. Observers receive the item list from each response.
     */
    var articles: MutableLiveData<List<HomeArticleListResponse>> = MutableLiveData()
        private set
    var action: MutableLiveData<ForYouViewAction> = MutableLiveData()

    fun getHomeArticles() {
        // A non-empty access token selects the per-user request. A null or empty token falls back
        // to the category query.
        var observer: Observable<BaseResponse<HomeArticleResponse>> = if (!StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(context))) {
            articleRepository.getHomeArticles(PreferenceImpl.getUserId(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { this@ForyouViewModel.addToDispose(it);this@ForyouViewModel.showLoading() }
                .doOnTerminate { this@ForyouViewModel.hideLoading() }
        } else {
            // Without a login, query by the saved categories as a comma-separated id list
            var catArr = JSONArray(PreferenceImpl.getCategories(context) ?: "[]")
            // For saved categories with ids 3 and 7, the query becomes "3, 7". With no saved
            // categories, the empty query string is sent as is.
            var catQuery = ""
            for (i in 0 until catArr.length()) {
                // Each array entry must be a JSONObject, or this cast throws.
                var category = CategoryItemResponse(catArr.get(i) as JSONObject)
                catQuery =
                    if (StringUtil.isNullOrEmpty(catQuery)) "${category.id}" else "$catQuery, ${category.id}"
            }
            articleRepository.getArticlesByCategories(catQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { this@ForyouViewModel.addToDispose(it);this@ForyouViewModel.showLoading() }
                .doOnTerminate { this@ForyouViewModel.hideLoading() }
        }
        // Nothing is requested until this subscribe call. The subscription is registered with
        // addToDispose at that point, and any error goes to handleNetworkException.
        observer.subscribeBy(
            onNext = { articles.value = it.data!!.items },
            onComplete = { },
            onError = { this@ForyouViewModel.handleNetworkException(it, false) }
        )
    }
}
