/*
 * Declares the one token-refresh request, returned as a plain Retrofit Call rather than an
 * Observable, so a caller can run it on the current thread with execute() and read the new tokens
 * from its result directly; a Call runs only once, so retrying needs clone().
 */
package com.melnevex.slothnews.data.remote.api

import com.melnevex.slothnews.data.remote.model.request.RefreshTokenRequest
import com.melnevex.slothnews.data.remote.model.response.BaseResponse
import com.melnevex.slothnews.data.remote.model.response.RefreshTokenResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenService {

    @POST("auth/api/users/refreshtoken")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<BaseResponse<RefreshTokenResponse>>
}
