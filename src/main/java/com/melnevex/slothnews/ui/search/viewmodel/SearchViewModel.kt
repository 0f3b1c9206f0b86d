/*
 * Pages through post and user search results for a query, and publishes each page to LiveData that
 * the UI observes. Each search moves its page index forward before the request and moves it back
 * on error. It also stores the remaining count, so further calls stop once that count is zero. The
 * shared isLock flag blocks overlapping requests. With isSearchAll set, the post search passes the
 * lock straight on to searchUser.
 */
package com.melnevex.slothnews.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.data.remote.model.response.search.SearchPostResponse
import com.melnevex.slothnews.data.remote.model.response.search.SearchUserResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SearchViewModel(
    private val articleRepository: ArticleRepository,
    private val accountRepository: AccountRepository
) : BaseViewModel() {
    private var postList = MutableLiveData<List<HomeArticleItem>>()
    private var userList = MutableLiveData<List<RecommendUserItem>>()

    /**
     * Incremented before each request and decremented on its error, so it holds the last page that
     * loaded.
     */
    var postPageIndex = 0
        private set
    var userPageIndex = 0
        private set
    /**
     * -1 means no page has loaded yet; both -1 and positive values let another request start,
     * while 0 stops paging.
     */
    var postRemainingTotal = -1
        private set
    var userRemainingTotal = -1
        private set
    var searchKey = ""

    fun getPosts() = postList
    fun getUsers() = userList

    /**
     * Restores the state before the first page, so the next searchPost asks for page 1 even after
     * paging had stopped at zero.
     */
    fun resetSearchPost() {
        postRemainingTotal = -1
        postPageIndex = 0
    }

    fun resetSearchUser() {
        userRemainingTotal = -1
        userPageIndex = 0
    }

    fun searchPost(query: String, isSearchAll: Boolean) {
        searchKey = query
        if ((postRemainingTotal > 0 || postRemainingTotal == -1) && !isLock) {
            isLock = true
            // Set once this subscription hands the lock to searchUser, so doOnTerminate does not
            // clear the lock the user search now holds.
            var userSearchStarted = false
            // Asks for two pages' worth of posts per request.
            articleRepository.searchPost(query, CommonConstant.PAGE_SIZE * 2, (++postPageIndex))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { addToDispose(it);showLoading() }
                .doOnTerminate { hideLoading();if (!userSearchStarted) isLock = false }
                .subscribeBy(
                    onError = {
                        handleNetworkException(it, false)
                        postPageIndex--
                    },
                    onComplete = {},
                    onNext = {
                        postRemainingTotal = it.data?.remainingTotal ?: 0
                        // Items beyond one page are counted as still remaining
                        if ((it.data?.items?.size!!) > CommonConstant.PAGE_SIZE) {
                            // For example, with PAGE_SIZE 10, a reply of 20 items and
                            // remainingTotal 5 leaves postRemainingTotal at 15.
                            postRemainingTotal += ((it.data?.items?.size!!)) - CommonConstant.PAGE_SIZE
                        }
                        postList.value = it.data?.items
                        if (isSearchAll) {
                            // Released early so the guard in searchUser passes while this post
                            // request has not yet terminated.
                            isLock = false
                            userSearchStarted = true
                            searchUser(query)
                        }
                    }
                                    )
        }
    }

    fun searchUser(query: String) {
        searchKey = query
        if ((userRemainingTotal > 0 || userRemainingTotal == -1) && !isLock) {
            isLock = true
            // Asks for three user pages' worth per request; unlike searchPost, the lock is always
            // cleared on termination.
            accountRepository.searchUser(query, CommonConstant.SEARCH_USER_PAGE_SIZE * 3,
                (++userPageIndex))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { addToDispose(it);showLoading() }
                .doOnTerminate { hideLoading();isLock = false }
                .subscribeBy(
                    onError = {
                        handleNetworkException(it, false)
                        userPageIndex--
                    },
                    onComplete = {},
                    onNext = {
                        userRemainingTotal = it.data?.remainingTotal ?: 0
                        // Items beyond one page are counted as still remaining
                        if ((it.data?.items?.size!!) > CommonConstant.SEARCH_USER_PAGE_SIZE) {
                            // For example, with SEARCH_USER_PAGE_SIZE 10, a reply of 30 items and
                            // remainingTotal 0 gives userRemainingTotal 20.
                            userRemainingTotal += ((it.data?.items?.size!!)) - CommonConstant.SEARCH_USER_PAGE_SIZE
                        }
                        userList.value = it.data?.items
                    }
                                    )
        }
    }
}
