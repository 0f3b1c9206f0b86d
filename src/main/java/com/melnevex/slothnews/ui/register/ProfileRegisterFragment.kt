/*
 * Collects optional profile details during registration (first and last name, gender, birthday,
 * country and avatar) and writes each into the view model as the user edits or picks. Text
 * watchers and picker callbacks fill view model fields, while the avatar goes from camera or
 * gallery to the crop screen and is then uploaded. Results come back through two LiveData
 * observers: countryAction opens the country picker, moves on to category selection or resets the
 * avatar, and networkViewAction turns error codes into dialogs. onCreate switches the window to
 * adjust-resize and onDestroy restores the saved mode, and the keyboard listener is registered in
 * onResume and removed in onPause.
 */
package com.melnevex.slothnews.ui.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Editable.Factory
import android.text.TextWatcher
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.local.entity.CountryItem
import com.melnevex.slothnews.databinding.FragmentRegisterProfileBinding
import com.melnevex.slothnews.interface_.OnChangeCountryListener
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryActivity
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.FileUtil
import com.melnevex.slothnews.util.KeyboardManager
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.view.CountryPickerDialogFragment
import com.melnevex.slothnews.view.GenderPickerDialogFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The fragment passes itself as the gender, date and keyboard callback, so the picker dialogs
 * report straight back into onChangeGender and onDateSet.
 */
