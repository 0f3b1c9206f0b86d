/*
 * Declares the HTTP calls the app makes for articles, categories, comments, likes, reports, user
 * follows and image upload, as a Retrofit interface that Retrofit implements at runtime. Each
 * method only describes a request: @Path arguments fill the URL segments, @Query arguments become
 * query string entries, and an @Body object is serialized by the configured converter. Through an
 * RxJava call adapter each call becomes an Observable that sends nothing until it is subscribed,
 * and each reply is parsed into a BaseResponse wrapping that endpoint's own payload type. The
 * interface holds no state.
 */
package com.melnevex.slothnews.data.remote.api

import com.melnevex.slothnews.data.remote.model.request.LikeArticleRequest
import com.melnevex.slothnews.data.remote.model.request.ReplyCommentRequest
import com.melnevex.slothnews.data.remote.model.request.article.CreateNewArticleRequest
import com.melnevex.slothnews.data.remote.model.request.article.ReportArticleRequest
import com.melnevex.slothnews.data.remote.model.request.category.FollowACategoryRequest
import com.melnevex.slothnews.data.remote.model.request.category.MyCategoriesRequest
import com.melnevex.slothnews.data.remote.model.response.ArticleCommentResponse
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.CommentResponse
import com.melnevex.slothnews.data.remote.model.response.LikeArticleResponse
import com.melnevex.slothnews.data.remote.model.response.ListReplyCommentResponse
import com.melnevex.slothnews.data.remote.model.response.ReplyCommentResponse
import com.melnevex.slothnews.data.remote.model.response.UploadAvatarResponse
import com.melnevex.slothnews.data.remote.model.response.UserInforResponse
import com.melnevex.slothnews.data.remote.model.response.articledetail.ArticleDetailResponse
import com.melnevex.slothnews.data.remote.model.response.category.CategoryResponse
import com.melnevex.slothnews.data.remote.model.response.category.FollowACategoryResponse
import com.melnevex.slothnews.data.remote.model.response.category.UpdateFavResponse
import com.melnevex.slothnews.data.remote.model.response.createarticle.CreateArticleResponse
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleResponse
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverRecommendUserResponse
import com.melnevex.slothnews.data.remote.model.response.home.BaseArticleDetailRelativeResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleResponseBy
import com.melnevex.slothnews.data.remote.model.response.home.HomeResponse
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.FollowUserResponse
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.MoreUserInfoResponse
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUsersResponse
import com.melnevex.slothnews.data.remote.model.response.reportarticle.ReportArticleResponse
import com.melnevex.slothnews.data.remote.model.response.search.SearchPostResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All paths here but followUser's lack a leading slash, so Retrofit appends them to the base URL's
 * own path; the Retrofit instance that creates this interface must supply that base URL plus the
 * RxJava adapter and a converter for the body and response types.
 */
interface ArticleService {

    @GET("article/api/categories")
    fun getCategories(): Observable<BaseResponse<CategoryResponse>>

    /**
     * CategoryIds is a single String, so a caller with several ids must join them itself into the
     * form the server parses; Retrofit only URL-encodes the value it is given.
     */
    @GET("article/api/categories/articles/query")
    fun getArticlesByCategories(@Query("CategoryIds") categories: String): Observable<BaseResponse<HomeArticleResponse>>

    /**
     * Paged by PageSize and PageIndex; the caller keeps the paging counters, and this interface
     * does not fix whether the first index is 0 or 1.
     */
    @GET("article/api/users/{userId}/articles")
    fun getArticlesByUser(@Path("userId") userId: String, @Query("PageSize") pageSize: Int, @Query("PageIndex") pageIndex: Int): Observable<BaseResponse<HomeArticleResponseBy>>

    /**
     * This GET and the POST in updateFavCategories share one path: this reads the user's followed
     * categories, and the POST writes them with a MyCategoriesRequest body.
     */
    @GET("article/api/users/{userId}/followings/categories")
    fun getMyCategories(@Path("userId") userId: String): Observable<BaseResponse<CategoryResponse>>

    /**
     * ArticlesAmount is declared as a String, not an Int, so the caller formats the number itself,
     * for example "10".
     */
    @GET("article/api/categories/articles")
    fun getDiscoverArticles(@Query("ArticlesAmount") articleAmount: String): Observable<BaseResponse<DiscoverArticleResponse>>

