/*
 * Retrofit interface declaring the HTTP endpoints for login, tokens, phone change, password reset,
 * logout, user search, terms, language settings and the current user. Each method returns an
 * RxJava Observable of a BaseResponse wrapping a typed payload, and the call is made when that
 * Observable is subscribed. The paths carry no leading slash, so they resolve against the base URL
 * of the Retrofit instance that builds this interface. Most paths sit under auth; the terms calls
 * sit under mgmt.
 */
package com.melnevex.slothnews.data.remote.api

import com.melnevex.slothnews.data.remote.model.request.AcceptTermRequest
import com.melnevex.slothnews.data.remote.model.request.ChangePhoneNumberRequest
import com.melnevex.slothnews.data.remote.model.request.ForgotPasswordRequest
import com.melnevex.slothnews.data.remote.model.request.LoginFBRequest
import com.melnevex.slothnews.data.remote.model.request.LoginRequest
import com.melnevex.slothnews.data.remote.model.request.LogoutRequest
import com.melnevex.slothnews.data.remote.model.request.RefreshTokenRequest
import com.melnevex.slothnews.data.remote.model.request.SendOTPPhoneNumberRequest
import com.melnevex.slothnews.data.remote.model.request.UpdateLanguageRequest
import com.melnevex.slothnews.data.remote.model.response.AcceptTermResponse
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.ChangePhoneNumberResponse
import com.melnevex.slothnews.data.remote.model.response.ForgotPasswordResponse
import com.melnevex.slothnews.data.remote.model.response.LoginResponse
import com.melnevex.slothnews.data.remote.model.response.LogoutResponse
import com.melnevex.slothnews.data.remote.model.response.OTPResponse
import com.melnevex.slothnews.data.remote.model.response.RefreshTokenResponse
import com.melnevex.slothnews.data.remote.model.response.UnAcceptTermResponse
import com.melnevex.slothnews.data.remote.model.response.UpdateLanguageResponse
import com.melnevex.slothnews.data.remote.model.response.UserInforResponse
import com.melnevex.slothnews.data.remote.model.response.login.FBLoginResponse
import com.melnevex.slothnews.data.remote.model.response.search.SearchUserResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountService {
    /**
     * The request object is sent as the body through the converter configured on Retrofit.
     */
    @POST("auth/api/users/login")
    fun login(@Body request: LoginRequest): Observable<BaseResponse<LoginResponse>>

    @POST("auth/api/users/login/facebook")
    fun loginFacebook(@Body loginFBRequest: LoginFBRequest): Observable<BaseResponse<FBLoginResponse>>

    @POST("auth/api/users/refreshtoken")
    fun refreshToken(@Body request: RefreshTokenRequest): Observable<BaseResponse<RefreshTokenResponse>>

    /**
     * Pairs with changePhoneNumber: both sit under the change-phonenumber OTP path, this one
     * posting to send and that one to validate.
     */
    @POST("auth/api/otps/change-phonenumber/send")
    fun sendOTPChangePhoneNumber(@Body phoneNumber: SendOTPPhoneNumberRequest): Observable<BaseResponse<OTPResponse>>

    @POST("auth/api/otps/change-phonenumber/validate")
    fun changePhoneNumber(@Body request: ChangePhoneNumberRequest): Observable<BaseResponse<ChangePhoneNumberResponse>>

    @POST("auth/api/users/resetpassword")
    fun forgotPassword(@Body email: ForgotPasswordRequest): Observable<BaseResponse<ForgotPasswordResponse>>

    @POST("auth/api/users/logout")
    fun logout(@Body logoutRequest: LogoutRequest): Observable<BaseResponse<LogoutResponse>>

    /**
     * The three arguments become query parameters. For example, query "ann", pageIndex 0 and
     * pageSize 20 give auth/api/searchs?SearchQuery=ann&PageIndex=0&PageSize=20, with the values
     * URL-encoded by Retrofit.
     */
    @GET("auth/api/searchs")
    fun searchUser(
        @Query("SearchQuery") query: String,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int
    ): Observable<BaseResponse<SearchUserResponse>>

    @POST("mgmt/api/userterms/accept")
    fun acceptTerm(@Body acceptTermRequest: AcceptTermRequest): Observable<BaseResponse<AcceptTermResponse>>

    /**
     * This call and getActiveTerms both decode into UnAcceptTermResponse, so they share one
     * payload shape.
     */
    @GET("mgmt/api/userterms/Unaccepted")
    fun getUnacceptTerms(): Observable<BaseResponse<UnAcceptTermResponse>>

    @GET("mgmt/api/terms/active")
    fun getActiveTerms(): Observable<BaseResponse<UnAcceptTermResponse>>

    /**
     * userID is put into the {userID} path segment and URL-encoded, and the language request
     * travels as the PUT body.
     */
    @PUT("auth/api/settings/users/{userID}")
    fun updateLanguage(
        @Path("userID") userID: String,
        @Body languageRequest: UpdateLanguageRequest
    ): Observable<BaseResponse<UpdateLanguageResponse>>

    @GET("auth/api/users/me")
    fun getUserInfo() : Observable<BaseResponse<UserInforResponse>>
}
