/*
 * Shows the signed-in user's profile, lets the user change the avatar and open the sub-screens
 * that edit the profile, and acts on what those screens return. onCreate reads the language-change
 * flag, registers the observers and listeners, then asks the view model for the profile, which
 * comes back as an action that renderUserInfo draws. A new avatar goes from the camera (1011) or
 * gallery (1012) request through cropImage to the cropper result, where it is stored and uploaded.
 * A language switch relaunches this screen with a flag, and the flags for avatar, category and
 * language decide in onBackPressed what result is returned and where the user lands.
 */
package com.melnevex.slothnews.ui.profile.viewprofile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener
import com.bumptech.glide.Glide
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.UserInforResponse
import com.melnevex.slothnews.databinding.ActivityProfileViewBinding
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberActivity
import com.melnevex.slothnews.ui.profile.changepassword.activity.ChangePasswordActivity
import com.melnevex.slothnews.ui.profile.editprofile.ProfileEditActivity
import com.melnevex.slothnews.ui.profile.notificationsetting.activity.NotificationsSettingActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.FileUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ToastHelper
import com.melnevex.slothnews.view.InformationDialogFragment
import com.theartofdev.edmodo.cropper.CropImage
import org.koin.android.ext.android.inject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The locale callbacks replace this screen with a new instance of itself instead of letting it
 * change language in place.
 */
class ProfileViewActivity : BaseActivity<ActivityProfileViewBinding, ProfileViewViewModel>(), OnLocaleChangedListener {
    override val layoutId: Int
        get() = R.layout.activity_profile_view

    // data-binding variable id
    override val bindingVariable: Int
        get() = 3

    /**
     * Koin's inject() is lazy, so the view model is resolved on first use, which is
     * initObservation during onCreate.
     */
    override val activityViewModel: ProfileViewViewModel by inject()

    /**
     * Set when the avatar upload reports success; together with isChangeLanguage it makes back
     * navigation restart HomeActivity instead of just finishing.
     */
    private var isChangeAvatar = false
    /**
     * Set only by an OK result from the 1008 request, and passed back to the caller as the
     * is_change_category extra.
     */
    private var isChangeCategory = false
    /**
     * Read from the launch extras, so it is true only in an instance started by
     * onBeforeLocaleChanged.
     */
    private var isChangeLanguage = false
    private var isReload = false

    override fun initViews() {

    }

