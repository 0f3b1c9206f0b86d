/*
 * Holds the state and server calls behind the article detail screen: it loads an article, then its
 * related articles, and handles comments, likes, reports, deletion and marking a notification as
 * read. Each request runs through the repositories on the io scheduler and is observed on the main
 * thread. It is registered with addToDispose, and showLoading and hideLoading bracket it. Results
 * are written into the mutable articleDetail, into observable fields that data binding reads, and
 * into the action LiveData that the screen watches. getArticleDetail must run first, because it
 * sets the article id that postComment and likeArticle send.
 */
package com.melnevex.slothnews.ui.articledetail

import android.content.Context
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.LikeArticleRequest
import com.melnevex.slothnews.data.remote.model.request.ReplyCommentRequest
import com.melnevex.slothnews.data.remote.model.request.article.ReportArticleRequest
import com.melnevex.slothnews.data.remote.model.response.articledetail.ArticleDetailResponse
import com.melnevex.slothnews.data.remote.model.response.home.BaseArticleDetailRelativeResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.ViewUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import retrofit2.HttpException

/**
 * Takes a Context for reading the stored user id and avatar through PreferenceImpl;
 * accountRepository is used only to mark notifications as read.
 */
class ArticleDetailViewModel(
        private val context: Context,
        private val articleRepository: ArticleRepository,
        private val accountRepository: AccountRepository
) : BaseViewModel() {

    private val mArticleRepository = articleRepository
    /**
     * Empty until getArticleDetail stores the requested id, so postComment or likeArticle called
     * earlier send an empty article id.
     */
    private var mArticleId: String = ""
    private val mContext = context
    /**
     * Every successful request posts one ArticleDetailAction here; it is assigned with value,
     * which LiveData only allows on the main thread, and the observeOn(mainThread) in each chain
     * provides that.
     */
    var action: MutableLiveData<ArticleDetailAction> = MutableLiveData()
    /**
     * Filled by getArticleDetail and then edited in place by postComment and likeArticle, so it
     * always carries the latest counts and like state; stays null if loading failed.
     */
    var articleDetail: ArticleDetailResponse? = null
    var articleDetailRelatives: BaseArticleDetailRelativeResponse? = null
    val isReadView = ObservableField<Boolean>()
    fun getIsReadView() = isReadView
    private var isLiked = ObservableField<Boolean>()

    fun getIsLiked() = isLiked
    private val mUserAvatar = ObservableField<String>()

    /**
     * Counts are kept as strings, copied from the response and shown as-is through binding.
     */
    private var mLikeCount = ObservableField("")
    private var mCommentCount = ObservableField("")

    /**
     * Epoch milliseconds cut down to Int by startRenderWeb; isFirstTimeRenderWeb compares against
     * it with the same truncation.
     */
    private var mRenderWebTime = 0
    private val mAcceptableRenderWebTime = 3000
    private var status = ObservableField<Int>()
    var isHideModeItem = false
    var isHideSettingItem = false

    companion object {
        @JvmStatic
        @BindingAdapter("app:loadAvatar")
        fun loadAvatar(view: ImageView, url: Any) {
            // Runs for any view bound with app:loadAvatar, with bg_avatar as the drawable passed
            // alongside the url.
            ViewUtil.loadImage(view, url, true, R.drawable.bg_avatar)
        }
    }

    init {
        // The avatar is read once when the view model is built, so later changes to the stored
        // avatar are not picked up here.
        mUserAvatar.set(PreferenceImpl.getUserAvatar(context))
    }

    fun likeCount() = mLikeCount

    fun commentCount() = mCommentCount

    fun getUserAvatar() = mUserAvatar

    fun getStatus() = status

    fun getArticleId() = mArticleId

    fun postComment(content: String) {
        // Sends the comment for the current user and mArticleId; the response's comment count
        // replaces both the bound count and articleDetail's, and if data is null the Kotlin
        // toString gives the text "null".
        mArticleRepository.postComment(
                PreferenceImpl.getUserId(mContext), mArticleId, ReplyCommentRequest(content)
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    this.addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(onError = {
                    handleNetworkException(it, false)
                }, onComplete = {
                    //nothing to do
                }, onNext = {
                    // set new comment count
                    val _commentCount = it.data?.commentCount.toString()
                    this.articleDetail?.commentCount = _commentCount
                    this.mCommentCount.set(_commentCount)
                    this.action.value = ArticleDetailAction.ACTION_POST_COMMENT_SUCCESS
                })
    }

    fun readNotification(notificationId: String) {
        // Marks the notification read for the stored user; the result is ignored and only errors
        // are reported.
        accountRepository.readNotification(PreferenceImpl.getUserId(context), notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    this.addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(onError = {
                    this.handleNetworkException(it, false)
                }, onNext = {
                    //nothing to do
                },
                        onComplete = {
                            //nothing to do
                        })
    }

    fun getArticleDetail(id: String) {
        // Stored before the request starts, so later comment and like calls use this id even if
        // loading fails.
        mArticleId = id

        mArticleRepository.getArticleDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    this.addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(onError = {
                    if (it is HttpException && it.code() == 404) {
                        // A 404 becomes RESOURCE_NOT_FOUND so the screen can react to a missing
                        // article; every other error goes to the shared network handler.
                        this.action.value = ArticleDetailAction.RESOURCE_NOT_FOUND
                    } else {
                        handleNetworkException(it, false)
                    }
                }, onComplete = {
                    //nothing to do
                }, onNext = {
                    this.articleDetail = it.data!!
                    this.mLikeCount.set(this.articleDetail?.likeCount)
                    this.mCommentCount.set(this.articleDetail?.commentCount)
                    this.isLiked.set(this.articleDetail?.isLiked)
                    this.status.set(it.data.status)
                    if (it.data.status != 2) {
                        // Related articles are fetched only when status is not 2. This second
                        // request starts from inside this callback, and GET_ARTICLE_DETAIL_SUCCESS
                        // is posted right after it starts, not after it finishes.
                        getArticleDetailRelatives(it.data.id)
                    }
                    this.action.value = ArticleDetailAction.GET_ARTICLE_DETAIL_SUCCESS
                })
    }

    fun deleteArticle(articleId: String) {
        // Uses the id passed in, not mArticleId, so any article id can be deleted from here.
        mArticleRepository.deleteArticle(articleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    this.addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(onError = {
                    handleNetworkException(it, false)
                }, onComplete = {
                    //nothing to do
                }, onNext = {
                    this.action.value = ArticleDetailAction.DELETE_ARTICLE_SUCCESS
                })
    }

    fun getArticleDetailRelatives(articleId: String) {
        // Requests related items for the article, passing 3 as the repository's second argument;
        // the result replaces articleDetailRelatives wholesale.
        mArticleRepository.getArticleDetailRelatives(articleId, 3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    this.addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(onError = {
                    handleNetworkException(it, false)
                }, onComplete = {
                    //nothing to do
                }, onNext = {
                    this.articleDetailRelatives = it.data!!
                    this.action.value = ArticleDetailAction.GET_ARTICLE_DETAIL_RELATIVES_SUCCESS
                })
    }

    // true while less than mAcceptableRenderWebTime ms have passed since startRenderWeb()
    fun isFirstTimeRenderWeb(): Boolean {
        val c = Calendar.getInstance()
        // Example: startRenderWeb at t, then a call at t+2500 gives 2500 < 3000, which is true,
        // and a call at t+3500 gives false.
        return c.timeInMillis.toInt() - mRenderWebTime < mAcceptableRenderWebTime
    }

    fun likeArticle() {
        // The request carries no like state; the server's reply decides the new liked flag and
        // total, and the bound fields, articleDetail and the action are then updated from it.
        mArticleRepository.likeArticle(PreferenceImpl.getUserId(mContext), mArticleId, LikeArticleRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    this.addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(onError = {
                    this.handleNetworkException(it, false)
                },
                        onComplete = {
                            //nothing to do
                        }, onNext = {
                    val likeCount: String = it.data?.likeTotal.toString()
                    this.articleDetail?.likeCount = likeCount
                    val isLike = it.data?.isLiked
                    this.isLiked.set(isLike)
                    if (articleDetail != null) {
                        // If articleDetail is set but the reply has no data, the !! throws.
                        // RxJava's lambda observer then passes that to onError, and from there
                        // handleNetworkException.
                        articleDetail!!.isLiked = isLike!!
                    }
                    likeCount().set(likeCount)
                    this.action.value = ArticleDetailAction.ACTION_LIKE_UNLIKE_ARTICLE_SUCCESS
                })
    }

    fun reportArticle(type: Int, content: String, articleId: String) {
        // The report targets the articleId argument together with the stored user id; success only
        // posts REPORT_ARTICLE_SUCCESS.
        mArticleRepository.reportArticle(
                ReportArticleRequest(
                        reportType = type,
                        content = content
                ),
                PreferenceImpl.getUserId(mContext), articleId
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    this.addToDispose(it)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(onError = {
                    this.handleNetworkException(it, false)
                },
                        onComplete = {
                            //nothing to do
                        }, onNext = {
                    action.value = ArticleDetailAction.REPORT_ARTICLE_SUCCESS
                })
    }

    fun setIsReadView(_isReadView: Boolean?) {
        // Accepts null, which leaves the bound read-view flag unset rather than false.
        isReadView.set(_isReadView)
    }

    fun showReadView() {
        setIsReadView(true)
    }

    fun hideReadView() {
        setIsReadView(false)
    }

    fun startRenderWeb() {
        val c = Calendar.getInstance()
        // Must be called when web rendering begins; until then mRenderWebTime stays 0 and
        // isFirstTimeRenderWeb measures from that.
        mRenderWebTime = c.timeInMillis.toInt()
    }
}
