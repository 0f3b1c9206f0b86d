/*
 * Drives the profile screen through a chain of network calls run with RxJava on the IO scheduler
 * and observed on the main thread. Creating the view model loads the country list, and only after
 * that succeeds does it load the user profile. Changing the avatar is a two-step flow: setAvatar
 * builds a multipart part, then uploadAvatar sends it and passes the returned image path to a full
 * user-info update. Logout first clears the push token on the server, then sends the refresh
 * token. Each outcome is reported as a value on the action LiveData.
 */
package com.melnevex.slothnews.ui.profile.viewprofile

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.melnevex.slothnews.data.local.entity.CountryItem
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.LogoutRequest
import com.melnevex.slothnews.data.remote.model.request.UpdateLanguageRequest
import com.melnevex.slothnews.data.remote.model.request.UpdateUserInfoRequest
import com.melnevex.slothnews.data.remote.model.request.notification.TokenRequest
import com.melnevex.slothnews.data.remote.model.response.UserInforResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.RegisterRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.ui.register.ProfileRegisterAction
import com.melnevex.slothnews.util.FileUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

class ProfileViewViewModel(
    val context: Context,
    private val mRegisterRepository: RegisterRepository,
    internal val mAccountRepository: AccountRepository
) : BaseViewModel() {

    /**
     * Carries one result per finished request: GET_USER_INFO_SUCCESS, EDIT_AVATAR_SUCCESS,
     * UPDATE_LANGUAGE_SUCCESS or LOGOUT_SUCCESS. Failures go to handleNetworkException instead.
     */
    var action = MutableLiveData<ProfileViewAction>()
    /**
     * Null until getUserProfile receives data. updateUserInfo reads every field from it, so an
     * avatar update made before the profile loads sends empty strings.
     */
    var userInfo: UserInforResponse? = null
        private set
    var avatarPath: Uri? = null
    /**
     * Holds the image path from the last successful upload. uploadAvatar forwards it straight into
     * updateUserInfo.
     */
    var avatarUrl: String = ""
    /**
     * A data-binding observable. It is filled from the loaded profile and changed locally by
     * setLang.
     */
    var langCode: ObservableField<String> = ObservableField()
    /**
     * Built by setAvatar and consumed by uploadAvatar. setAvatar must run first, or uploadAvatar
     * fails on the non-null assertion.
     */
    private var avatar: MultipartBody.Part? = null
    var countryAction: MutableLiveData<ProfileRegisterAction> = MutableLiveData()
    /**
     * Empty until getCountries succeeds, then replaced in full.
     */
    var countries: List<CountryItem> = emptyList()

    /**
     * Starts the countries-then-profile load as soon as the view model exists.
     */
    init {
        getCountries()
    }

    /**
     * The current push token is fetched asynchronously, and the repository call starts only in its
     * success listener. A server success or a 404 both lead to logout. Any other error stops the
     * flow, so the user stays logged in.
     */
    fun clearFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener {token ->
            mAccountRepository
                .clearFirebaseToken(PreferenceImpl.getUserId(context), TokenRequest(token, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Registers the subscription with the base class so it can be disposed with
                    // the view model.
                    addToDispose(it)
                    showLoading()
                }
                .doOnTerminate { hideLoading() }
                .subscribeBy(
                    onError = { e ->
                        // A 404 still continues with the logout
                        if(e is HttpException && e.code() == 404) logout()
                        else handleNetworkException(e, false)
                    },
                    onComplete = {
                    },
                    onNext = {
                        logout()
                    }
                )
        }
    }

    /**
     * Shared preferences are wiped only after the server confirms the logout. A failed request
     * therefore leaves the stored tokens and user id in place.
     */
    internal fun logout(){
        mAccountRepository.logout(
            LogoutRequest(PreferenceImpl.getRefreshToken(context))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = { e ->
                    handleNetworkException(e , false)
                },
                onComplete = {
                },
                onNext = {
                    PreferenceImpl.deleteAllSharedPrefs(context)
                    action.value = ProfileViewAction.LOGOUT_SUCCESS
                }
            )
    }

    /**
     * Sends the whole profile back, copying each field from userInfo and replacing only the avatar
     * URL. This is why the current profile must already be loaded for the other fields to survive.
     * EDIT_AVATAR_SUCCESS is emitted only when the response has data.
     */
    private fun updateUserInfo(avatar: String) {
        mRegisterRepository
            .updateUserInfo(
                UpdateUserInfoRequest(
                    displayName = userInfo?.displayName ?: "",
                    firstName = userInfo?.firstName ?: "",
                    lastName = userInfo?.lastName ?: "",
                    gender = userInfo?.gender,
                    dateOfBirth = userInfo?.dateOfBirth ?: "",
                    countryCode = userInfo?.country?.code ?: "",
                    avatarUrl = avatar
                ),
                PreferenceImpl.getUserId(context)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = { e ->
                    handleNetworkException(e, false)
                },
                onComplete = {
                },
                onNext = {
                    if (it.data != null)
                        action.value = ProfileViewAction.EDIT_AVATAR_SUCCESS
                }
            )
    }

    /**
     * Loading is shown before the request instead of in doOnSubscribe. If the response has no
     * data, getUserProfile is never called and the profile stays unloaded.
     */
    @SuppressLint("CheckResult")
    fun getCountries() {
        showLoading()
        mRegisterRepository
            .getCountries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it) }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = { e ->
                    hideLoading()
                    handleNetworkException(e, false)
                },
                onComplete = {
                },
                onNext = {
                    if (it.data != null) {
                        hideLoading()
                        countries = it.data!!.countries
                        // Chaining here means the profile request starts only once countries are
                        // stored.
                        getUserProfile()
                    }
                }
            )
    }


    /**
     * A response without data leaves userInfo unchanged and emits nothing.
     */
    @SuppressLint("CheckResult")
    fun getUserProfile(){
        showLoading()
        mAccountRepository.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it) }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = { e ->
                    handleNetworkException(e, false)
                },
                onComplete = {
                },
                onNext = {
                    if(it.data != null){
                        userInfo = it.data
                        // langCode is set before the action is posted, so observers reacting to
                        // GET_USER_INFO_SUCCESS see the new language.
                        langCode.set(userInfo!!.languageCode)
                        action.value = ProfileViewAction.GET_USER_INFO_SUCCESS
                    }
                    }
            )
    }

    /**
     * The content URI is turned into a file path by FileUtil, and the MIME type comes from the
     * content resolver. If the resolver knows no type, the body is built with a null media type.
     * The part goes under the form field "Avatar" with the file's own name.
     */
    fun setAvatar(uri: Uri) {
        val file = File(FileUtil.getPath(uri, context))
        val mediaType = context.contentResolver.getType(uri)?.toMediaTypeOrNull()
        val requestFile =
            file.asRequestBody(mediaType)
        avatar = MultipartBody.Part.createFormData(
            "Avatar", file.name,
            requestFile
        )
    }

    /**
     * Changes only the local observable. The server learns of the choice only through
     * updateLanguage.
     */
    fun setLang(e: String) {
        langCode.set(e)
    }

    /**
     * Success emits UPDATE_LANGUAGE_SUCCESS but does not change langCode here.
     */
    fun updateLanguage(languageCode: String) {
        mAccountRepository
            .updateLanguage(PreferenceImpl.getUserId(context), UpdateLanguageRequest(languageCode = languageCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = { e ->
                    handleNetworkException(e, false)
                },
                onComplete = {
                },
                onNext = {
                    action.value = ProfileViewAction.UPDATE_LANGUAGE_SUCCESS
                }
            )
    }


    /**
     * Success needs two calls in turn: this upload, then updateUserInfo with the returned path.
     * The screen gets EDIT_AVATAR_SUCCESS only when both return data.
     */
    @SuppressLint("CheckResult")
    fun uploadAvatar() {
        showLoading()
        mRegisterRepository.uploadAvatar(avatar!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addToDispose(it) }
            .doOnTerminate { hideLoading() }
            .subscribeBy(
                onError = { e ->
                    handleNetworkException(e, false)
                },
                onComplete = {
                },
                onNext = {
                    if (it.data != null) {
                        hideLoading()
                        avatarUrl = it.data!!.cdnImagePath
                        updateUserInfo(avatarUrl)
                    }

                }
            )
    }

}