    /**
     * Parses the stored UTC timestamp and formats it as day, short month name and year in the
     * current app language, e.g. "1990-05-17T00:00:00" gives "17 May 1990" in English and the Thai
     * short month with year 2533 in Thai; setDefault also changes the default locale for the whole
     * process.
     */
    private fun convertToNewFormat(dateStr: String): String {
        // Any language other than Thai is formatted with the US locale.
        val locale: Locale = if (currentLanguage == CommonConstant.LOCALE_TH) CommonConstant.LOCALE_TH else CommonConstant.LOCALE_US
        Locale.setDefault(locale)

        val utcZone = TimeZone.getTimeZone("UTC")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
            timeZone = utcZone
        }
        // parse reads only a prefix that matches the pattern, so trailing text such as fractional
        // seconds is ignored; a string that does not match throws ParseException, which nothing
        // here catches.
        val dateParse = dateFormat.parse(dateStr)!!
        // The calendar uses UTC, so day, month and year match the stored date in any device zone.
        val calendar = Calendar.getInstance(utcZone, locale)
        calendar.time = dateParse
        return "%s %s %s".format(
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale),
                if (locale == CommonConstant.LOCALE_TH) {
                    // Thai dates show the Buddhist-era year, which is the Gregorian year plus 543.
                    calendar.get(Calendar.YEAR) + 543
                } else {
                    calendar.get(Calendar.YEAR)
                }
        )
    }

    /**
     * Opens the cropper with a fixed square frame and a requested 180 by 180 output; its result
     * comes back to onActivityResult in the branch marked as the cropper result.
     */
    private fun cropImage(uri: Uri) {
        CropImage.activity(uri)
                .setRequestedSize(180, 180)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .start(this)
    }

    /**
     * Null, or a value StringUtil.isNullOrEmpty reports as empty, becomes the "--" placeholder, so
     * "" shows "--" while "Ann" shows "Ann".
     */
    private fun getDefaultString(data: String?): String {
        return data?.let {
            if (StringUtil.isNullOrEmpty(it)) "--"
            else data
        } ?: "--"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so none of the toasts or reloads below run for
        // them.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // camera
                1011 -> {
                    try {
                        // The URI was stored in selectImage before the camera started, and the
                        // camera wrote the photo there; if it is null, the NullPointerException is
                        // caught by the generic catch below.
                        val imagePath = activityViewModel.avatarPath
                        cropImage(imagePath!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // gallery
                1012 -> {
                    val imageUri = data?.data
                    try {
                        activityViewModel.setAvatar(imageUri!!)
                        // The picked image is shown at once; the cropped version replaces it when
                        // the cropper returns.
                        viewDataBinding?.imvAvatar?.setImageURI(imageUri)
                        cropImage(imageUri)
                    } catch (e: IOException) {
                    }
                }
                // image cropper result
                203 -> {
                    val result = CropImage.getActivityResult(data)
                    val imagePath = result.uri
                    // The cropped URI is handed to the view model before the upload call, and the
                    // preview then switches to the cropped image.
                    activityViewModel.setAvatar(imagePath)
                    activityViewModel.uploadAvatar()
                    viewDataBinding?.imvAvatar?.setImageURI(imagePath)
                }
                // phone number
                1010 -> {

                    ToastHelper.success(this, getString(R.string.success))
                }
                // change password
                1009 -> {

                }
                // favorite category
                1008 -> {
                    val message = getString(R.string.favorite_category_updated_successfully)
                    ToastHelper.success(this,
                            message)
                    // Only this branch sets the category flag, so a caller learns of a change only
                    // through an OK result for request 1008.
                    isChangeCategory = true
                }
                // edit profile
                1013 -> {
                    ToastHelper.success(this,
                            getString(R.string.profile_updated_successfully))
                }
            }

            // These screens may change fields shown here, so the profile is fetched again and
            // redrawn when GET_USER_INFO_SUCCESS arrives.
            if (requestCode == 1009 || requestCode == 1010 || requestCode == 1013) {
                activityViewModel.getUserProfile()
            }
        }
    }

    /**
     * Stores the new language code, e.g. "th", in preferences and sends it to the view model;
     * onCreate calls this in the relaunched instance.
     */
    override fun onAfterLocaleChanged() {
        val language = currentLanguage.language
        PreferenceImpl.saveLanguageCode(language, this)
        activityViewModel.updateLanguage(language)
    }

    override fun onBackPressed() {
        if(isChangeCategory) {
            // The caller gets RESULT_OK and the extra only when categories changed; every other
            // exit reports RESULT_CANCELED.
            setResult(Activity.RESULT_OK, Intent().putExtra(
                    "is_change_category", isChangeCategory))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        activityViewModel.clearDispose()
        // finishAffinity closes this activity and those below it in the task, leaving a fresh
        // HomeActivity that is built after the language or avatar change.
        if(isChangeLanguage || isChangeAvatar) {
            startActivity(Intent(this@ProfileViewActivity, HomeActivity::class.java))
            finishAffinity()
        } else {
            this@ProfileViewActivity.finish()
        }
    }

    override fun onBeforeLocaleChanged() {
        // Relaunches this screen with a fade animation, carrying the original extras plus
        // is_change_language=true, then finishes this instance.
        val intent = Intent(this@ProfileViewActivity, ProfileViewActivity::class.java)
        val extras = this@ProfileViewActivity.intent?.extras
        if(extras != null){
            extras.putBoolean("is_change_language", true)
            // putExtras returns the same Intent, so the let block always runs when extras exist
            // and the early return skips the fallback below.
            intent.putExtras(extras)?.let {
                ContextCompat.startActivity(
                        this@ProfileViewActivity, intent,
                        ActivityOptionsCompat.makeCustomAnimation(
                                this@ProfileViewActivity, android.R.anim.fade_in, android.R.anim.fade_out)
                                .toBundle())
                finish()
                return
            }
        }
        // With no launch extras, a new bundle carries only the language flag.
        val bundle = Bundle()
        bundle.putBoolean("is_change_language", true)
        intent.putExtras(bundle)
        ContextCompat.startActivity(
                this@ProfileViewActivity, intent,
                ActivityOptionsCompat.makeCustomAnimation(
                        this@ProfileViewActivity, android.R.anim.fade_in, android.R.anim.fade_out)
                        .toBundle())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if(extras != null){
            isChangeLanguage = extras.getBoolean("is_change_language", false)
            // This relaunched instance is the one that stays, so it stores the new language
            // (the recreated old instance is finished right after).
            if (isChangeLanguage && savedInstanceState == null) onAfterLocaleChanged()
        }
        // Observers are registered before the profile request below, so its result reaches
        // renderUserInfo.
        initObservation()
        initListener()
        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_2)
        supportActionBar?.title = getString(R.string.title)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and higher the status bar draws dark icons for the light toolbar.
            this@ProfileViewActivity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The profile is requested on every creation, including restore from saved state.
        activityViewModel.getUserProfile()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed, so it returns the same result and
            // takes the same navigation path as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        isReload = true
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Each sub-screen is started for a result under the request code that onActivityResult
     * matches, with the same slide animation.
     */
    private fun initListener() {
        viewDataBinding?.clAvatar?.setOnClickListener {
            selectImage()
        }
        viewDataBinding?.btnEditInfor?.setOnClickListener {
            val intent = Intent(this@ProfileViewActivity, ProfileEditActivity::class.java)
            startActivityForResult(intent, 1013)
            overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
        }
        viewDataBinding?.llPhoneNumber?.let { buttonUtil ->
            ButtonUtil.handleClickListener(buttonUtil) { _ ->
                val intent = Intent(this@ProfileViewActivity, PhoneNumberActivity::class.java)
                startActivityForResult(intent, 1010)
                overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
            }
        }

        viewDataBinding?.llChangePass?.let { buttonUtil ->
            ButtonUtil.handleClickListener(buttonUtil) { _ ->
                val intent = Intent(this@ProfileViewActivity, ChangePasswordActivity::class.java)
                startActivityForResult(intent, 1009)
                overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
            }
        }

        viewDataBinding?.llLogout?.let { buttonUtil ->
            ButtonUtil.handleClickListener(buttonUtil) { _ ->
                activityViewModel.clearFirebaseToken()
            }
        }

        // language switching itself is handled through the locale callbacks
        viewDataBinding?.languagesToggle?.setLanguageChangeListener {
        }

        viewDataBinding?.llFavCategory?.let { buttonUtil ->
            ButtonUtil.handleClickListener(buttonUtil) { _ ->
                val intent = Intent(this@ProfileViewActivity, ChooseCategoryActivity::class.java)
                intent.putExtra(CommonConstant.CATEGORY_INTENT_TYPE, CommonConstant.CATEGORY_FROM_EDIT)
                startActivityForResult(intent, 1008)
                overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
            }
        }

        viewDataBinding?.llNotificationSetting?.let { buttonUtil ->
            ButtonUtil.handleClickListener(buttonUtil) {
                val intent = Intent(this@ProfileViewActivity,
                        NotificationsSettingActivity::class.java)
                startActivityForResult(intent, 1008)
                overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
            }
        }

    }

    private fun initObservation() {
        // Actions are acted on from STARTED on. One that arrives while another screen covers this
        // one is delivered when this one starts again.
        activityViewModel.action.observe(this, Observer<ProfileViewAction>{ action ->
            if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (action) {
                    // The profile is drawn only when the view model holds user info; otherwise the
                    // screen keeps its current text.
                    ProfileViewAction.GET_USER_INFO_SUCCESS -> {
                        activityViewModel.userInfo?.let {
                            renderUserInfo(it)
                        }
                    }
                    ProfileViewAction.EDIT_AVATAR_SUCCESS -> {
                        ToastHelper.success(this, "Success" )
                        // This flag makes back navigation restart HomeActivity so the new avatar
                        // is loaded there.
                        isChangeAvatar = true
                    }
                    ProfileViewAction.LOGOUT_SUCCESS ->{
                        var intent = Intent(this,
                                WelcomeActivity::class.java)
                        // The new task flag with finishAffinity leaves WelcomeActivity as the only
                        // screen after logout.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finishAffinity()
                        overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                    }
                    else -> {
                    }
                }
            }
        })

        activityViewModel.networkViewAction.observe(this, Observer<NetworkViewAction>{action ->
            if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (action) {
                    NetworkViewAction.SHOW_ERROR_BAD_REQUEST -> {
                        // The server error code is lowercased and used to look up string
                        // resources, e.g. code EMAIL_EXISTS looks for email_exists_title and
                        // email_exists_message; a result of zero or less falls back to the generic
                        // server error strings, and a null code looks up "_title" and "_message".
                        val serverErrorTitleId = StringUtil.getResourceIdByName("${activityViewModel.errorMessageCode?.lowercase()
                                ?: ""}_title",
                                this@ProfileViewActivity)
                        val serverErrorMessageId = StringUtil.getResourceIdByName("${activityViewModel.errorMessageCode?.lowercase()
                                ?: ""}_message",
                                this@ProfileViewActivity)
                        val message =
                                if (serverErrorMessageId > 0) getString(serverErrorMessageId)
                                else getString(R.string.server_error_message)
                        val title = getString(if (serverErrorTitleId > 0) serverErrorTitleId else R.string.server_error_title)
                        val dialog = InformationDialogFragment.newInstance(
                                message,
                                title,
                                {

                                }
                        )
                        // The dialog's callback does nothing, so dismissing it only closes the
                        // message.
                        dialog.show(supportFragmentManager, "messDialog")
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun renderUserInfo(userInfo: UserInforResponse){
        viewDataBinding?.tvEmail?.text = getDefaultString(userInfo.email)
        viewDataBinding?.tvProfileName?.text = getDefaultString(userInfo.displayName)
        viewDataBinding?.tvFirstName?.text = getDefaultString(userInfo.firstName)
        viewDataBinding?.tvLastName?.text = getDefaultString(userInfo.lastName)
        // Birthday is set only when present, so a null date leaves the label's previous text
        // rather than "--".
        userInfo.dateOfBirth?.let {  dateOfBirth ->
            viewDataBinding?.tvBirthday?.text = convertToNewFormat(dateOfBirth)
        }
        viewDataBinding?.tvCountry?.text = getDefaultString(userInfo.country?.name)
        userInfo.avatarUrl?.let {
            // The avatar is loaded only when a URL is present; otherwise the current image, such
            // as a just-cropped preview, stays.
            Glide.with(this)
                    .load(it)
                    .into(viewDataBinding?.imvAvatar!!)
        }
        userInfo.gender?.let { gender ->
            when(gender){
                0 -> viewDataBinding?.tvGender
                        ?.text = getString(R.string.form_gender_other)
                1 -> viewDataBinding?.tvGender
                        ?.text = getString(R.string.form_gender_male)
                2 -> viewDataBinding?.tvGender
                        ?.text = getString(R.string.form_gender_female)
            }
        } ?: run {
            viewDataBinding?.tvGender?.text = "--"
        }
        userInfo.phoneNumber?.let { phoneNumber ->
            if(!StringUtil.isNullOrEmpty(phoneNumber)) {
                viewDataBinding?.tvPhoneNumber?.text = phoneNumber
                viewDataBinding?.tvPhoneNumber?.setTextColor(ContextCompat.getColor(this@ProfileViewActivity,
                        R.color.color_black))
                viewDataBinding?.btnEditPhone?.setBackgroundResource(R.drawable.ic_edit)
            }
        }
    }

    /**
     * select image before upload to server
    */
    @SuppressLint("QueryPermissionsNeeded")
    private fun selectImage() {
        val items = arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.get_gallery), getString(R.string.cancel))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.add_photo))
        builder.setItems(items) { _, item ->
            if (items[item] == getString(R.string.take_photo)) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The photo option does nothing unless some app can handle the capture intent.
                if (takePictureIntent.resolveActivity(packageManager!!) != null) {
                    // Create the File where the photo should go
                    val photoFile: File? = try {
                        // If the image file cannot be created, the click handler returns and no
                        // camera is started.
                        FileUtil.createImageFile(this@ProfileViewActivity)!!
                    } catch (ex: IOException) {
                        // Error occurred while creating the File

                        return@setItems
                    }
                    // Continue only if the File was successfully created
                    photoFile?.also { file ->
                        val photoURI: Uri = if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                            FileProvider.getUriForFile(
                                    this@ProfileViewActivity,
                                    "${packageName!!}.provider",
                                    file
                            )
                        } else {
                            Uri.fromFile(file)
                        }
                        // The URI is kept in the view model because the camera result carries no
                        // data, and the 1011 branch crops from this stored path.
                        activityViewModel.avatarPath = photoURI
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, 1011)
                    }
                }
            } else if (items[item] == getString(R.string.get_gallery)) {
                // The gallery returns the chosen image URI in the result data, which the 1012
                // branch reads.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, 1012)
            } else if (items[item] == getString(R.string.cancel)) {

            }
        }
        builder.show()
    }
}
