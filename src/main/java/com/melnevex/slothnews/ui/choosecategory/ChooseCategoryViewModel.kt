/*
 * Loads the category list and a user's chosen categories from ArticleRepository and sends a
 * selected set back, reporting each success through the action LiveData. All three requests run on
 * the io scheduler, deliver results on the main thread, register their subscription with
 * addToDispose and show a loading state until the stream ends. Construction starts the category
 * fetch at once, so categories may be filled before the UI observes action. A separate observable
 * flag drives toolbar visibility for data binding.
 */
package com.melnevex.slothnews.ui.choosecategory

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.data.remote.model.request.category.MyCategoriesRequest
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ChooseCategoryViewModel(
    val context: Context,
    private val mArticleRepository: ArticleRepository
) : BaseViewModel() {

    /**
     * Observers react to each ChooseCategoryAction value, which is only set from main-thread
     * callbacks, as setValue requires.
     */
    var action: MutableLiveData<ChooseCategoryAction> = MutableLiveData()

    var categories: ArrayList<CategoryItemResponse> = arrayListOf()
    /**
     * Holds category ids, not whole items; getMyCategories appends to it without clearing, so
     * repeated calls add the same ids again.
     */
    var myCategories: ArrayList<String> = arrayListOf()
    private var isShowToolbar: ObservableField<Boolean> = ObservableField()


    init {
        getCategories()
    }

    @SuppressLint("CheckResult")
    fun getCategories() {

        mArticleRepository.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                // Paired with hideLoading in doOnTerminate, which runs on completion or error but
                // not when the subscription is disposed first.
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onNext = {
                    if (it.data != null) {
                        // Replaces the whole list; a response with null data keeps the previous
                        // list and emits no action.
                        categories = it.data.categories
                        action.value = ChooseCategoryAction.GET_CATEGORY_SUCCESS

                    }
                },
                onComplete = {},
                onError = { t: Throwable -> handleNetworkException(t, false) }
            )
    }

    fun getIsShowToolbar(): ObservableField<Boolean> {
        return isShowToolbar
    }

    @SuppressLint("CheckResult")
    fun getMyCategories(userId: String) {

        mArticleRepository.getMyCategories(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onNext = {

                    if (it.data != null) {
                        for (category in it.data.categories) {
                            myCategories.add(category.id)
                        }
                        // Emitted only when data is non-null; an empty category list still emits
                        // it.
                        action.value = ChooseCategoryAction.GET_MY_CATEGORY_SUCCESS
                    }

                },
                onComplete = {},
                onError = { t: Throwable -> handleNetworkException(t, false) }
            )

    }

    fun hideToolbar() {
        setIsShowToolbar(false)
    }

    fun isShowToolbar(): ObservableField<Boolean> = isShowToolbar

    fun setIsShowToolbar(_isShowToolbar: Boolean?) {
        isShowToolbar.set(_isShowToolbar)
    }

    /**
     * Swaps the field object itself, so a field taken earlier from getIsShowToolbar or
     * isShowToolbar no longer sees later set calls.
     */
    fun setShowToolbar(isShowToolbar: ObservableField<Boolean>) {
        this.isShowToolbar = isShowToolbar
    }

    fun showToolbar() {
        setIsShowToolbar(true)
    }

    fun updateFavCategories(userId: String, listIds: ArrayList<String>) {

        // listIds is wrapped in MyCategoriesRequest; success is reported on any onNext without
        // inspecting the response.
        mArticleRepository.updateFavCategories(userId, MyCategoriesRequest(listIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onNext = {
                    action.value = ChooseCategoryAction.UPDATE_FAV_CATEGORY_SUCCESS

                },
                onComplete = {},
                onError = { t: Throwable -> handleNetworkException(t, false) }
            )


    }

}
