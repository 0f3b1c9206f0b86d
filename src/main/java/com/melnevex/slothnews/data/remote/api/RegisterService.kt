/*
 * Declares the auth-service calls for sign-up and profile setup: the country list, account
 * creation, and a profile update keyed by user id, plus an avatar upload that goes to the media
 * service. Each call returns an Observable that sends its request only when subscribed.
 */
package com.melnevex.slothnews.data.remote.api

import com.melnevex.slothnews.data.remote.model.request.CreateAccountRequest
import com.melnevex.slothnews.data.remote.model.request.UpdateUserInfoRequest
import com.melnevex.slothnews.data.remote.model.response.AccountResponse
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.CountryResponse
import com.melnevex.slothnews.data.remote.model.response.UpdateUserInfoResponse
import com.melnevex.slothnews.data.remote.model.response.UploadAvatarResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface RegisterService {

    @GET("auth/api/countries")
    fun getCountries(): Observable<BaseResponse<CountryResponse>>

    @POST("auth/api/users/register")
    fun createAccount(@Body request: CreateAccountRequest): Observable<BaseResponse<AccountResponse>>

    /**
     * The body comes first in the parameter list, but Retrofit places arguments by annotation, so
     * userId still fills the path.
     */
    @PUT("auth/api/users/{userId}")
    fun updateUserInfo(
            @Body request: UpdateUserInfoRequest,
            @Path("userId") userId: String
    ): Observable<BaseResponse<UpdateUserInfoResponse>>

    @Multipart
    @POST("media/api/media/avatar/upload")
    fun uploadAvatar(
        @Part avatar: MultipartBody.Part
    ): Observable<BaseResponse<UploadAvatarResponse>>
}
