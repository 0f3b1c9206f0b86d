/*
 * Gives callers a single entry point for account, login, terms and notification requests, and
 * forwards each call to one of two injected services. Every method passes its arguments on and
 * returns the service result as it is, without caching, retries or error handling. Login, token
 * refresh, terms, phone, password and user-search calls go to accountService. Push tokens and
 * notification list and settings calls go to notificationService. The class holds no state beyond
 * these two references, so the order of calls is left to callers.
 */
package com.melnevex.slothnews.data.remote.repository

import com.melnevex.slothnews.data.remote.api.AccountService
import com.melnevex.slothnews.data.remote.api.NotificationService
import com.melnevex.slothnews.data.remote.model.request.AcceptTermRequest
import com.melnevex.slothnews.data.remote.model.request.ChangePhoneNumberRequest
import com.melnevex.slothnews.data.remote.model.request.ForgotPasswordRequest
import com.melnevex.slothnews.data.remote.model.request.LoginFBRequest
import com.melnevex.slothnews.data.remote.model.request.LoginRequest
import com.melnevex.slothnews.data.remote.model.request.LogoutRequest
import com.melnevex.slothnews.data.remote.model.request.RefreshTokenRequest
import com.melnevex.slothnews.data.remote.model.request.SendOTPPhoneNumberRequest
import com.melnevex.slothnews.data.remote.model.request.UpdateLanguageRequest
import com.melnevex.slothnews.data.remote.model.request.notification.NotificationSettingRequest
import com.melnevex.slothnews.data.remote.model.request.notification.TokenRequest

/**
 * The caller supplies both services, and this class never creates or replaces them.
 */
class AccountRepository(
    private val accountService: AccountService,
    private val notificationService: NotificationService
) {

    fun getUserInfo() = accountService.getUserInfo()

    /**
     * updateLanguage needs the user id passed explicitly, while getUserInfo and the terms calls
     * take none.
     */
    fun updateLanguage(userID: String, request: UpdateLanguageRequest) = accountService.updateLanguage(userID, request)

    fun getUnacceptTerms() = accountService.getUnacceptTerms()

    fun acceptTerm(acceptTermRequest: AcceptTermRequest) = accountService.acceptTerm(acceptTermRequest)

    fun changePhoneNumber(request: ChangePhoneNumberRequest) =
        accountService.changePhoneNumber(request)

    fun sendOTPChangePhoneNumber(phoneNumber: SendOTPPhoneNumberRequest) =
        accountService.sendOTPChangePhoneNumber(phoneNumber)

    fun forgotPassword(email: ForgotPasswordRequest) = accountService.forgotPassword(email)

    fun refreshToken(request: RefreshTokenRequest) = accountService.refreshToken(request)

    fun getActiveTerms() = accountService.getActiveTerms()

    fun logout(logoutRequest: LogoutRequest) = accountService.logout(logoutRequest)

    fun loginFB(request: LoginFBRequest) = accountService.loginFacebook(request)

    fun login(request: LoginRequest) = accountService.login(request)

    /**
     * Callers pass pageSize then pageIndex, but the service receives pageIndex then pageSize. Both
     * are Int, so the compiler will not catch a swap if either signature changes.
     */
    fun searchUser(query: String, pageSize: Int, pageIndex: Int) =
        accountService.searchUser(query, pageIndex, pageSize)

    /**
     * This call and clearFirebaseToken take the same userId and TokenRequest and differ only in
     * which notification-service call they reach.
     */
    fun sendTokenToServer(userId: String, request: TokenRequest) =
        notificationService.sendTokenToServer(userId, request)

    fun clearFirebaseToken(userId: String, request: TokenRequest) =
        notificationService.clearFirebaseToken(userId, request)

    fun getUserNotificationsSetting(userId: String) =
        notificationService.getUserNotificationsSetting(userId)

    /**
     * Unlike searchUser, this call keeps the caller's order of pageIndex then pageSize.
     */
    fun getListNotification(userId: String, pageIndex: Int, pageSize: Int) =
        notificationService.getListNotification(userId, pageIndex, pageSize)

    fun updateUserNotificationsSetting(userId: String, request: NotificationSettingRequest) =
        notificationService.updateUserNotificationsSetting(userId, request)

    fun deleteAllNotification(userId: String) =
        notificationService.deleteAllNotification(userId)

    fun countUnreadNotification(userId: String) =
        notificationService.countUnreadNotification(userId)

    /**
     * Single-notification calls need both the user id and the notification id, while the read-all
     * and delete-all calls use the user id alone.
     */
    fun readNotification(userId: String, notificationId: String) =
        notificationService.readNotification(userId, notificationId)

    fun readAllNotification(userId: String) =
        notificationService.readAllNotification(userId)

    fun deleteNotification(userId: String, notificationId: String) =
        notificationService.deleteNotification(userId, notificationId)
}
