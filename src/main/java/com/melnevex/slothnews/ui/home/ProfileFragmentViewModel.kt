/*
 * Backs a profile screen. It loads the signed-in user's details, that user's articles page by page
 * and recommended users, and it follows other users. Each request runs on the io scheduler and
 * delivers its result on the main thread. The subscription is registered with addToDispose, and
 * the loading indicator is shown while the request runs. Results reach the UI through LiveData
 * (articles, plus action events that tell observers to read recommendUsers or getFollowedUser) and
 * through ObservableFields bound in layouts. Article paging state is shared between
 * getArticleByUser and resetArticleRequestApi; call the reset before reloading from the first
 * page.
 */
package com.melnevex.slothnews.ui.home

import android.content.Context
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.UserInforResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.FollowUserResponse
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.home.action.ProfileHomeAction
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.ViewUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ProfileFragmentViewModel(
    private val context: Context,
    accountRepository: AccountRepository,
    articleRepository: ArticleRepository
) : BaseViewModel() {

    var action: MutableLiveData<ProfileHomeAction> = MutableLiveData()
    var articles: MutableLiveData<List<HomeArticleListResponseBy>> = MutableLiveData()
        private set
    private val mAccountRepository: AccountRepository = accountRepository
    val displayName = ObservableField<String>()
    /**
     * Seeded from the stored preference, so an avatar shows before getUserProfile returns.
     */
    val avatarUrl = ObservableField(PreferenceImpl.getUserAvatar(context))
    var recommendUsers: ArrayList<RecommendUserItem>? = arrayListOf()
    private val mArticleRepository: ArticleRepository = articleRepository
    /**
     * Last page requested; it is incremented before each request, so the first call after a reset
     * asks for page 1.
     */
    var pageIndex: Int = 0
        private set
    // -1 means no page has been loaded yet
    private var remainingTotal: Int = -1
    // Bumped by resetArticleRequestApi so responses of earlier requests leave paging untouched
    private var articleRequestGeneration: Int = 0
    private var mFollowedUser: FollowUserResponse? = null
    var userInfor : UserInforResponse? = null
    init {
        // isLock stops getArticleByUser from starting a second request while one is running;
        // doOnTerminate clears it.
        isLock = false
    }

    companion object {
        /**
         * JvmStatic lets data binding call the adapter as a static method.
         */
        @JvmStatic
        @BindingAdapter("app:loadAvatar")
        fun loadAvatar(view: ImageView, url: Any?) {
            ViewUtil.loadImage(view, url, true, R.drawable.bg_avatar)
        }
    }

    fun getFollowedUser(): FollowUserResponse? {
        return mFollowedUser
    }

    fun followUser(userId: String, followedUserId: String) {
        mArticleRepository.followUser(userId, followedUserId).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).doOnSubscribe {
                addToDispose(it)
                showLoading()
            }.doOnTerminate { hideLoading() }.subscribeBy(onError = { handleNetworkException(it, false) }, onComplete = {},
                onNext = { response ->
                    mFollowedUser = response.data
                    action.value = ProfileHomeAction.FOLLOW_USER_SUCCESS
                })
    }



    fun getArticleByUser() {
        // Example: -1 allows the first load; a response with remainingTotal 0 blocks further calls
        // until resetArticleRequestApi sets it back to -1.
        if (remainingTotal > 0 || remainingTotal == -1) {
            if (!isLock) {
                isLock = true
                // Captured so a reply to a request made before a reset can be told apart and
                // ignored.
                val generation = articleRequestGeneration
                mArticleRepository.getArticleByUser(
                    userId = PreferenceImpl.getUserId(context),
                    pageSize = CommonConstant.PAGE_SIZE * 2,
                    pageIndex = ++pageIndex
                ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }.doOnTerminate {
                    hideLoading()
                    isLock = false
                }.subscribeBy(onError = { handleNetworkException(it, false); if (generation == articleRequestGeneration) pageIndex-- }, onComplete = {},
                    onNext = { response ->
                        if (generation == articleRequestGeneration) {
                            // Holds only this page's items, replacing the previous page rather
                            // than appending to it.
                            articles.value = response.data!!.items
                            remainingTotal = response.data!!.remainingTotal
                        }
                    })
            }
        }
    }

    fun getRecommendUsers() {
        // Called before subscribing rather than in doOnSubscribe; hideLoading still runs on
        // termination.
        this.showLoading()
        mArticleRepository.getRecommendUsers(
            userId = PreferenceImpl.getUserId(context),
            watchingUserId = PreferenceImpl.getUserId(context)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe {
            addToDispose(it)
        }.doOnTerminate { hideLoading() }.subscribeBy(onError = { handleNetworkException(it, false) }, onComplete = {},
            onNext = { response ->
                recommendUsers?.clear()
                recommendUsers?.addAll(response.data!!.items)
                action.value = ProfileHomeAction.GET_RECOMMEND_USERS_SUCCESS
            })
    }

    fun getUserProfile() {
        mAccountRepository.getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }.doOnTerminate { hideLoading() }.subscribeBy(onError = { handleNetworkException(it, false) }, onComplete = {},
                onNext = { userInforResponse ->
                    if (userInforResponse.data != null) {
                        PreferenceImpl.saveUser(userInforResponse.data,context)
                        displayName.set(userInforResponse?.data?.displayName)
                        // A null avatar URL keeps the current, preference-seeded value.
                        userInforResponse.data?.avatarUrl?.let {
                            avatarUrl.set(it)
                        }
                        userInfor= userInforResponse.data
                    }
                })
    }
    fun resetArticleRequestApi(){
        // Incrementing the generation makes in-flight article responses and errors leave the new
        // paging state alone.
        articleRequestGeneration++
        pageIndex = 0
        remainingTotal =-1
    }

}
