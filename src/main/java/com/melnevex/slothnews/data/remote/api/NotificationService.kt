/*
 * Declares the Retrofit calls for the notification service: paging and counting a user's
 * notifications, marking them read, deleting them, registering or deactivating the device's
 * Firebase Cloud Messaging token, and reading or changing the user's notification settings. Every
 * path is keyed by the user id, and each method returns an Observable that sends its request only
 * when subscribed. Calls that change state type their payload as Any.
 */
package com.melnevex.slothnews.data.remote.api

import com.melnevex.slothnews.data.remote.model.request.notification.NotificationSettingRequest
import com.melnevex.slothnews.data.remote.model.request.notification.TokenRequest
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.notification.NotificationListResponse
import com.melnevex.slothnews.data.remote.model.response.notification.NotificationSettingItemResponse
import com.melnevex.slothnews.data.remote.model.response.notification.NotificationSettingListResponse
import com.melnevex.slothnews.data.remote.model.response.notification.UnreadCountNotificationResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationService {

    /**
     * PageIndex is declared before PageSize; both are Int, so a positional swap compiles and
     * requests the wrong page.
     */
    @GET("notification/api/users/{userId}/notifications")
    fun getListNotification(
        @Path("userId") userId: String,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int
    ): Observable<BaseResponse<NotificationListResponse>>

    @GET("notification/api/users/{userId}/notifications/unread/count")
    fun countUnreadNotification(
        @Path("userId") userId: String
    ): Observable<BaseResponse<UnreadCountNotificationResponse>>

    /**
     * The mark-as-read paths split by scope: without a notification id the call covers all of the
     * user's notifications, and with one it covers only that notification; deleteAllNotification
     * and deleteNotification split the same way.
     */
    @PUT("notification/api/users/{userId}/notifications/mark-as-read")
    fun readAllNotification(
        @Path("userId") userId: String
    ): Observable<BaseResponse<Any>>

    @PUT("notification/api/users/{userId}/notifications/{notificationId}/mark-as-read")
    fun readNotification(
        @Path("userId") userId: String,
        @Path("notificationId") notiId: String
    ): Observable<BaseResponse<Any>>

    @DELETE("notification/api/users/{userId}/notifications")
    fun deleteAllNotification(
        @Path("userId") userId: String
    ): Observable<BaseResponse<Any>>

    @DELETE("notification/api/users/{userId}/notifications/{notificationId}")
    fun deleteNotification(
        @Path("userId") userId: String,
        @Path("notificationId") notiId: String
    ): Observable<BaseResponse<Any>>

    /**
     * sendTokenToServer POSTs a TokenRequest, and clearFirebaseToken PUTs the same request type to
     * a deactivate path, so clearing also needs a token body.
     */
    @POST("notification/api/users/{userId}/fcm/token")
    fun sendTokenToServer(
        @Path("userId") userId: String,
        @Body request: TokenRequest
    ): Observable<BaseResponse<Any>>

    @PUT("notification/api/users/{userId}/fcm/token/deactivate")
    fun clearFirebaseToken(
        @Path("userId") userId: String,
        @Body request: TokenRequest
    ): Observable<BaseResponse<Any>>

    /**
     * Reads and writes share one path: the GET returns the settings list, and the PUT sends a
     * NotificationSettingRequest and returns a single setting item.
     */
    @GET("notification/api/settings/users/{userId}/notifications")
    fun getUserNotificationsSetting(
        @Path("userId") userId: String
    ): Observable<BaseResponse<NotificationSettingListResponse>>

    @PUT("notification/api/settings/users/{userId}/notifications")
    fun updateUserNotificationsSetting(
        @Path("userId") userId: String,
        @Body request: NotificationSettingRequest
    ): Observable<BaseResponse<NotificationSettingItemResponse>>
}