    @POST("article/api/users/{userId}/followings/categories")
    fun updateFavCategories(@Path("userId") userId: String, @Body categoriesRequest: MyCategoriesRequest): Observable<BaseResponse<UpdateFavResponse>>

    /**
     * The category id travels in the path and the FollowACategoryRequest in the body; Retrofit
     * places arguments by annotation, so the body being first in the parameter list does not
     * change the URL.
     */
    @POST("article/api/users/{userId}/followings/categories/{categoryId}")
    fun followACategory(
            @Body followACategoryRequest: FollowACategoryRequest,
            @Path("userId") userId: String,
            @Path("categoryId") categoryId: String): Observable<BaseResponse<FollowACategoryResponse>>

    /**
     * Combines the joined CategoryIds string rule of getArticlesByCategories with PageSize and
     * PageIndex paging.
     */
    @GET("article/api/users/{userId}/followings/users/categories/recommend")
    fun getRecommendUserByCategoryIds(
            @Path("userId") userId: String,
            @Query("CategoryIds") categoryIds: String,
            @Query("PageSize") pageSize: Int,
            @Query("PageIndex") pageIndex: Int
    ): Observable<BaseResponse<DiscoverRecommendUserResponse>>

    /**
     * Shares the article/api/articles endpoint with getHomeArticlesByType; the two differ only in
     * sending CategoryId or Type as the filter, and both return HomeResponse pages.
     */
    @GET("article/api/articles")
    fun getHomeArticlesByCategoryId(
            @Query("CategoryId") categoryId: String,
            @Query("PageSize") pageSize: Int,
            @Query("PageIndex") pageIndex: Int
    ): Observable<BaseResponse<HomeResponse>>

    /**
     * Type is sent as a raw string; the values the server accepts are not checked by this
     * interface.
     */
    @GET("article/api/articles")
    fun getHomeArticlesByType(
            @Query("Type") type: String,
            @Query("PageSize") pageSize: Int,
            @Query("PageIndex") pageIndex: Int
    ): Observable<BaseResponse<HomeResponse>>

    /**
     * Unlike getArticlesByCategories, the categories come from the user id in the path rather than
     * from the query, yet both return HomeArticleResponse.
     */
    @GET("article/api/users/{userId}/followings/categories/articles")
    fun getHomeArticles(
            @Path("userId") userId: String,
            @Query("ArticlesAmount") articleAmount: String
    ): Observable<BaseResponse<HomeArticleResponse>>

    @GET("article/api/users/{userId}")
    fun getMoreUserInfo(
            @Path("userId") userId: String
    ): Observable<BaseResponse<MoreUserInfoResponse>>

    /**
     * Takes two user ids, one in the path and one as the WatchingUserId query entry, with the
     * usual PageSize and PageIndex paging.
     */
    @GET("article/api/users/{userId}/followings/users/recommend")
    fun getRecommendUsers(
            @Path("userId") userId: String,
            @Query("WatchingUserId") watchingUserId: String,
            @Query("PageSize") pageSize: Int,
            @Query("PageIndex") pageIndex: Int
    ): Observable<BaseResponse<RecommendUsersResponse>>

    /**
     * PageIndex is declared before PageSize here; both are Int, so a caller passing positional
     * arguments in swapped order still compiles and asks for the wrong page.
     */
    @GET("article/api/articles/{articleId}/comments")
    fun getArticleComments(
            @Path("articleId") articleId: String,
            @Query("PageIndex") pageIndex: Int,
            @Query("PageSize") pageSize: Int
    ): Observable<BaseResponse<ArticleCommentResponse>>

    /**
     * Same PageIndex-before-PageSize order as getArticleComments, with the same risk for
     * positional callers.
     */
    @GET("article/api/comments/{commentId}/replies")
    fun getCommentReply(
            @Path("commentId") commentId: String,
            @Query("PageIndex") pageIndex: Int,
            @Query("PageSize") pageSize: Int
    ): Observable<BaseResponse<ListReplyCommentResponse>>