class ProfileRegisterFragment : BaseFragment<FragmentRegisterProfileBinding, ProfileRegisterFragmentViewModel, WelcomeActivity>(),
    GenderPickerDialogFragment.OnChangeGenderListener, DatePickerDialog.OnDateSetListener, KeyboardManager.OnKeyboardListener {

        val REQUEST_IMAGE_CROP = 1
        /**
         * Start date for the birthday picker when no date of birth is saved. The month is
         * zero-based as in Calendar, so 0 is January. onDateSet overwrites all three, so reopening
         * the picker starts from the last pick.
         */
        var defaultYear = 2000
        var defaultMonth = 0
        var defaultDate = 1
        override fun isPerformDependencyInjection(): Boolean = true
        /**
         * Request code for the gallery pick. It differs from PICK_IMAGE_CAMERA, so
         * onActivityResult can tell the two sources apart.
         */
        var GALLERY_REQUEST = 0
            private set
        val PICK_IMAGE_CAMERA = 2
        /**
         * Created in onCreate and used with !! in onResume and onPause, so it must exist before
         * the fragment resumes.
         */
        private var keyboardManager: KeyboardManager? = null
        /**
         * Holds the activity's soft input mode from before this fragment changed it, so onDestroy
         * can put it back.
         */
        private var softInputMode: Int? = null

        /**
         * Resolved from the scope on first access. The scope must be non-null by then, or the !!
         * throws.
         */
        override val fragmentViewModel: ProfileRegisterFragmentViewModel by lazy {
            scope!!.get<ProfileRegisterFragmentViewModel>()
        }

        override val bindingVariable: Int = 3

        override val layoutId: Int = R.layout.fragment_register_profile

        override fun initToolbar() {
        }

        override fun initView(savedInstanceState: Bundle?) {
            // arguments!! needs the fragment to have been built with arguments, as newInstance
            // does. The "displayname" key must match the one newInstance writes.
            viewDataBinding?.displayNameTv?.text = arguments!!.getString("displayname")
            initListener()
            initObserver()
        }

        override fun initData(savedInstanceState: Bundle?) {
        }

        companion object {
            /**
             * Stores the display name under "displayname", the same key initView reads back.
             */
            fun newInstance(displayName: String): ProfileRegisterFragment {
                val fragment = ProfileRegisterFragment()
                val bundle = Bundle().apply {
                    putString("displayname", displayName)
                }
                fragment.arguments = bundle
                return fragment
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun initListener() {
            viewDataBinding?.edtFistName?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Each edit copies the whole text into the view model. A null Editable would
                    // be stored as the string "null", because Kotlin's toString on null gives
                    // that.
                    fragmentViewModel.firstName = p0.toString()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })

            viewDataBinding?.edtLastName?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    fragmentViewModel.lastName = p0.toString()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })

            viewDataBinding?.edtGender?.setOnClickListener {
                openGenderDialog()
            }

            viewDataBinding?.edtBirthday?.setOnClickListener {
                openBirthdayDialog()
            }

            viewDataBinding?.imgvBack?.setOnClickListener {
                // Back pops this fragment off the fragment back stack instead of finishing the
                // activity.
                fragmentManager?.popBackStack()
            }

            viewDataBinding?.tvSkip?.setOnClickListener {
                // Skip opens category selection with the same extra and animation as a successful
                // update, without saving the profile.
                val intent = Intent(activity!!, ChooseCategoryActivity::class.java)
                intent.putExtra(CommonConstant.CATEGORY_INTENT_TYPE, CommonConstant.CATEGORY_FROM_REGISTER)
                startActivity(intent)
                activity!!.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
            }

            viewDataBinding?.edtCountry?.setOnClickListener {
                fragmentViewModel.isLock
                // Sets the view model's lock flag and then requests the list. The picker opens
                // only when countryAction later reports GET_COUNTRY_SUCCESS.
                fragmentViewModel.isLock = true
                fragmentViewModel.loadCountries()
            }

            viewDataBinding?.imvAvatar?.setOnClickListener {
                selectImage()
            }
        }

        private fun initObserver() {
            // Tied to the view lifecycle, so observation ends with the view. Null actions and
            // states below STARTED are ignored.
            fragmentViewModel.countryAction.observe(viewLifecycleOwner, Observer { action ->
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && action != null) {
                    when (action) {
                        ProfileRegisterAction.GET_COUNTRY_SUCCESS -> {
                            val fm = fragmentManager
                            if (fm != null) {
                                val ft = fm.beginTransaction()

                                // An older fragment tagged "dialog" is removed in the same
                                // transaction, so only one picker shows at a time. show() commits
                                // the transaction with the back stack entry.
                                val prev = fm.findFragmentByTag("dialog")
                                if (prev != null) {
                                    ft.remove(prev)
                                }
                                ft.addToBackStack(null)
                                // Create and show the dialog.
                                val newFragment = CountryPickerDialogFragment(
                                    fragmentViewModel.countries,
                                    object : OnChangeCountryListener {
                                        override fun onChangeCountry(country: CountryItem) {
                                            // Shows the country name in the field but stores only
                                            // the country code in the view model.
                                            viewDataBinding?.edtCountry?.text = Factory.getInstance().newEditable(country.name)
                                            fragmentViewModel.country = country.code
                                        }
                                    })
                                newFragment.show(ft, "dialog")
                            }
                        }

                        ProfileRegisterAction.UPLOAD_AVATAR_SUCCESS -> {
                        }

                        // The picture shown before the upload is taken back, as the server has none.
                        ProfileRegisterAction.UPLOAD_AVATAR_FAILED -> {
                            viewDataBinding?.imvAvatar?.setImageResource(R.color.auth_category_chosen_bg)
                        }

                        // A refused update (400) gets no dialog from the base screen, so the
                        // server's message is shown here.
                        ProfileRegisterAction.UPDATE_PROFILE_FAILED -> {
                            if (fragmentViewModel.networkViewAction.value == NetworkViewAction.BAD_REQUEST) {
                                // If the error message is null or empty, the dialog falls back to
                                // the generic server error text.
                                DialogUtil.showInformationDialog(fragmentManager!!,
                                    fragmentViewModel.errorMessage?.takeIf { it.isNotEmpty() } ?: getString(R.string.server_error_message),
                                    getString(R.string.server_error_title), {})
                            }
                        }

                        ProfileRegisterAction.UPDATE_PROFLE_SUCCESS -> {
                            // After a successful update, the app goes on to category selection
                            // marked as coming from registration.
                            val intent = Intent(activity!!, ChooseCategoryActivity::class.java)
                            intent.putExtra(CommonConstant.CATEGORY_INTENT_TYPE, CommonConstant.CATEGORY_FROM_REGISTER)
                            startActivity(intent)
                            activity!!.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                        }
                        else -> {}
                    }
                }
            })

            // On BAD_REQUEST, the view model's error code picks the dialog. Any other code shows
            // nothing here, although UPDATE_PROFILE_FAILED in the other observer may still show
            // its own dialog.
            fragmentViewModel.networkViewAction.observe(viewLifecycleOwner, Observer { networkViewAction ->
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && networkViewAction != null) {
                    when (networkViewAction) {
                        NetworkViewAction.BAD_REQUEST -> {
                            val errorMessageCode = fragmentViewModel.errorMessageCode
                            when (errorMessageCode) {
                                "ERR_AVATAR_WRONG_FORMAT" -> {
                                    val title = context?.getString(R.string.upload_image_invalid).toString()
                                    val desc = context?.getString(R.string.upload_image_invalid_message).toString()
                                    DialogUtil.showInformationDialog(
                                        fragmentManager!!, desc,
                                        title,
                                        {})
                                }
                                "ERR_UPLOAD_AVATAR_FAILED" -> {
                                    val title = context?.getString(R.string.upload_image_failed).toString()
                                    val desc = context?.getString(R.string.upload_image_failed_message).toString()
                                    DialogUtil.showInformationDialog(
                                        fragmentManager!!, desc,
                                        title,
                                        {})
                                }
                            }
                        }
                        else -> {}
                    }
                }
            })
        }

        private fun openBirthdayDialog() {
            // Any default locale other than Thai is replaced by the US locale. Locale.setDefault
            // then changes the default for the whole process, not just this dialog.
            var currentLocale = Locale.getDefault()
            if (currentLocale == CommonConstant.LOCALE_TH) {
                currentLocale = CommonConstant.LOCALE_TH
            } else {
                currentLocale = CommonConstant.LOCALE_US
            }

            Locale.setDefault(currentLocale)
            val endCalendar = Calendar.getInstance()
            // The latest selectable birthday is today minus six years. For example, on 15 March of
            // year Y the maximum is 15 March of Y-6.
            endCalendar.add(Calendar.YEAR, -6)
            val maxCalendar = endCalendar.clone() as Calendar

            // Both limits are cloned before endCalendar is reused to parse the saved date, so that
            // parsing cannot move them. The minimum keeps today's day and month but in 1900.
            val minCalendar = endCalendar.clone() as Calendar
            minCalendar.set(Calendar.YEAR, 1900)

            // Default show dialog period
            var year = defaultYear
            var month = defaultMonth
            var date = defaultDate

            // Start from the saved date of birth when there is one
            if (!StringUtil.isNullOrEmpty(fragmentViewModel.dateOfBirth)) {
                val
                        textDate = DateTimeUtil.timestampToDate(
                    fragmentViewModel.dateOfBirth,
                    "yyyy-MM-dd"
                )
                if (textDate != null) {
                    endCalendar.time = textDate
                    year = endCalendar.get(Calendar.YEAR)
                    month = endCalendar.get(Calendar.MONTH)
                    date = endCalendar.get(Calendar.DAY_OF_MONTH)
                }
            }

            // The picker reports the chosen date back to this fragment through onDateSet.
            val datePickerDialog = DatePickerDialog.newInstance(this, year, month, date)
            datePickerDialog.maxDate = maxCalendar
            datePickerDialog.minDate = minCalendar
            datePickerDialog.locale = currentLocale
            datePickerDialog.show(fragmentManager!!, "Datepickerdialog")
        }

        private fun openGenderDialog() {
            val pickerDialogFragment = GenderPickerDialogFragment(this)
            // Shown on the activity's fragment manager rather than this fragment's.
            pickerDialogFragment.show(activity!!.supportFragmentManager, "pickerDialogFragment")

        }

        @SuppressLint("QueryPermissionsNeeded")
        private fun selectImage() {
            // The choices are matched by their exact text below, so any change to these labels
            // must also change the comparisons.
            val items = arrayOf<CharSequence>("Take Photo", "Choose from Library", "Cancel")
            val builder = AlertDialog.Builder(context!!)
            builder.setTitle("Add Photo!")
            builder.setItems(items) { dialog, item ->
                if (items[item] == "Take Photo") {
                    val cameraIntent: Intent?
                    cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Without an app that handles image capture, the Take Photo choice does
                    // nothing.
                    if (cameraIntent.resolveActivity(context!!.packageManager) != null) {
                        var photoFile: File? = null
                        try {
                            // If file creation throws IOException, the click handler returns
                            // without starting the camera.
                            photoFile = FileUtil.createImageFile(activity!!)!!
                        } catch (ex: IOException) {
                            // Error occurred while creating the File
                            return@setItems
                        }
                        var photoURI: Uri? = null
                        // From Android N on, the file is shared through a FileProvider whose
                        // authority is the package name plus ".provider". Older versions pass a
                        // plain file Uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoURI = FileProvider.getUriForFile(context!!,
                                context!!.packageName + ".provider",
                                photoFile!!)
                        } else {
                            photoURI = Uri.fromFile(photoFile)
                        }
                        // The Uri is kept in the view model because the camera writes to
                        // EXTRA_OUTPUT, and onActivityResult reads the location back from
                        // avatarPath.
                        fragmentViewModel.avatarPath = photoURI
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(cameraIntent, PICK_IMAGE_CAMERA)
                    }
                } else if (items[item] == "Choose from Library") {
                    val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(photoPickerIntent, GALLERY_REQUEST)
                } else if (items[item] == "Cancel") {
                }
            }
            builder.show()
        }

        /**
         * Only RESULT_OK is handled, so cancelled pickers or crops change nothing. Camera and
         * gallery results both go to cropImage, and the crop result comes back here under
         * CropImage's request code.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)

            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    val result = CropImage.getActivityResult(data)
                    val resultUri = result.uri

                    // The cropped Uri is stored in the view model before the upload starts.
                    fragmentViewModel.setAvatar(resultUri)
                    // Upload avatar to server
                    fragmentViewModel.uploadAvatar()
                    // The preview appears at once. If the upload fails, the UPLOAD_AVATAR_FAILED
                    // branch resets it to a plain color.
                    viewDataBinding?.imvAvatar?.setImageURI(resultUri)
                } else if (requestCode == PICK_IMAGE_CAMERA) {
                    try {
                        val uriPhotoImage = fragmentViewModel.avatarPath
                        // If avatarPath is null, the !! throws; the generic catch prints the trace
                        // and nothing else happens.
                        cropImage(uriPhotoImage!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (requestCode == GALLERY_REQUEST) {
                    val imageUri = data?.data
                    try {
                        cropImage(imageUri!!)
                    } catch (e: IOException) {
                        Log.i("TAG", "Some exception $e")
                    }

                }
            }
        }

        private fun cropImage(fileUri: Uri) {
            // Fixes a 1:1 crop frame and requests a 320 by 320 result. Starting with this fragment
            // sends the result to its onActivityResult.
            val cropImage = CropImage.activity(fileUri)
                .setRequestedSize(320, 320)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)

            cropImage.start(activity!!, this)
        }

        /**
         * Shows the chosen label, then maps it back to a code by comparing it with the localized
         * strings: male is 1, female 2, other 0. A label that matches none of them also stays 0.
         */
        override fun onChangeGender(data: String) {
            viewDataBinding?.edtGender?.text = Factory.getInstance().newEditable(data)

            var saveGender = 0
            if ((data == context?.getString(R.string.form_gender_male))) {
                saveGender = 1
            } else if ((data == context?.getString(R.string.form_gender_female))) {
                saveGender = 2
            } else if ((data == context?.getString(R.string.form_gender_other))) {
                saveGender = 0
            }
            fragmentViewModel.gender = saveGender
        }

        @SuppressLint("SimpleDateFormat")
        fun formatDate(day: Int): String? {
            val fmtIn = SimpleDateFormat("dd")
            val calIn = Calendar.getInstance()
            calIn.set(Calendar.MONTH, Calendar.JANUARY)
            calIn.set(Calendar.DAY_OF_MONTH, day)

            return fmtIn.format(calIn.time)
        }

        @SuppressLint("SimpleDateFormat")
        fun formatMonth(month: Int, format: String): String? {
            val fmtIn = SimpleDateFormat(format)
            val calIn = Calendar.getInstance()
            calIn.set(Calendar.DAY_OF_MONTH, 1)
            calIn.set(Calendar.MONTH, month)

            return fmtIn.format(calIn.time)
        }

        /**
         * Saves the pick as the next default, shows it as day, short month name and year, and
         * stores a yyyy-MM-dd string in the view model. For example, year 2000, month 0, day 5
         * gives "2000-01-05"; with the Thai locale the shown year is 2543, because 543 is added.
         */
        override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val month = formatMonth(monthOfYear, "MM")
            val date = formatDate(dayOfMonth)

            defaultYear = year
            defaultMonth = monthOfYear
            defaultDate = dayOfMonth

            val currentLanguage = attachedActivity!!.getCurrentLanguage()
            val currentLocale: Locale
            if (currentLanguage == CommonConstant.LOCALE_TH) {
                currentLocale = CommonConstant.LOCALE_TH
            } else {
                currentLocale = CommonConstant.LOCALE_US
            }

            val calendar = Calendar.getInstance(currentLocale)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            viewDataBinding?.edtBirthday?.text = Factory.getInstance().newEditable(
                String.format(
                    "%s %s %s",
                    calendar.get(
                        Calendar.DAY_OF_MONTH
                    ),
                    DateTimeUtil.formatDateTime(calendar.time.time, "MMM", currentLocale),
                    if (currentLocale == CommonConstant.LOCALE_TH) calendar.get(
                        Calendar.YEAR
                    ) + 543 else calendar.get(Calendar.YEAR)
                )
            )

            // The month and day are zero-padded by the helpers above. The year is never below 1900
            // because of the picker's minimum.
            fragmentViewModel.dateOfBirth = "$year-$month-$date"
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The current mode is saved before it is replaced with adjust-resize, so onDestroy can
            // restore it.
            softInputMode = activity!!.window.attributes.softInputMode
            activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            keyboardManager = KeyboardManager(activity!!)
        }

        override fun onDestroy() {
            super.onDestroy()
            if (softInputMode != null) {
                activity!!.window.setSoftInputMode(softInputMode!!)
            }
            // Releases the view model's pending work when the fragment is destroyed.
            fragmentViewModel.clearDispose()
        }

        override fun onResume() {
            super.onResume()
            // The listener is registered on resume and unregistered on pause, so each registration
            // is paired with exactly one removal.
            keyboardManager!!.registerKeyboardListener(this, viewDataBinding?.scrollView)
        }

        override fun onPause() {
            super.onPause()
            keyboardManager!!.unregisterKeyboardListener()
        }

        override fun onKeyboardVisible() {

        }

        override fun onKeyboardHidden() {

        }

    }
