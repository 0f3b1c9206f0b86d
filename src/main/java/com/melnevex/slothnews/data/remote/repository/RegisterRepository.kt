/*
 * Forwards account creation, country lookup, avatar upload and user-info updates to
 * RegisterService and returns each service result unchanged, keeping no state but the service
 * reference.
 */
package com.melnevex.slothnews.data.remote.repository

import com.melnevex.slothnews.data.remote.api.RegisterService
import com.melnevex.slothnews.data.remote.model.request.CreateAccountRequest
import com.melnevex.slothnews.data.remote.model.request.UpdateUserInfoRequest
import okhttp3.MultipartBody

class RegisterRepository(registerService: RegisterService) {
    private val mRegisterService: RegisterService = registerService

    fun createAccount(request: CreateAccountRequest) =
        mRegisterService.createAccount(request)

    fun getCountries() =
        mRegisterService.getCountries()

    fun uploadAvatar(avatar: MultipartBody.Part) =
        mRegisterService.uploadAvatar(avatar)

    /**
     * The request comes before userId here, the reverse of the userId-first order used by most
     * ArticleRepository methods.
     */
    fun updateUserInfo(request: UpdateUserInfoRequest, userId: String) =
        mRegisterService.updateUserInfo(request, userId)
}
