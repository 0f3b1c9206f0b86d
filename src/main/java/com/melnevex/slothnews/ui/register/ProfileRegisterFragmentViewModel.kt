/*
 * Holds the profile form filled in after registration and sends it through the repository with
 * RxJava, doing network work on the io scheduler and handing results to the main thread. Every
 * outcome, not only country loading, is posted to the one countryAction LiveData, so observers
 * tell results apart by value. The avatar path runs from setAvatar, which builds a multipart part
 * from a content Uri, to uploadAvatar, which sends it and keeps the returned CDN path in
 * avatarUrl; updateUserInfo then includes avatarUrl in its request, so the upload has to succeed
 * before the update for the new avatar to be sent. Countries are fetched once and then reused.
 */
package com.melnevex.slothnews.ui.register

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.data.local.entity.CountryItem
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.UpdateUserInfoRequest
import com.melnevex.slothnews.data.remote.repository.RegisterRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.FileUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber
import java.io.File

class ProfileRegisterFragmentViewModel (val context: Context, private val mRegisterRepository: RegisterRepository): BaseViewModel(){
    var gender: Int = 0
    var firstName = ""
    var lastName = ""
    var countries: List<CountryItem> = emptyList()
    var dateOfBirth = ""
    var country = ""
    var avatarPath: Uri? = null
    /**
     * Starts as an empty string rather than null, and only a successful uploadAvatar replaces it.
     */
    var avatarUrl: String? = ""

    var countryAction: MutableLiveData<ProfileRegisterAction> = MutableLiveData()

    /**
     * Stays null until setAvatar runs, and uploadAvatar returns early while it is null.
     */
    private var avatar: MultipartBody.Part? = null

    // Exposes the prepared avatar multipart part
    val email: MultipartBody.Part?
        get() = avatar


    @SuppressLint("CheckResult")
    fun loadCountries(){
        // A cached list means no request, so the lock is released here at once; for example, a
        // second call after 200 countries were loaded posts success straight away.
        if(countries.isNotEmpty()){
            countryAction.value = ProfileRegisterAction.GET_COUNTRY_SUCCESS
            isLock = false
            return
        }
        mRegisterRepository.getCountries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable ->
                addToDispose(
                    disposable
                )
            }
            .subscribe({response ->
                Timber.d("=== process data $response")
                // Filling the cache makes later calls take the early return above.
                countries = response.data!!.countries
                countryAction.value = ProfileRegisterAction.GET_COUNTRY_SUCCESS

            }, {throwable ->
                Timber.d("=== process throwable $throwable")
                // A failure posts nothing to countryAction; only the shared network error handling
                // runs.
                handleNetworkException(throwable, false)
            })
    }

    fun setAvatar(uri: Uri){
        // The Uri is turned into a filesystem path by FileUtil, and the media type comes from the
        // content resolver; if the resolver knows no type, the body is created with no media type.
        val file = File(FileUtil.getPath(uri, context))
        val requestFile = RequestBody.create(context.getContentResolver().getType(uri)?.toMediaTypeOrNull(), file)
        // The part is sent under the form field name "Avatar" with the file's own name, for
        // example an image/jpeg Uri gives an Avatar part typed image/jpeg.
        avatar = MultipartBody.Part.createFormData("Avatar", file.name, requestFile)
    }

    @SuppressLint("CheckResult")
    fun updateUserInfo(){
        // The display name and user id come from preferences, which RegisterFragmentViewModel
        // saves after a successful account creation.
        mRegisterRepository.updateUserInfo(
            UpdateUserInfoRequest(
                PreferenceImpl.getUserDisplayName(context),
                firstName,
                lastName,
                gender,
                dateOfBirth,
                country,
                avatarUrl
            ),
            PreferenceImpl.getUserId(context)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable ->
                addToDispose(
                    disposable
                )
                // Loading is shown when the subscription starts, and doOnTerminate hides it after
                // either success or error.
                showLoading()
            }
            .doOnTerminate { hideLoading() }
            .subscribe({response ->
                if(response.data != null){
                    // A response with null data posts no action at all.
                    countryAction.value = ProfileRegisterAction.UPDATE_PROFLE_SUCCESS
                }
            }, {throwable ->
                handleNetworkException(throwable, false)
                // The failure value is posted after the shared error handling has run.
                countryAction.value = ProfileRegisterAction.UPDATE_PROFILE_FAILED
            })
    }

    @SuppressLint("CheckResult")
    fun uploadAvatar(){
        // Nothing is sent if setAvatar has not prepared a part.
        mRegisterRepository.uploadAvatar(avatar ?: return)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {disposable ->
                addToDispose(
                    disposable
                )
                showLoading()
            }
            .doOnTerminate{hideLoading()}
            .subscribe({ response ->
                if(response.data != null){
                    countryAction.value = ProfileRegisterAction.UPLOAD_AVATAR_SUCCESS
                    // Keeping the CDN path here means the next updateUserInfo call sends it as the
                    // avatar.
                    avatarUrl = response.data.cdnImagePath
                }
            },{throwable ->
                countryAction.value = ProfileRegisterAction.UPLOAD_AVATAR_FAILED
                // Failure is posted first, then the shared network error handling runs.
                handleNetworkException(throwable, false)

            })
    }
}
