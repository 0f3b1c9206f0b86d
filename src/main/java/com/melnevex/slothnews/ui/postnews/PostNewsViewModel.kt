/*
 * Backs an article create-and-edit screen: it holds the form fields, loads categories and an
 * existing article through ArticleRepository, and submits new or updated articles. Each call runs
 * on the io scheduler, hands its results to the main thread, shows loading on subscribe, hides it
 * on terminate, and reports success by setting postNewsAction. Create and update are guarded by
 * the shared isLock flag, so a call made while either request is still running is ignored.
 */
package com.melnevex.slothnews.ui.postnews

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.data.remote.model.request.article.CreateNewArticleRequest
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.model.response.createarticle.HashTagItem
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PostNewsViewModel(articleRepository: ArticleRepository) : BaseViewModel() {

    /**
     * Success is reported only through this value. Errors go to handleNetworkException instead.
     */
    var postNewsAction = MutableLiveData<PostNewsAction>()
    private val mArticleRepository = articleRepository
    var categories = arrayListOf<CategoryItemResponse>()
    var articleTitle = ""
    var articleContent = ""
    var categoryId = ""
    /**
     * This value is set only from a loaded article's category info.
     */
    var categoryName = ""
        private set
    /**
     * The list itself is never replaced, only its contents. It is passed as-is into each request.
     */
    val hashTagList = arrayListOf<String>()


    @SuppressLint("CheckResult")
    fun createNewArticle() {
        // isLock is cleared again in doOnTerminate, which runs on both completion and error, so a
        // later submit is accepted after a failure.
        if (isLock.not()) {
            isLock = true
            mArticleRepository.createNewArticle(CreateNewArticleRequest(articleTitle, articleContent, categoryId, hashTagList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { addToDispose(it);showLoading() }
                .doOnTerminate {hideLoading();isLock = false}
                .subscribeBy(
                    onNext = {
                        if (it.data != null) {
                            // A response whose data is null emits no action and raises no error.
                            postNewsAction.value = PostNewsAction.CREATE_ARTICLE_SUCCESS
                        }
                    },
                    onError = { e ->
                        handleNetworkException(e, false)
                    },
                    onComplete = { }
                )
        }

    }

    /**
     * Pre-fills the form fields from an existing article. Unlike create and update, it takes no
     * lock.
     */
    fun getArticleDetail(id:String){
        mArticleRepository.getArticleDetail(id)

            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { addToDispose(it);showLoading() }
            .doOnTerminate {hideLoading()}
            .subscribeBy(
                onNext = {
                    it.data?.let {
                        // The fields change only when data is non-null, but
                        // GET_ARTICLE_DETAIL_SUCCESS below is emitted either way.
                        articleContent = it.content
                        articleTitle = it.title
                        // addAll appends to any tags already held, whereas setHashTagList clears
                        // the list first.
                        hashTagList.addAll(it.hashTags)
                        categoryId = it.categoryInfo.id
                        categoryName = it.categoryInfo.name
                    }
                    postNewsAction.value = PostNewsAction.GET_ARTICLE_DETAIL_SUCCESS
                },
                onError = { e ->
                    handleNetworkException(e, false)
                },
                onComplete = { }
            )

    }

    @SuppressLint("CheckResult")
    fun getCategories() {
        mArticleRepository.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it);showLoading() }
            .doOnTerminate {hideLoading()}
            .subscribeBy(
                onNext = {
                    hideLoading()
                    if (it.data != null) {
                        // The previous category list is replaced as a whole, not merged.
                        this.categories = it.data.categories
                        postNewsAction.value = PostNewsAction.GET_CATEGORY_SUCCESS
                    }
                },
                onError = { e ->
                    handleNetworkException(e, false)
                },
                onComplete = { }
            )
    }

    /**
     * Keeps only the tag names. For example, items named "a" and "b" give ["a", "b"], and an empty
     * list leaves no tags.
     */
    fun setHashTagList(hashtags: List<HashTagItem>){
        hashTagList.clear()
        hashtags.forEach {
            hashTagList.add(it.name)
        }
    }

    fun updateArticle(articleId:String) {
        // This shares isLock with createNewArticle, so an update and a create cannot run at the
        // same time.
        if (isLock.not()) {
            this.isLock = true
            mArticleRepository.updateArticle(articleId, CreateNewArticleRequest(articleTitle, articleContent, categoryId, hashTagList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { addToDispose(it);showLoading() }
                .doOnTerminate {hideLoading();isLock = false}
                .subscribeBy(
                    onNext = {
                        if (it.data != null) {
                            postNewsAction.value = PostNewsAction.UPDATE_ARTICLE_SUCCESS
                        }
                    },
                    onError = { e -> handleNetworkException(e, false); },
                    onComplete = { }
                )
        }
    }
}
