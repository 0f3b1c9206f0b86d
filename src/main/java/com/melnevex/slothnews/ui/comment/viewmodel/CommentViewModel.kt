/*
 * Backs a comment screen for one article: it loads comments page by page, loads more replies for a
 * comment, posts comments and replies, and marks a notification as read. Every request subscribes
 * on the io scheduler and delivers on the main thread. Each one registers its subscription through
 * addToDispose and shows loading until the stream ends. Results change the shared mComments list
 * in place, then a CommentViewAction is set on action so the observer can re-read comments. Reply
 * calls index mComments by position, so callers must pass positions that match the list's current
 * order.
 */
package com.melnevex.slothnews.ui.comment.viewmodel

import android.content.Context
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.model.Comment
import com.melnevex.slothnews.data.model.ReplyComment
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.ReplyCommentRequest
import com.melnevex.slothnews.data.remote.model.response.ArticleCommentResponse
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.CommentResponse
import com.melnevex.slothnews.data.remote.model.response.ListReplyCommentResponse
import com.melnevex.slothnews.data.remote.model.response.ReplyCommentResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.comment.activity.CommentViewAction
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.ViewUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CommentViewModel(
        private val context: Context,
        private val articleRepo: ArticleRepository,
        private val accountRepository: AccountRepository
) : BaseViewModel() {
    /**
     * Loaded pages are prepended here and newly posted comments are appended, so the top of the
     * list holds the most recently fetched page.
     */
    private var mComments: ArrayList<Comment> = arrayListOf()
    /**
     * Only stored and exposed through commentId; nothing in this class reads it.
     */
    private var mCommentId: String = ""
    private var mArticleId: String = ""
    /**
     * Holds the last comment page requested; 0 means none, so the first request asks for page 1.
     */
    private var mCommentPageIndex: Int = 0
    /**
     * The last reply page loaded, per comment id. A comment starts at 1 (its embedded replies), so
     * its first loadMoreReply asks for page 2.
     */
    private val mReplyPageIndex = HashMap<String, Int>()
    private val mContext: Context = context

    /**
     * Set only from main-thread callbacks, which setValue requires.
     */
    val action = MutableLiveData<CommentViewAction>()
    val userAvatar = ObservableField<String>()
    /**
     * Returns the same ArrayList instance, so callers see later changes and any change they make
     * alters this state.
     */
    val comments: ArrayList<Comment>
        get() = mComments

    val commentId: String
        get() = mCommentId

    val articleId: String
        get() = mArticleId

    /**
     * Read once at construction; a later change to the stored avatar is not reflected here.
     */
    init {
        userAvatar.set(PreferenceImpl.getUserAvatar(context))
    }

    companion object {
        /**
         * Data-binding adapter for the app:loadAvatar attribute, which forwards to
         * ViewUtil.loadImage with bg_avatar as the drawable argument.
         */
        @BindingAdapter("app:loadAvatar")
        @JvmStatic
        fun loadAvatar(view: ImageView, url: Any?) {
            ViewUtil.loadImage(view, url, true, R.drawable.bg_avatar)
        }
    }

    /**
     * Updated from remainingTotal after each comment page; once it reaches 0, getArticleComments
     * stops issuing requests.
     */
    private var mRemainingItems: Int = -1
    fun getRemainingItems(): Int {
        return mRemainingItems
    }

    fun setCommentId(commentId: String) {
        this.mCommentId = commentId
    }

    /**
     * Fetches the next comment page only while items remain. The page counter is incremented
     * before the call and decremented in onError, so a failed page is asked for again on the next
     * call.
     */
    fun getArticleComments(articleId: String) {
        this.mArticleId = articleId
        // -1 means no page has been loaded yet
        if (mRemainingItems == -1 || mRemainingItems > 0) {
            // Pre-increment: with mCommentPageIndex at 0 this requests page 1 and leaves the index
            // at 1.
            articleRepo.getArticleComments(articleId, ++mCommentPageIndex, CommonConstant.PAGE_SIZE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { subscription -> addToDispose(subscription); showLoading() }
                    .doOnTerminate { hideLoading() }
                    .subscribeBy(
                            onError = {
                                handleNetworkException(it, false)
                                mCommentPageIndex--
                            },
                            onComplete = {
                            },
                            onNext = { response: BaseResponse<ArticleCommentResponse>? ->
                                response?.data?.comments?.forEach { comment ->
                                    mComments.add(0, Comment(comment))
                                }
                                mRemainingItems = response?.data?.remainingTotal!!
                                if (mComments.isNotEmpty()) {
                                    // Fires only when the list is non-empty, so an empty first
                                    // page emits no action.
                                    action.value = CommentViewAction.ACTION_GET_COMMENT_SUCCESS
                                }
                            }
                    )

        }
    }

    /**
     * -1 until a caller sets it; this class only stores it for the view.
     */
    private var mProcessingCommentPosition: Int = -1
    fun getProcessingCommentPosition(): Int {
        return mProcessingCommentPosition
    }

    fun setProcessingCommentPosition(position: Int) {
        this.mProcessingCommentPosition = position
    }

    /**
     * Fetches the next reply page for the comment at position. The page index is stored only on
     * success, so after a failure the same page is requested again.
     */
    fun loadMoreReply(commentId: String, position: Int) {
        // With no entry the page is (1) + 1 = 2; after that succeeds the entry is 2 and the next
        // call asks for 3.
        val page = (mReplyPageIndex[commentId] ?: 1) + 1
        articleRepo.getCommentReply(commentId, page, CommonConstant.PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { subscription -> addToDispose(subscription); showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                        onError = {
                            handleNetworkException(it, false)
                        },
                        onComplete = {
                        },
                        onNext = { response: BaseResponse<ListReplyCommentResponse>? ->
                            mReplyPageIndex[commentId] = page
                            val comment = mComments[position]
                            comment.run {
                                // Each item is inserted in reverse response order, passing true to
                                // addItem.
                                response?.data?.lstReplyComment?.asReversed()?.forEach { response -> this.addItem(ReplyComment(response), true) }
                                // Replaces the comment's remaining count with the server's total
                                // for what is still unloaded.
                                this.remainingItem = response?.data?.remainingTotal!!
                                action.value = CommentViewAction.ACTION_GET_MORE_REPLY_SUCCESS
                            }
                        }
                )
    }

    /**
     * Posts a top-level comment on mArticleId, so getArticleComments must have set the article id
     * first.
     */
    fun postComment(content: String) {
        articleRepo.postComment(PreferenceImpl.getUserId(mContext), mArticleId, ReplyCommentRequest(content))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { subscription -> addToDispose(subscription); showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                        onError = {
                            handleNetworkException(it, false)
                        },
                        onComplete = {
                        },
                        onNext = { response: BaseResponse<CommentResponse>? ->
                            response?.data?.let { commentResponse ->
                                mComments.add(Comment(commentResponse))
                                // Sent only when the response carries data; a null body changes
                                // nothing and emits no action.
                                action.value = CommentViewAction.ACTION_POST_COMMENT_SUCCESS
                            }
                        }
                )
    }

    /**
     * Marks a notification read for the stored user. The response is ignored, and only failures
     * are handled.
     */
    fun readNotification(notificationId: String) {
        accountRepository.readNotification(PreferenceImpl.getUserId(context), notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { subscription -> addToDispose(subscription); showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                        onError = {
                            handleNetworkException(it, false)
                        },
                        onComplete = {
                        },
                        onNext = { response: BaseResponse<Any>? ->
                        }
                )
    }

    /**
     * Sends a reply, then adds the returned reply to the comment at position, passing false to
     * addItem.
     */
    fun replyComment(content: String, commentId: String, position: Int) {
        articleRepo.replyComment(PreferenceImpl.getUserId(mContext), commentId, ReplyCommentRequest(content))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { subscription -> addToDispose(subscription); showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                        onError = {
                            handleNetworkException(it, false)
                        },
                        onComplete = {
                        },
                        onNext = { response: BaseResponse<ReplyCommentResponse>? ->
                            response?.data?.let { replyComment ->
                                mComments[position].addItem(ReplyComment(replyComment), false)
                                // Sent only when the response has data, after the reply has been
                                // added to the list.
                                action.value = CommentViewAction.ACTION_REPLY_COMMENT_SUCCESS
                            }
                        }
                )
    }
}
