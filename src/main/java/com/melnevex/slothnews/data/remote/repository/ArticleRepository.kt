/*
 * Exposes the article, category, comment, user-follow, report and upload calls of ArticleService
 * through one class. Each method passes its arguments straight to the matching service method and
 * returns that call's result unchanged, with the type inferred from the service. It holds no state
 * beyond the injected service, so the methods can be called in any order.
 */
package com.melnevex.slothnews.data.remote.repository

import com.melnevex.slothnews.data.remote.api.ArticleService
import com.melnevex.slothnews.data.remote.model.request.LikeArticleRequest
import com.melnevex.slothnews.data.remote.model.request.ReplyCommentRequest
import com.melnevex.slothnews.data.remote.model.request.article.CreateNewArticleRequest
import com.melnevex.slothnews.data.remote.model.request.article.ReportArticleRequest
import com.melnevex.slothnews.data.remote.model.request.category.FollowACategoryRequest
import com.melnevex.slothnews.data.remote.model.request.category.MyCategoriesRequest
import okhttp3.MultipartBody

class ArticleRepository(private val articleService: ArticleService) {
    fun getMyCategories(userId: String) =
        articleService.getMyCategories(userId)

    fun updateFavCategories(userId: String, categoriesRequest: MyCategoriesRequest) =
        articleService.updateFavCategories(userId, categoriesRequest)

    fun followACategory(followACategoryRequest: FollowACategoryRequest, userId: String,categoryId: String) =
        articleService.followACategory(followACategoryRequest,userId,categoryId)

    fun getCategories() =
        articleService.getCategories()

    fun getArticlesByCategories(categories: String) =
        articleService.getArticlesByCategories(categories)

    /**
     * Always asks for three articles and callers cannot change the amount; the amount goes as the
     * string "3", not a number, because that is how articleAmount is passed here.
     */
    fun getDiscoverArticles() =
        articleService.getDiscoverArticles(articleAmount = "3")

    /**
     * Works like getDiscoverArticles but is scoped to the given user, with a fixed amount of "6".
     */
    fun getHomeArticles(userId: String) =
        articleService.getHomeArticles(userId, articleAmount = "6")

    /**
     * Arguments pass in pageSize, pageIndex order, while getArticleComments and getCommentReply
     * take pageIndex first, so a caller must match its order to the method it uses.
     */
    fun searchPost(query: String, pageSize: Int, pageIndex: Int) =
        articleService.searchPost(query, pageSize, pageIndex)

    /**
     * The trailing literals 10 and 1 are fixed for every call, so callers of this method cannot
     * vary them.
     */
    fun getRecommendUsers(userId: String, watchingUserId: String) =
        articleService.getRecommendUsers(userId, watchingUserId,10, 1)

    /**
     * categoryIds goes as a single string, so any set of ids must already be combined into it by
     * the caller; the same fixed 10 and 1 follow it.
     */
    fun getRecommendUsersByCategoryIds(userId: String, categoryIds: String) = articleService.getRecommendUserByCategoryIds(userId, categoryIds, 10, 1)

    fun followUser(userId: String, followedUserId: String) = articleService.followUser(userId, followedUserId)

    fun getArticleDetailRelatives(articleId: String, averageNumber: Int) =
        articleService.getArticleDetailRelatives(articleId,averageNumber)

    fun likeArticle(userId: String, articleId: String, request: LikeArticleRequest) =
        articleService.likeArticle(userId, articleId, request)

    fun getArticleComments(articleId: String, pageIndex: Int, pageSize: Int) =
        articleService.getArticleComments(articleId, pageIndex, pageSize)

    fun getArticleByUser(userId: String, pageSize: Int, pageIndex: Int) =
        articleService.getArticlesByUser(userId, pageSize, pageIndex)

    fun getArticleDetail(articleId: String) =
        articleService.getArticleDetail(articleId)

    fun getHomeArticleByCategoryId(categoryId: String, pageSize: Int, pageIndex: Int) =
        articleService.getHomeArticlesByCategoryId(categoryId, pageSize, pageIndex)

    fun getHomeArticleByType(type: String, pageSize: Int, pageIndex: Int) =
        articleService.getHomeArticlesByType(type, pageSize, pageIndex)

    /**
     * Takes the same ReplyCommentRequest body and the same userId and commentId arguments as
     * replyComment; only the service method called differs.
     */
    fun postComment(userId: String, commentId: String, request: ReplyCommentRequest) =
        articleService.postComment(userId, commentId, request)

    fun getCommentReply(commentId: String, pageIndex: Int, pageSize: Int) =
        articleService.getCommentReply(commentId, pageIndex, pageSize)

    fun replyComment(userId: String, commentId: String, request: ReplyCommentRequest) =
        articleService.replyComment(userId, commentId, request)

    fun getMoreUserInfo(userId: String) =
        articleService.getMoreUserInfo(userId)

    fun getOtherUserDetail(userId: String) =
        articleService.getOtherUserDetail(userId)

    fun createNewArticle(createNewArticleRequest: CreateNewArticleRequest) =
        articleService.createNewArticle(createNewArticleRequest)

    fun uploadImage(image: MultipartBody.Part) =
        articleService.uploadImage(image)

    fun reportArticle(
        reportArticleRequest: ReportArticleRequest,
        userId: String,
        articleId: String
    ) = articleService.reportArticle(reportArticleRequest, userId, articleId)

    /**
     * Reuses ReportArticleRequest as the body, and the third argument is a user id rather than an
     * article id.
     */
    fun reportUser(
        reportArticleRequest: ReportArticleRequest,
        userId: String,
        reportUserId: String
    ) = articleService.reportUser(reportArticleRequest, userId, reportUserId)

    fun deleteArticle(articleId: String) =
        articleService.deleteArticle(articleId)

    /**
     * Sends the same CreateNewArticleRequest body as createNewArticle, with the target article id
     * passed separately.
     */
    fun updateArticle(articleId: String,request: CreateNewArticleRequest) =
        articleService.updateArticle(articleId, request)


}
