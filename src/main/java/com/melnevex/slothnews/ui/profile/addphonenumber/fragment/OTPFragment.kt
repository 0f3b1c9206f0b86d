/*
 * Drives a six-box one-time-code entry screen that shares its view model with the host phone
 * number activity. Each box's text watcher moves focus forward or back and adjusts a running
 * count, which is pushed through a subject that enables the OK button only at six. The code is
 * joined and sent to validateOTP either by the OK button or automatically when the last box is
 * filled. A per-second Rx countdown toward the view model's expiry time drives the timer text; it
 * is cleared in onPause, restarted in onResume while flag is set, and resend only works once the
 * timer shows 0.
 */
package com.melnevex.slothnews.ui.profile.addphonenumber.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.melnevex.slothnews.R
import com.melnevex.slothnews.databinding.FragmentOtpBinding
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberAction
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberActivity
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.SystemUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PrivatePropertyName")
class OTPFragment : BaseFragment<FragmentOtpBinding, PhoneNumberViewModel, PhoneNumberActivity>() {

    override val bindingVariable: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.fragment_otp

    /**
     * Resolved lazily from the host activity, so actions the activity posts to this view model
     * reach this fragment; the !! and the cast throw if the fragment is not attached to a
     * PhoneNumberActivity.
     */
    override val fragmentViewModel: PhoneNumberViewModel by lazy {
        (attachedActivity!! as PhoneNumberActivity).activityViewModel
    }

    /**
     * Carries the current filled-box count to the single subscriber set up in initObservation; as
     * a PublishSubject it replays nothing, so a value emitted before that subscription is lost.
     */
    private var validateOKBtn = PublishSubject.create<Int>()

    /**
     * Updated incrementally on every afterTextChanged rather than recomputed from the boxes, so it
     * matches the number of filled boxes only while each change flips one box between empty and
     * non-empty.
     */
    private var count: Int = 0

    /**
     * clear() disposes the running interval but leaves the container reusable, so startCountdown
     * can add a new timer after onPause.
     */
    private var countDownDisposable = CompositeDisposable()

    //Default value for count down timer (30s)
    private var countdown: Long = 30

    /**
     * Expiry instant in epoch milliseconds, compared against Calendar time in startCountdown.
     */
    private var timestamp: Long = 0
    /**
     * True while a countdown should be (re)started on resume; cleared once the expiry has already
     * passed.
     */
    private var flag = false

    override fun isPerformDependencyInjection(): Boolean = true

    /**
     * Arms the countdown so the onResume that follows starts it from the stored expiry.
     */
    override fun initData(savedInstanceState: Bundle?) {
        timestamp = fragmentViewModel.expiredOTP
        flag = true
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        initObservation()
    }

    override fun initToolbar() {

    }

