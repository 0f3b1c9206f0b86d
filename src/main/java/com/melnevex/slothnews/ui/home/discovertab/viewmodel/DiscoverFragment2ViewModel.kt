/*
 * Fetches the category list from the repository on an IO thread and stores it in categories. It
 * then signals GET_CATEGORY_SUCCESS through action on the main thread, so the observing fragment
 * can read the list.
 */
package com.melnevex.slothnews.ui.home.discovertab.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.home.discovertab.fragment.DiscoverFragment2ViewAction
import com.melnevex.slothnews.ui.mvbase.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class DiscoverFragment2ViewModel(
    private val context: Context,
    private val articleRepository: ArticleRepository
) : BaseViewModel() {

    var categories: List<CategoryItemResponse> = listOf()

    var action: MutableLiveData<DiscoverFragment2ViewAction> = MutableLiveData()
        private set

    fun getAllCategories() {
        articleRepository.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The subscription is registered for disposal, and the loading indicator appears
                // as soon as the request starts.
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = {
                    hideLoading()
                    handleNetworkException(it, false)
                },
                onComplete = { },
                onNext = {
                    if (it.data != null) {
                        // categories is set before action fires, so an observer reacting to
                        // GET_CATEGORY_SUCCESS reads the new list; a response with null data
                        // changes nothing and emits no action.
                        categories = it.data!!.categories
                        action.value = DiscoverFragment2ViewAction.GET_CATEGORY_SUCCESS
                    }

                }
            )
    }
}
