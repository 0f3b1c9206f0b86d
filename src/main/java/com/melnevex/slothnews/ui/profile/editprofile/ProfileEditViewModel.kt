/*
 * Holds the state of the profile-editing screen and talks to the account and registration
 * repositories through RxJava. Creating the view model fetches the user's profile at once. It
 * publishes the profile through userInforResponse and copies its birth date and avatar URL into
 * the editable fields. The screen fills the other public fields, then updateUserInfo sends them
 * all as one request under the stored user id. Country loading and a successful update both report
 * through the shared countryAction LiveData, so observers must tell them apart by the action
 * value.
 */
package com.melnevex.slothnews.ui.profile.editprofile

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.data.local.entity.CountryItem
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.UpdateUserInfoRequest
import com.melnevex.slothnews.data.remote.model.response.UserInforResponse
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.RegisterRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.ui.register.ProfileRegisterAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ProfileEditViewModel constructor(
        val context: Context,
        registerRepository: RegisterRepository,
        accountRepository: AccountRepository) : BaseViewModel() {
    private val mRegisterRepository: RegisterRepository = registerRepository
    private val mAccountRepository: AccountRepository = accountRepository
    var countryAction: MutableLiveData<ProfileRegisterAction> = MutableLiveData()
    /**
     * Cached country list; loadCountries only goes to the network while this is empty.
     */
    var countries: List<CountryItem> = emptyList()
    var displayName: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var gender: Int? = null
    var dateOfBirth: String = ""
    var country: String = ""
    var avatarUrl: String = ""

    var userInforResponse: MutableLiveData<UserInforResponse> = MutableLiveData()

    init {
        // The fetch starts as soon as the view model is constructed, before any observer attaches;
        // LiveData keeps the last value for observers that attach later.
        getUserProfile()
    }

    @SuppressLint("CheckResult")
    fun loadCountries() {
        // A cached list skips the request: observers get GET_COUNTRY_SUCCESS again and isLock is
        // cleared, without touching the loading indicator.
        if (countries.isNotEmpty()) {
            countryAction.value = ProfileRegisterAction.GET_COUNTRY_SUCCESS
            isLock = false
            return
        }
        // Unlike getUserProfile, this chain never calls showLoading itself but still hides loading
        // on terminate. A response with null data emits nothing and leaves countries unchanged.
        mRegisterRepository.getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { addToDispose(it) }
                .doOnTerminate { hideLoading() }
                .subscribeBy(onNext = { countryResponse ->
                    if (countryResponse.data != null) {
                        hideLoading()
                        countries = countryResponse.data.countries
                        countryAction.value = ProfileRegisterAction.GET_COUNTRY_SUCCESS
                    }
                }, onError = { error ->
                    hideLoading()
                    handleNetworkException(error, false)
                }, onComplete = {})
    }

    @SuppressLint("CheckResult")
    fun getUserProfile() {
        mAccountRepository.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addToDispose(it)
                    showLoading()
                }.doOnTerminate {
                    hideLoading()
                }
                .subscribeBy(onNext = { userInfoResponse ->
                    if (userInfoResponse.data != null) {
                        userInforResponse.value = userInfoResponse.data
                        // Only a non-null birth date or avatar overwrites a field, so a missing
                        // value keeps what was already set. The qualified this is needed because
                        // inside apply, dateOfBirth names the response's own property.
                        userInfoResponse.data?.apply {
                            dateOfBirth?.apply {
                                this@ProfileEditViewModel.dateOfBirth = this
                            }
                        }
                        userInfoResponse.data?.avatarUrl?.apply {
                            avatarUrl = this
                        }
                    }
                }, onError = { error ->
                    handleNetworkException(error, false)
                }, onComplete = {})
    }

    @SuppressLint("CheckResult")
    fun updateUserInfo() {
        showLoading()
        // Every field is sent as it currently stands, so fields the screen never set go out as
        // their defaults: empty strings and a null gender.
        val body = UpdateUserInfoRequest(displayName, firstName, lastName, gender, dateOfBirth, country, avatarUrl)
        val userId = PreferenceImpl.getUserId(context)
        mRegisterRepository.updateUserInfo(body, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { addToDispose(it) }
                .subscribe(
                    {
                        hideLoading()
                        // A reply without data still hides loading but sends nothing to observers.
                        if (it.data != null) {
                            countryAction.value = ProfileRegisterAction.UPDATE_PROFLE_SUCCESS
                        }
                    },
                    {
                        hideLoading()
                        handleNetworkException(it, false)
                    }
                )

    }
}