    private fun initListener() {
        // First box has no predecessor, so clearing it only decrements the count while typing
        // moves focus to the second box.
        viewDataBinding?.firstNumber?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (!StringUtil.isNullOrEmpty(p0.toString())) {
                    viewDataBinding!!.secondNumber.requestFocus()
                    count++
                } else count--
                validateOKBtn.onNext(count)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Middle boxes step focus forward on input and back on deletion, giving backspace a walk
        // from box to box; the next three watchers repeat this pattern.
        viewDataBinding?.secondNumber?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
                if (!StringUtil.isNullOrEmpty(p0.toString())) {
                    viewDataBinding!!.thirdNumber.requestFocus()
                    count++
                } else {
                    viewDataBinding!!.firstNumber.requestFocus()
                    count--
                }
                validateOKBtn.onNext(count)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        viewDataBinding?.thirdNumber?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
                if (!StringUtil.isNullOrEmpty(p0.toString())) {
                    viewDataBinding!!.fourtNumber.requestFocus()
                    count++
                } else {
                    viewDataBinding!!.secondNumber.requestFocus()
                    count--
                }
                validateOKBtn.onNext(count)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        viewDataBinding?.fourtNumber?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
                if (!StringUtil.isNullOrEmpty(p0.toString())) {
                    viewDataBinding!!.fifthNumber.requestFocus()
                    count++
                } else {
                    viewDataBinding!!.thirdNumber.requestFocus()
                    count--
                }
                validateOKBtn.onNext(count)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        viewDataBinding?.fifthNumber?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
                if (!StringUtil.isNullOrEmpty(p0.toString())) {
                    viewDataBinding!!.sixthNumber.requestFocus()
                    count++
                } else {
                    viewDataBinding!!.fourtNumber.requestFocus()
                    count--
                }
                validateOKBtn.onNext(count)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Filling the last box submits at once; processOTP reads all six fields before count is
        // incremented, so submission does not depend on the OK button state.
        viewDataBinding?.sixthNumber?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
                if (!StringUtil.isNullOrEmpty(p0.toString())) {
                    //clear focus
                    processOTP()
                    SystemUtil.hideKeyboard(viewDataBinding!!.sixthNumber)
                    viewDataBinding!!.sixthNumber.clearFocus()
                    count++
                } else {
                    viewDataBinding!!.fifthNumber.requestFocus()
                    count--
                }
                validateOKBtn.onNext(count)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Same submission path as auto-submit from the last box; the button is only enabled when
        // count reaches 6.
        viewDataBinding?.okBtn?.let { ButtonUtil.handleClickListener(it) { processOTP() } }

        viewDataBinding?.resendOTPTv?.let {
            ButtonUtil.handleClickListener(it) {
                // Resend is ignored while the timer text is anything other than 0, including text
                // that does not parse as an integer.
                if (viewDataBinding?.expireNumTv?.text.toString().toIntOrNull() == 0) {
                    fragmentViewModel.sendPhoneNumber()
                }
            }
        }
    }

    private fun initObservation() {
        // The STARTED check drops actions delivered while the view is stopped.
        fragmentViewModel.action.observe(viewLifecycleOwner, Observer { action ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && action != null) {
                when (action) {
                    // Restarts the flow: resend colour back to black, boxes cleared, expiry
                    // reloaded from the view model and the countdown started from it.
                    PhoneNumberAction.ACTION_PHONE_VALID -> {
                        viewDataBinding?.resendOTPTv?.setTextColor(ContextCompat.getColor(activity!!, R.color.color_black))
                        resetOTPText()
                        timestamp = fragmentViewModel.expiredOTP
                        flag = true
                        startCountdown(false)
                    }
                    // Returns RESULT_OK to whoever launched the activity and closes it.
                    PhoneNumberAction.ACTION_CHANGE_PHONE_NUMBER_SUCCESS -> {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                    // Stops the ticking, but flag stays true, so the next onResume restarts the
                    // countdown from the stored expiry.
                    PhoneNumberAction.ACTION_OTP_NOT_MATCH -> {
                        countDownDisposable.clear()
                    }
                    else -> {
                    }
                }
            }
        })
        fragmentViewModel.networkViewAction.observe(viewLifecycleOwner, Observer { networkViewAction ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && networkViewAction != null) {
                when (networkViewAction) {
                    NetworkViewAction.BAD_REQUEST -> {
                        // The error code is lowercased and suffixed to form a resource name, e.g.
                        // code "ABC" looks up "abc_title" and "abc_message"; an id that is not
                        // positive falls back to the generic server error strings.
                        val errorTitle = StringUtil.getResourceIdByName("${fragmentViewModel.errorMessageCode?.lowercase()
                                ?: ""}_title", activity!!)
                        val errorMessage = StringUtil.getResourceIdByName("${fragmentViewModel.errorMessageCode?.lowercase()
                                ?: ""}_message", activity!!)
                        val messDialog = InformationDialogFragment.newInstance(getString(if (errorMessage > 0) errorMessage else R.string.server_error_message),
                                getString(if (errorTitle > 0) errorTitle else R.string.server_error_title), onClick = {

                        })
                        messDialog.show(fragmentManager!!, "messDialog")
                    }
                    else -> {

                    }
                }
            }
        })


