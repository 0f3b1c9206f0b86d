/*
 * Lets the user edit their profile: name fields, gender, birthday and country. Text fields copy
 * each edit into the injected ProfileEditViewModel, and the gender, date and country pickers write
 * their choice back to both the field and the view model. Two view-model LiveData streams drive
 * the screen: userInforResponse fills the form, and countryAction opens the country picker or ends
 * the activity with RESULT_OK once an update succeeds. Birthdays are shown as day, short month and
 * year, with the year shifted by 543 for Thai, but are kept in the view model as a UTC
 * "yyyy-MM-dd'T'HH:mm:ss" string. The keyboard listener is registered in onResume and removed in
 * onPause, and the window's soft-input mode is swapped in onCreate and restored in onDestroy.
 */
package com.melnevex.slothnews.ui.profile.editprofile

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.local.entity.CountryItem
import com.melnevex.slothnews.databinding.ActivityProfileEditBinding
import com.melnevex.slothnews.interface_.OnChangeCountryListener
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.register.ProfileRegisterAction
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.KeyboardManager
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.SystemUtil
import com.melnevex.slothnews.view.CountryPickerDialogFragment
import com.melnevex.slothnews.view.GenderPickerDialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.chrono.ThaiBuddhistDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.koin.android.ext.android.inject
import timber.log.Timber

