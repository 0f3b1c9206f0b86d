/*
 * Drives the profile screens under Robolectric, starting from Home's profile tab: viewing the
 * profile, changing the avatar through the cropper, the edit form with its pickers, phone number
 * and OTP entry, notification toggles, favourite categories, language switching, logging out and
 * the change-password screen. Most tests go through `openProfile`, which signs in as READER and
 * opens ProfileViewActivity. They then act on child screens and use `backTo` to hand each finished
 * child's result to its parent, as the system would. Checks read both the views and the live
 * `User` from `driver.server.store()`, and some tests change that user before opening a screen to
 * control what the server returns. Tests that change the default time zone or RxJava's computation
 * scheduler rely on `tearDown` to restore them.
 */
package com.melnevex.slothnews.profile

import com.melnevex.slothnews.FdImageDecoderShadow
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberActivity
import com.melnevex.slothnews.ui.profile.addphonenumber.fragment.OTPFragment
import com.melnevex.slothnews.ui.profile.changepassword.activity.ChangePasswordActivity
import com.melnevex.slothnews.ui.profile.editprofile.ProfileEditActivity
import com.melnevex.slothnews.ui.profile.notificationsetting.activity.NotificationsSettingActivity
import com.melnevex.slothnews.ui.profile.viewprofile.ProfileViewActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.User
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The profile settings screens, driven from Home's own-profile tab against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {
    private val driver = AppDriver()
    /**
     * Evaluated on each access, so it always reflects the driver's current application.
     */
    private val app get() = driver.app
    /**
     * Captured when the test instance is built, before any test body runs, so `tearDown` can put
     * back the default locale and time zone that a test may have changed.
     */
    private val startLocale: Locale = Locale.getDefault()
    private val startZone: TimeZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        // Removes the computation scheduler handler that the resend test installs, so later tests
        // tick on the real scheduler again.
        RxJavaPlugins.reset()
        Locale.setDefault(startLocale)
        TimeZone.setDefault(startZone)
        driver.stop()
    }

    // ---- jobs ----

    @Test
    fun viewMyProfileShowsTheServerValuesAndDashesForMissingOnes() {
        // West of UTC the stored date is still the day shown.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // The reader starts with an empty first name and with no gender or country, which the
        // profile shows as "--". The display name "Riley Reader" is still shown as the profile
        // name.
        reader().apply { firstName = ""; gender = null; countryCode = null; avatarUrl = "static/img/60x60/3366cc.png" }
        val view = openProfile()
        assertEquals("Riley Reader", driver.text(R.id.tvProfileName))
        assertEquals("--", driver.text(R.id.tvFirstName))
        assertEquals("Reader", driver.text(R.id.tvLastName))
        assertEquals("--", driver.text(R.id.tvGender))
        assertEquals("--", driver.text(R.id.tvCountry))
        // The stored birthday is 1992-04-18T00:00:00, and even in a zone west of UTC it is still
        // displayed as 18 Apr 1992.
        assertEquals("18 Apr 1992", driver.text(R.id.tvBirthday))
        assertEquals(app.getString(R.string.profile_txt_add_phone_number), driver.text(R.id.tvPhoneNumber))
        // The avatar counts as loaded once the ImageView holds a BitmapDrawable, and this may take
        // up to 8000 ms.
        assertTrue("avatar from the server", driver.pump(8000) { view.findViewById<ImageView>(R.id.imvAvatar).drawable is BitmapDrawable })
    }

    @Test
    @Config(shadows = [FdImageDecoderShadow::class])
    fun changeAvatarFromTheGalleryGoesThroughTheCropperAndTheProfileGetsTheNewUrl() {
        val view = openProfile()
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(png()) }
        // Item 1 of the source dialog is the gallery entry, following the order that
        // `chooseAvatarSource` checks.
        chooseAvatarSource(view, 1)
        val pick = shadowOf(view).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(view).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        check(driver.pump(5000) { driver.current is CropImageActivity }) { driver.screen() }
        // The cropper finishes on its own, and `backTo` passes its result to the profile screen,
        // which then uploads the image.
        backTo(view)
        check(driver.pump(10000) { driver.toastText() == "Success" }) { "no success toast; ${driver.screen()}" }
        // Once the upload succeeds, the server's avatar URL points under "media/files/".
        val url = reader().avatarUrl
        assertTrue(url, url.contains("media/files/"))
        assertTrue(view.findViewById<ImageView>(R.id.imvAvatar).drawable != null)
        view.onBackPressed()
        driver.waitFor(HomeActivity::class.java)
    }

    @Test
    @Config(shadows = [FdImageDecoderShadow::class])
    fun changeAvatarWithTheCameraWritesThroughTheFileProviderThenCropsAndUploads() {
        // Registering an activity that answers ACTION_IMAGE_CAPTURE gives the capture intent
        // somewhere to resolve.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val view = openProfile()
        chooseAvatarSource(view, 0)
        val capture = shadowOf(view).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The capture target is a content Uri, and the test writes the PNG to it the way a camera
        // app would.
        assertEquals("content", output.scheme)
        app.contentResolver.openOutputStream(output)!!.use { it.write(png()) }
        // The result carries no data intent, because the picture is already at the output Uri.
        shadowOf(view).receiveResult(capture.intent, Activity.RESULT_OK, null)
        check(driver.pump(5000) { driver.current is CropImageActivity }) { driver.screen() }
        backTo(view)
        check(driver.pump(10000) { driver.toastText() == "Success" }) { "no success toast; ${driver.screen()}" }
        assertTrue(reader().avatarUrl.contains("media/files/"))
    }

    @Test
    fun editProfileThroughThePickersSavesOnTheServerAndTheProfileShowsTheNewValues() {
        val view = openProfile()
        driver.click(R.id.btnEditInfor)
        val edit = driver.waitFor(ProfileEditActivity::class.java)
        check(driver.pump(8000) { driver.text(R.id.edtDisplayName) == "Riley Reader" }) { driver.screen() }
        driver.type(R.id.edtDisplayName, "Riley R.")
        driver.type(R.id.edtFirstName, "Rylee")
        driver.click(R.id.edtGender)
        pickRow(edit, "pickerDialogFragment", app.getString(R.string.form_gender_female))
        driver.click(R.id.edtBirthday)
        val picker = edit.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        // `Calendar.MAY` is 4, because months count from zero, yet the server must receive
        // "1990-05-20".
        picker.onDayOfMonthSelected(1990, Calendar.MAY, 20)
        picker.requireView().findViewById<View>(R.id.mdtp_ok).performClick()
        driver.pump(500)
        driver.click(R.id.edtCountry)
        pickRow(edit, "dialog", "Japan")
        assertEquals("Japan", driver.text(R.id.edtCountry))
        driver.click(R.id.btnRegister)
        check(driver.pump(8000) { edit.isFinishing }) { driver.screen() }
        reader().let {
            assertEquals("Riley R.", it.displayName)
            assertEquals("Rylee", it.firstName)
            assertEquals("Reader", it.lastName)
            // Picking the female label is saved as gender 2, Japan as "JP", and the untouched last
            // name stays "Reader".
            assertEquals(2, it.gender)
            assertEquals("JP", it.countryCode)
            assertTrue(it.dateOfBirth, it.dateOfBirth.startsWith("1990-05-20"))
        }
        backTo(view)
        check(driver.pump(8000) { driver.text(R.id.tvProfileName) == "Riley R." }) { driver.screen() }
        // The profile screen shows the success toast only after the edit screen's result has been
        // passed back by `backTo`.
        assertEquals(app.getString(R.string.profile_updated_successfully), driver.toastText())
        assertEquals("Rylee", driver.text(R.id.tvFirstName))
        assertEquals(app.getString(R.string.form_gender_female), driver.text(R.id.tvGender))
        assertEquals("Japan", driver.text(R.id.tvCountry))
        assertEquals("20 May 1990", driver.text(R.id.tvBirthday))
    }

    /**
     * Each picker is opened, the screen is recreated, and the picker's fragment tag must no longer
     * be found.
     */
    @Test
    fun genderAndCountryPickersCloseWhenTheEditScreenIsRecreated() {
        openProfile()
        driver.click(R.id.btnEditInfor)
        driver.waitFor(ProfileEditActivity::class.java)
        check(driver.pump(8000) { driver.text(R.id.edtDisplayName) == "Riley Reader" }) { driver.screen() }
        // a rotation rebuilds a shown picker through its no-argument constructor, without its listener
        for ((field, tag) in listOf(R.id.edtGender to "pickerDialogFragment", R.id.edtCountry to "dialog")) {
            Thread.sleep(650)
            driver.click(field)
            assertTrue(tag, driver.fragment(tag) != null)
            driver.recreate()
            assertNull(tag, driver.fragment(tag))
        }
    }

    @Test
    fun savingTheEditFormKeepsTheGenderCountryAndBirthdayThatWereNotPickedAgain() {
        // With gender null the gender field opens empty. Saving a changed last name must keep
        // gender null and leave the country and the exact birthday string as they were.
        reader().gender = null
        openProfile()
        driver.click(R.id.btnEditInfor)
        val edit = driver.waitFor(ProfileEditActivity::class.java)
        check(driver.pump(8000) { driver.text(R.id.edtCountry) == "Thailand" }) { driver.screen() }
        assertEquals("", driver.text(R.id.edtGender))
        driver.type(R.id.edtLastName, "Reads")
        driver.click(R.id.btnRegister)
        check(driver.pump(8000) { edit.isFinishing }) { driver.screen() }
        reader().let {
            assertEquals("Reads", it.lastName)
            assertEquals("Riley", it.firstName)
            assertNull(it.gender)
            assertEquals("TH", it.countryCode)
            assertEquals("1992-04-18T00:00:00", it.dateOfBirth)
        }
    }

    @Test
    fun phoneNumberShowsTheFieldErrorsThenAValidNumberOpensTheOtpScreenWithItsCountdown() {
        openProfile()
        val screen = openPhoneNumber()
        val field = screen.findViewById<TextInputLayout>(R.id.tilPhoneNumber)
        driver.click(R.id.continueBtn)
        assertEquals(app.getString(R.string.phone_number_empty_warning), field.error?.toString())
        driver.type(R.id.edtPhoneNumber, "812345")
        driver.click(R.id.continueBtn)
        assertEquals(app.getString(R.string.err_wrong_phone_number_message), field.error?.toString())
        // The too-short number "812345" is rejected before any request, so the server has no OTP
        // for it.
        assertNull(StubServer.lastOtp("812345"))
        driver.type(R.id.edtPhoneNumber, PHONE)
        driver.click(R.id.continueBtn)
        check(driver.pump(8000) { otpShown(screen) }) { driver.screen() }
        assertEquals(app.getString(R.string.txt_enter_OTP), screen.supportActionBar?.title)
        val left = driver.text(R.id.expireNumTv).toInt()
        // Assumes the countdown starts no higher than 180 and that no more than 80 seconds pass
        // before it's read.
        assertTrue("countdown $left", left in 100..180)
        assertTrue(StubServer.lastOtp(PHONE) != null)
        // The number is saved only after the OTP is verified, so the reader's phone number is
        // still empty at this point.
        assertEquals("", reader().phoneNumber)
    }

    @Test
    fun otpWrongCodeShowsTheErrorThenTheRightCodeSavesTheNumberAndTheProfileShowsIt() {
        val view = openProfile()
        val screen = openPhoneNumber()
        driver.type(R.id.edtPhoneNumber, PHONE)
        driver.click(R.id.continueBtn)
        check(driver.pump(8000) { otpShown(screen) }) { driver.screen() }
        val code = StubServer.lastOtp(PHONE)!!
        // Adding 1 modulo 1_000_000 and padding to six digits always gives a different
        // valid-looking code. For example, "999999" becomes "000000" and "004211" becomes
        // "004212".
        typeCode("%06d".format((code.toInt() + 1) % 1_000_000))
        check(driver.pump(8000) { screen.supportFragmentManager.findFragmentByTag("messDialog") != null }) { driver.screen() }
        val error = (screen.supportFragmentManager.findFragmentByTag("messDialog") as DialogFragment).dialog!!
        // The error dialog's text is gathered from its whole view tree, so the server error title
        // is found whichever TextView holds it.
        assertTrue(texts(error.window!!.decorView).toString(), texts(error.window!!.decorView).contains(app.getString(R.string.server_error_title)))
        error.findViewById<View>(R.id.btnConfirm).performClick()
        driver.pump(500)
        assertEquals("", reader().phoneNumber)
        assertTrue(driver.current === screen)
        // The fields are cleared last to first before the right code is typed.
        typeCode("")
        typeCode(code)
        check(driver.pump(8000) { screen.isFinishing }) { driver.screen() }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(PHONE, reader().phoneNumber)
        backTo(view)
        check(driver.pump(8000) { driver.text(R.id.tvPhoneNumber) == PHONE }) { driver.screen() }
        assertEquals(app.getString(R.string.success), driver.toastText())
    }

    @Test
    fun resendOnceTheCountdownHasRunOutSendsANewCodeThatWorks() {
        openProfile()
        val screen = openPhoneNumber()
        // The countdown ticks on RxJava's computation scheduler: a test clock lets it run out at once.
        val clock = TestScheduler()
        // The handler has to be set before Continue is clicked, so that the countdown is scheduled
        // on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        driver.type(R.id.edtPhoneNumber, PHONE)
        driver.click(R.id.continueBtn)
        check(driver.pump(8000) { otpShown(screen) }) { driver.screen() }
        val first = StubServer.lastOtp(PHONE)!!
        val left = driver.text(R.id.expireNumTv)
        driver.click(R.id.resendOTPTv)
        assertEquals("no resend while the countdown runs", left, driver.text(R.id.expireNumTv))
        // 200 seconds is more than the up to 180 the countdown starts from, so it reaches "0"
        // straight away.
        clock.advanceTimeBy(200, TimeUnit.SECONDS)
        driver.pump(1000)
        assertEquals("0", driver.text(R.id.expireNumTv))
        driver.click(R.id.resendOTPTv)
        check(driver.pump(8000) { driver.text(R.id.expireNumTv) != "0" }) { driver.screen() }
        val second = StubServer.lastOtp(PHONE)!!
        assertNotEquals(first, second)
        typeCode(second)
        check(driver.pump(8000) { shadowOf(screen).resultCode == Activity.RESULT_OK }) { driver.screen() }
        assertEquals(PHONE, reader().phoneNumber)
    }

    @Test
    fun notificationTogglesShowTheServerValuesAndATapChangesThemOnTheServer() {
        // Per the assertions below, index 3 backs the reactions toggle and index 4 backs the main
        // notification toggle.
        reader().notificationSettings[3] = false
        openProfile()
        driver.click(R.id.llNotificationSetting)
        driver.waitFor(NotificationsSettingActivity::class.java)
        // `toggle` compares the drawable's resource id, so on and off are told apart by the
        // ic_toggle_on and ic_toggle_off drawables.
        check(driver.pump(8000) { toggle(R.id.toggleNotification) == R.drawable.ic_toggle_on }) { driver.screen() }
        assertEquals(R.drawable.ic_toggle_off, toggle(R.id.toggleReactions))
        driver.click(R.id.toggleReactions)
        check(driver.pump(8000) { toggle(R.id.toggleReactions) == R.drawable.ic_toggle_on }) { driver.screen() }
        assertEquals(true, reader().notificationSettings[3])
        driver.click(R.id.toggleNotification)
        check(driver.pump(8000) { toggle(R.id.toggleNotification) == R.drawable.ic_toggle_off }) { driver.screen() }
        assertEquals(false, reader().notificationSettings[4])
    }

    @Test
    fun favouriteCategoriesFromTheProfileShowTheFollowedOnesSaveAndHomeIsToldToReload() {
        val view = openProfile()
        driver.click(R.id.llFavCategory)
        val screen = driver.waitFor(ChooseCategoryActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvCategory)
        check(driver.pump(8000) { layout(list); (list.adapter?.itemCount ?: 0) > 0 }) { driver.screen() }
        layout(list)
        val primary = ContextCompat.getColor(app, R.color.colorPrimary)
        // A followed category such as World shows its name in the primary colour, and an
        // unfollowed one such as Travel does not.
        assertEquals(primary, categoryRow(list, "World").findViewById<TextView>(R.id.tvCategory).currentTextColor)
        val travel = categoryRow(list, "Travel")
        assertNotEquals(primary, travel.findViewById<TextView>(R.id.tvCategory).currentTextColor)
        travel.performClick()
        driver.pump(300)
        // After the selection changes, the bottom button's text switches to the update label.
        assertEquals(app.getString(R.string.category_update), driver.text(R.id.btnGetStarted))
        driver.click(R.id.btnGetStarted)
        check(driver.pump(8000) { screen.isFinishing }) { driver.screen() }
        assertTrue(reader().followedCategoryIds.contains("cat-travel"))
        backTo(view)
        assertEquals(app.getString(R.string.favorite_category_updated_successfully), driver.toastText())
        view.onBackPressed()
        check(driver.pump(5000) { view.isFinishing })
        // Closing the profile screen reports is_change_category = true to Home, so Home knows to
        // reload.
        assertTrue(shadowOf(view).resultIntent.getBooleanExtra("is_change_category", false))
    }

    @Test
    fun switchingToThaiBringsTheScreenBackInThaiSavesTheChoiceAndTheNextStartKeepsIt() {
        val first = openProfile()
        assertTrue(first.findViewById<RadioButton>(R.id.radioEN).isChecked)
        // English starts checked, so a click on the language group switches to Thai.
        first.findViewById<View>(R.id.rgLanguages).performClick()
        // The screen relaunches itself, flagged as a language change.
        check(driver.pump(8000) { (driver.current as? ProfileViewActivity)?.intent?.getBooleanExtra("is_change_language", false) == true }) { driver.screen() }
        val view = driver.current as ProfileViewActivity
        check(driver.pump(8000) { reader().languageCode == "th" }) { "server has ${reader().languageCode}" }
        assertEquals("th", PreferenceImpl.getLanguageCode(app))
        assertTrue(view.findViewById<RadioButton>(R.id.radioTH).isChecked)
        assertEquals("โปรไฟล์", view.supportActionBar?.title)
        // 2535 is the 1992 birth year plus 543, the Thai Buddhist-era year.
        check(driver.pump(8000) { driver.text(R.id.tvBirthday).endsWith("2535") }) { driver.screen() }
        view.onBackPressed()
        driver.waitFor(HomeActivity::class.java)
        // A fresh launch has to come up in Thai from the saved preference.
        driver.launch()
        val home = driver.waitFor(HomeActivity::class.java)
        assertEquals("th", home.resources.configuration.locales[0].language)
        assertEquals("หน้าแรก", home.findViewById<BottomNavigationView>(R.id.navigationView).menu.findItem(R.id.navHome).title.toString())
        assertEquals("th", reader().languageCode)
    }

    @Test
    fun logOutDeactivatesThePushTokenEndsTheSessionAndGoesToWelcome() {
        // `signIn()` returns the session tokens, and its user id is used to register the push
        // token directly through the API.
        val tokens = driver.signIn()
        val fcm = FirebaseMessaging.getInstance().token.result
        // The token a past login registered for push messages.
        assertEquals(200, call("POST", "notification/api/users/${tokens.userId}/fcm/token", PreferenceImpl.getAccessToken(app),
            """{"token":"$fcm","platform":1}"""))
        assertEquals(listOf(fcm), driver.server.store().fcmTokensOf(tokens.userId))
        val sessionToken = PreferenceImpl.getAccessToken(app)
        // The session already exists, so `openProfile` skips its own sign-in.
        openProfile(signIn = false)
        driver.click(R.id.llLogout)
        driver.waitFor(WelcomeActivity::class.java)
        assertTrue(driver.server.store().fcmTokensOf(tokens.userId).isEmpty())
        // The old access token gets 401 after logout, so the session ended on the server as well
        // as on the device.
        assertEquals(401, call("GET", "auth/api/users/me", sessionToken))
        assertEquals("", PreferenceImpl.getUserId(app))
        assertEquals("", PreferenceImpl.getAccessToken(app))
    }

    @Test
    fun changePasswordScreenOpensWithItsToolbarAndGoesBack() {
        openProfile()
        driver.click(R.id.llChangePass)
        val screen = driver.waitFor(ChangePasswordActivity::class.java)
        assertEquals(app.getString(R.string.change_password), screen.supportActionBar?.title)
        for (id in listOf(R.id.edtOldPassword, R.id.edtNewPassword, R.id.edtConfirmPassword, R.id.updateBtn)) {
            assertTrue(screen.findViewById<View>(id).isShown)
        }
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        // The navigation (up) button is the first ImageButton among the toolbar's children.
        val up = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        up.performClick()
        check(driver.pump(3000) { screen.isFinishing }) { driver.screen() }
    }

    // ---- helpers ----

    private fun reader(): User = driver.server.store().userByEmail(READER)

    /**
     * Goes Home, then the profile tab, then the edit button, and waits until the view screen shows
     * READER's email so the server data has loaded.
     */
    private fun openProfile(signIn: Boolean = true): ProfileViewActivity {
        if (signIn) driver.signIn(READER)
        driver.launch()
        val home = driver.waitFor(HomeActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navProfile
        driver.pump(1500)
        driver.click(R.id.btnEdit)
        val view = driver.waitFor(ProfileViewActivity::class.java)
        check(driver.pump(8000) { driver.text(R.id.tvEmail) == READER }) { driver.screen() }
        return view
    }

    private fun openPhoneNumber(): PhoneNumberActivity {
        driver.click(R.id.llPhoneNumber)
        val screen = driver.waitFor(PhoneNumberActivity::class.java)
        check(driver.pump(3000) { screen.findViewById<View>(R.id.edtPhoneNumber) != null }) { driver.screen() }
        return screen
    }

    /**
     * The OTP step counts as shown only when OTPFragment is in the container and the countdown
     * already has text.
     */
    private fun otpShown(screen: PhoneNumberActivity) =
        screen.supportFragmentManager.findFragmentById(R.id.container) is OTPFragment &&
            screen.findViewById<TextView>(R.id.expireNumTv)?.text?.isNotEmpty() == true

    /** Types the code digit by digit into the six OTP fields, as the keyboard would ("" clears them, last first). */
    private fun typeCode(code: String) {
        val ids = listOf(R.id.firstNumber, R.id.secondNumber, R.id.thirdNumber, R.id.fourtNumber, R.id.fifthNumber, R.id.sixthNumber)
        // A non-empty code is indexed from 0 to 5, so it must have at least six characters.
        if (code.isEmpty()) ids.reversed().forEach { driver.type(it, "") } else ids.forEachIndexed { i, id -> driver.type(id, code[i].toString()) }
    }

    /** The child screen on top has finished: hands its result to the parent, as the system would. */
    private fun backTo(parent: Activity) {
        val child = driver.controllers.last()
        val activity = child.get()
        check(activity !== parent)
        check(driver.pump(5000) { activity.isFinishing }) { "${activity.javaClass.simpleName} did not finish" }
        shadowOf(parent).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        driver.controllers.remove(child)
        driver.pump(500)
    }

    private fun chooseAvatarSource(view: ProfileViewActivity, item: Int) {
        view.findViewById<View>(R.id.clAvatar).performClick()
        driver.pump(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog must list take photo, gallery and cancel in that order, so the item index
        // passed in maps to the same choice every time.
        assertEquals(listOf(R.string.take_photo, R.string.get_gallery, R.string.cancel).map { app.getString(it) },
            (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        dialog.listView.performItemClick(null, item, item.toLong())
    }

    private fun pickRow(activity: FragmentActivity, tag: String, label: String) {
        // Waits until the dialog fragment with this tag has built its Dialog. The row is then
        // matched by the text in `tvGenderName`, which both the gender and country lists use.
        check(driver.pump(5000) { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog != null }) { "no $tag" }
        val dialog: Dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
        val list = dialog.findViewById<RecyclerView>(R.id.rvList)
        layout(list)
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvGenderName).text.toString() == label }
        row.performClick()
        driver.pump(500)
    }

    private fun categoryRow(list: RecyclerView, name: String): View =
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvCategory).text.toString() == name }

    /**
     * An exact 1080x1920 measure and layout makes the RecyclerView bind its visible rows, so
     * `findViewHolderForAdapterPosition` can return them.
     */
    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun toggle(id: Int) = shadowOf(driver.current.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Collects every TextView's text by walking the view tree depth first.
     */
    private fun texts(view: View): List<String> =
        listOfNotNull((view as? TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Builds a 320x240 PNG filled with one colour.
     */
    private fun png(): ByteArray {
        val image = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 320) for (y in 0 until 240) image.setRGB(x, y, 0x2266aa)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * Makes an HTTP call through the driver and keeps only the status code, the first element of
     * the returned pair.
     */
    private fun call(method: String, path: String, token: String, body: String? = null): Int =
        driver.call(method, path, token, body).first

    private companion object {
        const val READER = "reader@example.com"
        const val PHONE = "0891234567"
    }
}