    @GET("article/api/articles/{articleId}")
    fun getArticleDetail(
            @Path("articleId") articleId: String
    ): Observable<BaseResponse<ArticleDetailResponse>>

    /**
     * AverageNum is sent as a plain Int with no checks on its range.
     */
    @GET("article/api/articles/{articleId}/relatives")
    fun getArticleDetailRelatives(
            @Path("articleId") articleId: String,
            @Query("AverageNum") averageNum: Int
    ): Observable<BaseResponse<BaseArticleDetailRelativeResponse>>

    /**
     * Uses the auth/api prefix rather than article/api, so under the same base URL it reaches the
     * auth service and returns UserInforResponse instead of MoreUserInfoResponse.
     */
    @GET("auth/api/users/{userId}")
    fun getOtherUserDetail(
            @Path("userId") userId: String
    ): Observable<BaseResponse<UserInforResponse>>

    /**
     * Retrofit URL-encodes the search text, so callers pass it raw; encoding it first would encode
     * it twice.
     */
    @GET("article/api/searchs")
    fun searchPost(
        @Query("SearchQuery") query: String,
        @Query("PageSize") pageSize: Int,
        @Query("PageIndex") pageIndex: Int
    ): Observable<BaseResponse<SearchPostResponse>>

    /**
     * postComment and replyComment send the same ReplyCommentRequest body; they differ in the path
     * target, an article here and a comment in replyComment, and in their response types.
     */
    @POST("article/api/users/{userId}/comments/articles/{articleId}")
    fun postComment(
        @Path("userId") userId: String,
        @Path("articleId") articleId: String, @Body request: ReplyCommentRequest
    ): Observable<BaseResponse<CommentResponse>>

    @POST("article/api/users/{userId}/reply/comments/{commentId}")
    fun replyComment(
            @Path("userId") userId: String,
            @Path("commentId") commentId: String,
            @Body request: ReplyCommentRequest
    ): Observable<BaseResponse<ReplyCommentResponse>>

    @Multipart
    @POST("media/api/media/image/upload")
    fun uploadImage(
            @Part image: MultipartBody.Part
    ): Observable<BaseResponse<UploadAvatarResponse>>

    @POST("article/api/users/{userId}/likes/articles/{articleId}")
    fun likeArticle(
        @Path("userId") userId: String,
        @Path("articleId") articleId: String,
        @Body request: LikeArticleRequest
    ): Observable<BaseResponse<LikeArticleResponse>>

    /**
     * createNewArticle POSTs and updateArticle PUTs the same CreateNewArticleRequest and both
     * return CreateArticleResponse; the update also names the target article in the path.
     */
    @POST("article/api/articles")
    fun createNewArticle(
            @Body createNewArticleRequest: CreateNewArticleRequest
    ): Observable<BaseResponse<CreateArticleResponse>>

    @PUT("article/api/articles/{articleId}")
    fun updateArticle(
            @Path("articleId") articleId: String,
            @Body request: CreateNewArticleRequest
    ): Observable<BaseResponse<CreateArticleResponse>>

    @POST("/article/api/users/{userId}/followings/users/{followedUserId}")
    fun followUser(
            @Path("userId") userId: String,
            @Path("followedUserId") followedUserId: String
    ): Observable<BaseResponse<FollowUserResponse>>

    @POST("article/api/users/{userId}/reports/articles/{articleId}")
    fun reportArticle(
        @Body reportArticleRequest: ReportArticleRequest,
        @Path("userId") userId: String,
        @Path("articleId") articleId: String
    ): Observable<BaseResponse<ReportArticleResponse>>

    /**
     * Reuses ReportArticleRequest and ReportArticleResponse from reportArticle and differs only in
     * reporting a user id rather than an article id in the path.
     */
    @POST("article/api/users/{userId}/reports/users/{reportUserId}")
    fun reportUser(
        @Body reportArticleRequest: ReportArticleRequest,
        @Path("userId") userId: String,
        @Path("reportUserId") reportUserId: String
    ): Observable<BaseResponse<ReportArticleResponse>>

    /**
     * The payload is typed Any, so no specific response model is parsed for it.
     */
    @DELETE("article/api/articles/{articleId}")
    fun deleteArticle(
            @Path("articleId") articleId: String
    ): Observable<BaseResponse<Any>>
}