        // Exactly 6 enables OK; any other value, including a negative one, disables it.
        validateOKBtn.subscribe { if (it == 6) viewDataBinding?.okBtn?.isEnabled = true else viewDataBinding?.okBtn?.isEnabled = false }

    }

    /**
     * Concatenates the six boxes in order; if the total is not exactly six characters, e.g. only
     * five boxes filled, nothing is sent.
     */
    private fun processOTP() {
        val fisrt = viewDataBinding!!.firstNumber.text.toString()
        val second = viewDataBinding!!.secondNumber.text.toString()
        val third = viewDataBinding!!.thirdNumber.text.toString()
        val four = viewDataBinding!!.fourtNumber.text.toString()
        val five = viewDataBinding!!.fifthNumber.text.toString()
        val six = viewDataBinding!!.sixthNumber.text.toString()
        val fullCode = fisrt + second + third + four + five + six

        if (fullCode.length == 6) {
            fragmentViewModel.validateOTP(fullCode)
        }
    }

    /**
     * Each setText fires that box's watcher, which decrements count and moves focus, so count is
     * forced back to 0 and focus is set to the first box only after all six are cleared.
     */
    private fun resetOTPText() {
        viewDataBinding!!.firstNumber.setText("")
        viewDataBinding!!.secondNumber.setText("")
        viewDataBinding!!.thirdNumber.setText("")
        viewDataBinding!!.fourtNumber.setText("")
        viewDataBinding!!.fifthNumber.setText("")
        viewDataBinding!!.sixthNumber.setText("")
        count = 0
        validateOKBtn.onNext(0)
        viewDataBinding!!.firstNumber.requestFocus()
    }

    //if optCountDown is true -> count down from the default value, else -> from the OTP expiry timestamp
    @SuppressLint("SetTextI18n")
    private fun startCountdown(optCountDown: Boolean) {
        // Remaining whole seconds; the Long division truncates before ceil is applied, so an
        // expiry 45,500 ms away yields 45.
        val remaining = if (optCountDown) {
            countdown
        } else {
            Math.ceil(((timestamp - Calendar.getInstance().timeInMillis) / 1000).toDouble()).toLong()
        }
        // A zero or negative remainder means the code has already expired.
        if (remaining > 0) {
            activity?.runOnUiThread { viewDataBinding?.expireNumTv?.text = remaining.toString() }
            // interval waits 1 s and then emits 0, 1, 2, … once per second; take(remaining) stops
            // after remaining ticks. With remaining 3 the text shows 3 at once, then 2, 1, 0, and
            // on the last tick (2) the resend link turns primary colour.
            countDownDisposable.add(Observable.interval(1, 1, TimeUnit.SECONDS).take(remaining)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                        Timber.d("=== $it  $remaining")
                        viewDataBinding?.expireNumTv?.text = (remaining - it - 1).toString()
                        if (it == remaining - 1) {
                            viewDataBinding?.resendOTPTv?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                        }
                    })
        } else {
            // Already expired: flag is cleared so onResume does not restart, and the text is set
            // to "0", which is the value the resend click requires.
            flag = false
            activity?.runOnUiThread {
                viewDataBinding?.expireNumTv?.text = "0"
                viewDataBinding?.resendOTPTv?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
            }
        }
    }

    /**
     * Completing the subject makes any later onNext from the watchers a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        validateOKBtn.onComplete()
    }

    /**
     * Remaining time is recomputed from the wall clock, so time spent paused is deducted rather
     * than resumed from the last shown value.
     */
    override fun onResume() {
        super.onResume()
        if (flag) {
            startCountdown(false)
        }
    }

    /**
     * Stops the ticks while not visible; the timer text keeps its last value until onResume
     * recomputes it.
     */
    override fun onPause() {
        super.onPause()
        countDownDisposable.clear()
    }
}
