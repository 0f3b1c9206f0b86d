/*
 * Runs a change-phone-number flow. A number set by the view is checked locally, then sent to
 * request a one-time code, and the code typed later is sent with the returned otpID. Results reach
 * the view as PhoneNumberAction values on the action LiveData. Calls must go setPhoneNumber,
 * validatePhoneNumber, then validateOTP, because validateOTP needs the otpID stored from the first
 * reply.
 */
package com.melnevex.slothnews.ui.profile.addphonenumber.activity

import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.data.remote.model.request.ChangePhoneNumberRequest
import com.melnevex.slothnews.data.remote.model.request.SendOTPPhoneNumberRequest
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.util.StringUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.regex.Pattern

class PhoneNumberViewModel constructor(accountRepo: AccountRepository) : BaseViewModel() {

    private var mPhoneNumber: String = ""
    /**
     * matches() needs the whole string: a 0 then exactly nine digits, so "0123456789" passes and
     * "012345678" fails.
     */
    private val mPhoneNumberRegex: Pattern = Pattern.compile("^(0){1}[0-9]{9}")
    private var mAction: MutableLiveData<PhoneNumberAction> = MutableLiveData()
    /**
     * Expiry of the code in epoch milliseconds; it stays 0 until a reply with a parsable
     * expiredTime arrives.
     */
    var expiredOTP: Long = 0
        private set
    private val mAccountRepo: AccountRepository = accountRepo
    /**
     * Empty until sendPhoneNumber gets a reply with data; validateOTP sends whatever value is
     * held.
     */
    private var otpID: String = ""

    val action: MutableLiveData<PhoneNumberAction> get() {
        return mAction
    }

    fun continueBtnClick() {
    }

    fun sendPhoneNumber() {
        mAccountRepo.sendOTPChangePhoneNumber(SendOTPPhoneNumberRequest(mPhoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    addToDispose(disposable)
                    showLoading()
                }
                .doOnTerminate { this.hideLoading() }
                .subscribeBy(
                        onNext = {
                            if (it.data != null) {
                                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                sdf.timeZone = TimeZone.getTimeZone("UTC")
                                // Text not matching the pattern makes parse throw, and the
                                // subscription then ends through onError.
                                val date = sdf.parse(it.data.expiredTime)
                                if (date != null) {
                                    // The 'Z' is quoted, so the formatter is set to UTC and the
                                    // text is parsed as UTC: "10:00Z" gives 10:00 UTC.
                                    expiredOTP = date.time
                                }

                                this.otpID = it.data.otpID
                                mAction.value = PhoneNumberAction.ACTION_PHONE_VALID
                            }
                        },
                        onError = { handleNetworkException(it, false) },
                        onComplete = { }
                )
    }

    fun setPhoneNumber(number: String) {
        mPhoneNumber = number
    }

    fun validateOTP(otpCode: String) {
        // Drops a second submit while a change request is still running; the lock is released in
        // doOnTerminate after success or error.
        if (isLock) {
            return
        } else {
            isLock = true
        }

        mAccountRepo.changePhoneNumber(ChangePhoneNumberRequest(otpID, otpCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    addToDispose(disposable)
                    showLoading()
                }
                .doOnTerminate {
                    hideLoading()
                    isLock = false
                }
                .subscribeBy(
                        onNext = {
                            if (it.statusCode == 200) {
                                mAction.value = PhoneNumberAction.ACTION_CHANGE_PHONE_NUMBER_SUCCESS
                            }
                        },
                        onError = { handleNetworkException(it, false) },
                        onComplete = { }
                )
    }

    fun validatePhoneNumber() {
        if (StringUtil.isNullOrEmpty(mPhoneNumber)) {
            mAction.value = PhoneNumberAction.ACTION_PHONE_EMPTY
        } else if (!mPhoneNumberRegex.matcher(mPhoneNumber).matches()) {
            mAction.value = PhoneNumberAction.ACTION_PHONE_NOT_VALID
        } else {
            // Posted before the request starts, so the view sees it before ACTION_PHONE_VALID.
            mAction.value = PhoneNumberAction.ACTION_NO_ERROR
            sendPhoneNumber()
        }
    }


}