class ProfileEditActivity : BaseActivity<ActivityProfileEditBinding, ProfileEditViewModel>(),
    DatePickerDialog.OnDateSetListener, GenderPickerDialogFragment.OnChangeGenderListener,
    KeyboardManager.OnKeyboardListener {

    private val viewModel: ProfileEditViewModel by inject()
    override val layoutId: Int = R.layout.activity_profile_edit
    override val bindingVariable: Int = 3
    /**
     * The base class gets the same Koin-injected instance that the rest of this activity uses
     * through viewModel, so state set here is what the base class sees.
     */
    override val activityViewModel: ProfileEditViewModel = viewModel
    private var keyboardManager: KeyboardManager? = null
    /**
     * Holds the window's soft-input mode from before onCreate switches it to adjust-resize. It
     * stays null until onCreate runs, and onDestroy restores it only when it is set.
     */
    private var softInputMode: Int? = null
    /**
     * Start date for the birthday picker when the view model has no parseable date of birth. The
     * month is 0-based as in Calendar, so 0 means January. onDateSet overwrites all three with the
     * last pick.
     */
    var defaultYear = 2000
    var defaultMonth = 0
    var defaultDate = 1

    /**
     * Formats the calendar's instant in UTC. The calendar still carries the current time of day,
     * so a pick of 5 March 1990 made at 00:30 in a UTC+7 zone becomes "1990-03-04T17:30:00".
     */
    private fun convertDateToUTC(cal: Calendar?): String {
        val currentLang = if (getCurrentLanguage() == CommonConstant.LOCALE_TH) {
            CommonConstant.LOCALE_TH
        } else {
            CommonConstant.LOCALE_US
        }
        Locale.setDefault(currentLang)
        val timeZone = TimeZone.getTimeZone("UTC")
        val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        format1.timeZone = timeZone
        return format1.format(cal?.time)
    }

    /**
     * Reverses convertDateToUTC: parses the UTC string, then reads its fields in the default time
     * zone. "1990-03-04T17:30:00" in UTC+7 yields day 5 and year 1990, so the Thai text ends in
     * 2533 (1990 + 543) and other languages keep 1990. A string that does not match the pattern
     * makes parse throw.
     */
    private fun convertToNewFormat(dateStr: String?): String {
        val currentLang = if (getCurrentLanguage() == CommonConstant.LOCALE_TH) {
            CommonConstant.LOCALE_TH
        } else {
            CommonConstant.LOCALE_US
        }
        Locale.setDefault(currentLang)
        val timeZone = TimeZone.getTimeZone("UTC")
        val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        format1.timeZone = timeZone
        val date: Date = format1.parse(dateStr)
        val inputCalendar = Calendar.getInstance(currentLang)
        inputCalendar.time = date
        return String.format("%s %s %s", inputCalendar.get(Calendar.DAY_OF_MONTH), DateTimeUtil.formatDateTime(date.time, "MMM", currentLang), if (currentLang == CommonConstant.LOCALE_TH) inputCalendar.get(Calendar.YEAR) + 543 else inputCalendar.get(Calendar.YEAR))
    }

    private fun openBirthdayDialog(): Unit {
        // Like the other date helpers this reads the app language and sets it through
        // Locale.setDefault.
        val currentLang = if (getCurrentLanguage() == CommonConstant.LOCALE_TH) {
            CommonConstant.LOCALE_TH
        } else {
            CommonConstant.LOCALE_US
        }
        Locale.setDefault(currentLang)
        // The picker allows dates from six years before today back to the same day and month in
        // 1900. Both bounds are cloned before calendar is reused to parse the stored birthday, so
        // that reuse does not move them.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -6)
        val maxCalendar: Calendar = calendar.clone() as Calendar
        val minCalendar: Calendar = calendar.clone() as Calendar
        minCalendar.set(Calendar.YEAR, 1900)
        var year: Int = defaultYear
        var month: Int = defaultMonth
        var day: Int = defaultDate
        // A stored date of birth takes priority over the default fields. If it is empty or
        // timestampToDate returns null, the picker opens on defaultYear, defaultMonth and
        // defaultDate.
        if (!StringUtil.isNullOrEmpty(viewModel.dateOfBirth)) {
            DateTimeUtil.timestampToDate(viewModel.dateOfBirth, "yyyy-MM-dd'T'HH:mm:ss")?.let { date: Date ->
                calendar.time = date
                year =  calendar.get(Calendar.YEAR)
                month =  calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)
            }
        }
        val datePickerDialog: DatePickerDialog = DatePickerDialog.newInstance(this, year, month, day)
        datePickerDialog.setMaxDate(maxCalendar)
        datePickerDialog.setMinDate(minCalendar)
        datePickerDialog.locale = currentLang
        datePickerDialog.show(supportFragmentManager, "Datepickerdialog")
    }

    private fun openGenderDialog(): Unit {
        val pickerDialogFragment = GenderPickerDialogFragment(this)
        pickerDialogFragment.show(supportFragmentManager, "pickerDialogFragment")
    }

    /**
     * Returns the given day of the month as two digits, for example 5 gives "05". The month is
     * forced to January first so that any day up to 31 is valid and does not roll into the next
     * month.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDate(day: Int): String? {
        val format1 = SimpleDateFormat("dd")
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return format1.format(calendar.time)
    }

    /**
     * Maps the gender code to its label: 1 male, 2 female, 0 other. Any other code gives an empty
     * Editable.
     */
    fun formatGender(gender: Int): Editable? {
        val genderText: String = when (gender) {
            1 -> getString(R.string.form_gender_male)
            2 -> getString(R.string.form_gender_female)
            0 -> getString(R.string.form_gender_other)
            else -> ""
        }
        return Editable.Factory.getInstance().newEditable(genderText)
    }

    /**
     * The day is set to 1 before the month, so that running this on the 31st with month 1
     * (February) does not overflow into March. The pattern is applied in the default locale.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatMonth(month: Int, format: String): String? {
        val format1 = SimpleDateFormat(format)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        return format1.format(calendar.time)
    }

    /**
     * The three watchers copy every text change into the view model, including text set by the
     * userInforResponse observer, so the view model also holds the server values without a
     * separate assignment.
     */
    fun initListener() {
        viewDataBinding?.edtDisplayName?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.displayName = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }
        })
        viewDataBinding?.edtFirstName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.firstName = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }
        })
        viewDataBinding?.edtLastName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.lastName = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }
        })

        // On Done, focus is cleared and the keyboard hidden. Returning false lets the default
        // editor-action handling still run.
        viewDataBinding?.edtDisplayName?.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewDataBinding?.edtDisplayName?.clearFocus()
                viewDataBinding?.edtDisplayName?.let { SystemUtil.hideKeyboard(it) }
            }
            false
        }
        viewDataBinding?.edtFirstName?.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewDataBinding?.edtFirstName?.clearFocus()
                viewDataBinding?.edtFirstName?.let { SystemUtil.hideKeyboard(it) }
            }
            false
        }
        viewDataBinding?.edtLastName?.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewDataBinding?.edtLastName?.clearFocus()
                viewDataBinding?.edtLastName?.let { SystemUtil.hideKeyboard(it) }
            }
            false
        }
        viewDataBinding?.edtGender?.setOnClickListener { openGenderDialog() }
        viewDataBinding?.edtBirthday?.setOnClickListener { openBirthdayDialog() }
        // Only starts loading. The picker itself opens when countryAction reports
        // GET_COUNTRY_SUCCESS, and a failure is ignored, so the tap shows nothing.
        viewDataBinding?.edtCountry?.setOnClickListener {
            viewModel.loadCountries()
        }
    }

    fun initObservation() {
        viewModel.countryAction.observe(this@ProfileEditActivity, Observer {
            // Events are acted on from STARTED on, so one delivered before resume is not lost.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (it) {
                    ProfileRegisterAction.GET_COUNTRY_SUCCESS -> {
                        // Any earlier "dialog" fragment is removed in the same transaction before
                        // the new picker is shown, so repeated taps do not stack pickers. show(ft,
                        // "dialog") commits the transaction.
                        val fm = supportFragmentManager
                        val ft = fm.beginTransaction()
                        val prev = fm.findFragmentByTag("dialog")
                        if (prev != null) {
                            ft.remove(prev)
                        }
                        ft.addToBackStack(null)
                        // Create and show the dialog.
                        CountryPickerDialogFragment(viewModel.countries, object: OnChangeCountryListener{
                            override fun onChangeCountry(country: CountryItem) {
                                // The country field has no text watcher, so the code is copied
                                // into the view model by hand. The field shows the name, but the
                                // view model keeps the code.
                                viewDataBinding?.edtCountry?.setText(Editable.Factory.getInstance().newEditable(country.name))
                                viewModel.country = country.code
                            }
                        }).show(ft, "dialog")
                    }

                    ProfileRegisterAction.GET_COUNTRY_FAILED -> {
                    }

                    // The result is set before finish so the caller receives RESULT_OK.
                    ProfileRegisterAction.UPDATE_PROFLE_SUCCESS -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    else -> {}
                }
            }
        })
        viewModel.userInforResponse.observe(this@ProfileEditActivity, Observer {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // A null field in the response leaves that text box unchanged. Gender is the
                // exception: a null gender clears the field.
                it.displayName?.let {value ->
                    viewDataBinding?.edtDisplayName?.setText(
                        Editable.Factory.getInstance().newEditable(value)
                    )
                }
                it.firstName?.let {value ->
                    viewDataBinding?.edtFirstName?.setText(
                        Editable.Factory.getInstance().newEditable(value)
                    )
                }
                it.lastName?.let {value ->
                    viewDataBinding?.edtLastName?.setText(
                        Editable.Factory.getInstance().newEditable(value)
                    )
                }
                // Only the display text is set here. The date-of-birth string itself is not copied
                // into the view model on this path.
                it.dateOfBirth?.let {dateOfBirth ->
                    viewDataBinding?.edtBirthday?.setText(
                        Editable.Factory.getInstance().newEditable(
                            convertToNewFormat(dateOfBirth)
                        )
                    )
                }
                it.country?.let {country ->
                    viewDataBinding?.edtCountry?.setText(
                        Editable.Factory.getInstance().newEditable(country.name)
                    )
                    // Country and gender are set on the view model directly because, unlike the
                    // name fields, no watcher does it for them.
                    viewModel.country = country.code
                }
                // Uses the same code-to-label mapping as formatGender. A code other than 0, 1 or 2
                // leaves the field's current text.
                it.gender?.let {gender ->
                    viewModel.gender = gender
                    when (gender) {
                        1 -> viewDataBinding?.edtGender?.setText(
                            Editable.Factory.getInstance().newEditable(
                                getString(R.string.form_gender_male)
                            )
                        )
                        2 -> viewDataBinding?.edtGender?.setText(
                            Editable.Factory.getInstance().newEditable(getString(R.string.form_gender_female))
                        )
                        0 -> viewDataBinding?.edtGender?.setText(
                            Editable.Factory.getInstance().newEditable(getString(R.string.form_gender_other))
                        )
                        else -> {
                        }
                    }
                } ?: run {
                    viewDataBinding?.edtGender?.setText(
                        Editable.Factory.getInstance().newEditable("")
                    )
                }
            }
        })
    }

    override fun initViews() {
    }

    /**
     * The cancel result is set before super, because the default back handling finishes the
     * activity and a result set after that would arrive too late.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        finish()
    }

    /**
     * Reverses the label mapping by comparing against the same string resources. A label that
     * matches none of them is stored as 0, the same as "other".
     */
    override fun onChangeGender(data: String) {
        viewDataBinding?.edtGender?.setText(Editable.Factory.getInstance().newEditable(data))
        val gender: Int = if (data == getString(R.string.form_gender_male)) {
            1
        } else if (data == getString(R.string.form_gender_female)) {
            2
        } else if (data == getString(R.string.form_gender_other)) {
            0
        } else {
            0
        }
        viewModel.gender = gender
    }

    override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        // Toolbar, listeners and observers all reach views through viewDataBinding, so they are
        // wired only after super.onCreate.
        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_2)
        supportActionBar?.title = getString(R.string.profile_edit_title)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        initListener()
        initObservation()
        // The original mode is captured before being replaced, so onDestroy can put the window
        // back as it was.
        softInputMode = window.attributes.softInputMode
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Must exist before onResume, which dereferences it with !!. Its listener is attached in
        // onResume, not here.
        keyboardManager = KeyboardManager(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // java.time needs API 26. The Thai Buddhist date is only logged and not used anywhere
            // else.
            val buddhistDate: ThaiBuddhistDate = ThaiBuddhistDate.now(ZoneId.systemDefault())
            Timber.d("=== buddhist Date : ${buddhistDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))}")
        }
    }

    /**
     * Remembers the pick so the dialog reopens on it when no stored date parses. monthOfYear is
     * 0-based. The displayed text and the stored UTC string both come from one calendar, which
     * keeps the current time of day.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        defaultYear = year
        defaultMonth = monthOfYear
        defaultDate = dayOfMonth
        val currentLang = if (getCurrentLanguage() == CommonConstant.LOCALE_TH) {
            CommonConstant.LOCALE_TH
        } else {
            CommonConstant.LOCALE_US
        }
        Locale.setDefault(currentLang)
        val calendar = Calendar.getInstance(currentLang)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        viewDataBinding?.edtBirthday?.let {
            it.setText(Editable.Factory.getInstance().newEditable(String.format("%s %s %s", calendar.get(Calendar.DAY_OF_MONTH), DateTimeUtil.formatDateTime(calendar.time.time, "MMM", currentLang), if (currentLang == CommonConstant.LOCALE_TH) calendar.get(Calendar.YEAR) + 543 else calendar.get(Calendar.YEAR))))
        }
        viewModel.dateOfBirth = convertDateToUTC(calendar)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the mode saved in onCreate, then lets the view model release its subscriptions.
        softInputMode?.let {
            window.setSoftInputMode(it)
        }
        viewModel.clearDispose()
    }

    /**
     * The scroll view is re-laid out when the keyboard appears or hides, so the adjust-resize
     * window change reaches its content.
     */
    override fun onKeyboardHidden() {
        viewDataBinding?.scrollView?.requestLayout()
    }

    override fun onKeyboardVisible() {
        viewDataBinding?.scrollView?.requestLayout()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow finishes without calling setResult, so the caller gets the default
            // RESULT_CANCELED, the same as with back.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume so that no listener stays attached while the
        // activity is paused.
        keyboardManager!!.unregisterKeyboardListener()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume against the scroll view, and removed again in onPause.
        keyboardManager!!.registerKeyboardListener(this, viewDataBinding?.scrollView)
    }
}
