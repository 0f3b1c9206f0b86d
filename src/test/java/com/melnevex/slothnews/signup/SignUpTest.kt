/*
 * Robolectric tests for creating an account: the terms screen, the register form, the profile form
 * with its pickers and avatar, category choice, and terms still pending after a login. Each flow
 * is checked against the stub server's store and PreferenceImpl. The helpers chain so each test
 * starts as deep as it needs. openWelcome launches, openRegisterForm answers the terms and hands
 * their result back to Welcome by hand, and openProfileForm registers an account on top of that.
 * Lists in screens and dialogs are laid out by hand and searched by the text their rows show, and
 * the avatar test plays camera, gallery and cropper itself through Robolectric shadows.
 */
package com.melnevex.slothnews.signup

import com.melnevex.slothnews.FdImageDecoderShadow
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.register.ProfileRegisterFragment
import com.melnevex.slothnews.ui.register.RegisterFragment
import com.melnevex.slothnews.ui.term.TermConditionActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.view.InformationDialogFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.Calendar
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private val driver = AppDriver()
    private val store get() = driver.server.store()
    /**
     * A getter, so each read goes through the driver.
     */
    private val app get() = driver.app

    @After
    fun tearDown() = driver.stop()

    @Test
    fun termsAreReadAndAnsweredBeforeTheRegisterFormOpens() {
        val welcome = openWelcome()
        driver.click(R.id.tvSignUp, 300)
        val terms = driver.waitFor(TermConditionActivity::class.java)
        // Polls until the first term's title, Terms of Service, shows. Its HTML must carry the
        // wording that acceptance is required.
        assertTrue(driver.pump { driver.text(R.id.tvTitle) == "Terms of Service" })
        assertTrue(shownHtml(terms).contains("You must accept these terms"))
        // A required term can't be declined, and Continue waits for the answer.
        assertEquals(View.GONE, terms.findViewById<View>(R.id.cbNotAccept).visibility)
        assertFalse(terms.findViewById<View>(R.id.btnContinue).isEnabled)
        driver.click(R.id.cbAccept, 200)
        assertTrue(terms.findViewById<View>(R.id.btnContinue).isEnabled)
        driver.click(R.id.btnContinue, 200)

        assertEquals("Weekly Newsletter", driver.text(R.id.tvTitle))
        assertTrue(shownHtml(terms).contains("every Friday"))
        // The optional newsletter term shows the decline box, which this test ticks.
        assertEquals(View.VISIBLE, terms.findViewById<View>(R.id.cbNotAccept).visibility)
        driver.click(R.id.cbNotAccept, 200)
        driver.click(R.id.btnContinue, 200)

        // The terms screen was started for a result. Once returnResult delivers it to Welcome,
        // Welcome shows the register form.
        returnResult(terms, welcome)
        assertTrue(driver.pump(3000) { shownFragment(welcome) is RegisterFragment })
        // Before any account exists, the answers are kept on the device in their order, each with
        // its accepted flag.
        assertEquals(listOf("term-service" to true, "term-newsletter" to false),
            PreferenceImpl.getListTermIds(app).map { it.termId to it.isAccepted })
    }

    @Test
    fun newAccountIsCreatedWithTheAnsweredTermsAndOpensTheProfileForm() {
        val welcome = openRegisterForm()
        fillRegisterForm("mia@example.com", "Secret1!", "Secret1!")
        driver.click(R.id.btnRegister, 300)

        assertTrue(driver.pump { shownFragment(welcome) is ProfileRegisterFragment })
        assertEquals("mia", driver.text(R.id.displayNameTv))
        val user = store.userByEmail("mia@example.com")!!
        assertEquals(user.id, PreferenceImpl.getUserId(app))
        assertTrue(PreferenceImpl.getAccessToken(app).isNotEmpty())
        // The account keeps accepted and answered terms apart: the declined newsletter counts as
        // answered but not as accepted.
        assertEquals(setOf("term-service"), user.acceptedTermIds)
        assertEquals(setOf("term-service", "term-newsletter"), user.answeredTermIds)
    }

    @Test
    fun registerFormShowsTheServersErrorAndChecksEachPressAfresh() {
        val welcome = openRegisterForm()
        fillRegisterForm("reader@example.com", "Secret1!", "Secret1!")
        driver.click(R.id.btnRegister, 300)
        // The server's refusal of an email already in use shows as a dialog fragment tagged
        // messDialog.
        assertTrue(driver.pump { welcome.supportFragmentManager.findFragmentByTag("messDialog") != null })
        val dialog = (welcome.supportFragmentManager.findFragmentByTag("messDialog") as DialogFragment).dialog!!
        assertEquals(app.getString(R.string.email_is_existing), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(app.getString(R.string.email_is_existing_message), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        // Confirming the dialog and pumping brings back the register form for the next tries.
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        driver.pump(300)

        // After an attempt with every field valid, a mismatched confirmation must still stop the form.
        fillRegisterForm("fresh@example.com", "Secret1!", "Other12!")
        // Pumps 1000 ms after the press, so that a request sent by the form would have created the
        // user checked for at the end.
        driver.click(R.id.btnRegister, 1000)
        assertEquals(app.getString(R.string.txt_register_password_not_match), fieldError(R.id.tilConfirmPassword))
        // "abc" matches its confirmation but is too short, so the error moves to the password
        // field.
        fillRegisterForm("fresh@example.com", "abc", "abc")
        driver.click(R.id.btnRegister, 1000)
        assertEquals(app.getString(R.string.txt_register_password_min_length), fieldError(R.id.tilPassword))

        assertNull(store.userByEmail("fresh@example.com"))
        assertTrue(shownFragment(welcome) is RegisterFragment)
    }

    @Test
    fun profileIsFilledWithThePickersAndSavedThenCategoriesOpen() {
        val welcome = openProfileForm("mia@example.com")
        driver.type(R.id.edtFistName, "Mia")
        driver.type(R.id.edtLastName, "Moss")

        driver.click(R.id.edtGender, 300)
        // The gender picker is a dialog fragment tagged pickerDialogFragment, and its row is found
        // by its shown text.
        val gender = welcome.supportFragmentManager.findFragmentByTag("pickerDialogFragment") as DialogFragment
        row(gender.dialog!!.findViewById(R.id.rvList), "Female").performClick()
        driver.pump(300)
        assertEquals("Female", driver.text(R.id.edtGender))

        driver.click(R.id.edtBirthday, 300)
        val picker = welcome.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        // The latest allowed birthday is six years before today. maxDate carries that year, and 1
        // January of the following year is out of range.
        val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -6) }
        assertEquals(limit.get(Calendar.YEAR), picker.maxDate.get(Calendar.YEAR))
        assertTrue(picker.isOutOfRange(limit.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1))
        // Selecting 7 March 1990 and pressing OK must fill the field as "7 Mar 1990".
        picker.onDayOfMonthSelected(1990, Calendar.MARCH, 7)
        picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        driver.pump(300)
        assertEquals("7 Mar 1990", driver.text(R.id.edtBirthday))

        driver.click(R.id.edtCountry, 300)
        // The country dialog, tagged "dialog", is polled for rather than read at once.
        assertTrue(driver.pump { welcome.supportFragmentManager.findFragmentByTag("dialog") != null })
        val countries = welcome.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        row(countries.dialog!!.findViewById(R.id.rvList), "Thailand").performClick()
        driver.pump(300)
        assertEquals("Thailand", driver.text(R.id.edtCountry))

        driver.click(R.id.btnRegister, 300)
        driver.waitFor(ChooseCategoryActivity::class.java)
        val user = store.userByEmail("mia@example.com")!!
        // Traced through to the store: Female is saved as gender 2, the birthday as
        // 1990-03-07T00:00:00, and Thailand as TH.
        assertEquals(listOf("Mia", "Moss", 2, "1990-03-07T00:00:00", "TH"),
            listOf(user.firstName, user.lastName, user.gender, user.dateOfBirth, user.countryCode))
    }

    @Test
    @Config(shadows = [FdImageDecoderShadow::class])
    fun avatarFromCameraAndLibraryIsCroppedUploadedAndGoesWithTheProfile() {
        val welcome = openProfileForm("mia@example.com")
        val avatar = welcome.findViewById<View>(R.id.imvAvatar) as android.widget.ImageView
        // Registers a camera before the first pick, so a query for ACTION_IMAGE_CAPTURE resolves
        // to an activity.
        installCamera()

        chooseAvatarSource(welcome, "Take Photo")
        val camera = shadowOf(welcome).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera writes its photo where the app asked it to.
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Plays the camera: it writes an 800 by 600 JPEG to the output uri the app supplied, then
        // returns RESULT_OK with no data intent.
        app.contentResolver.openOutputStream(output)!!.use { it.write(jpeg(800, 600)) }
        shadowOf(welcome).receiveResult(camera, Activity.RESULT_OK, null)
        // The first upload has no earlier URL to differ from.
        val photoUrl = cropAndUpload(welcome, "")
        assertTrue(avatar.drawable is BitmapDrawable)

        chooseAvatarSource(welcome, "Choose from Library")
        val pick = shadowOf(welcome).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The gallery answers with a content uri of its own.
        val picked = Uri.parse("content://media/external/images/media/42")
        // The shadow resolver serves a 600 by 900 JPEG for the gallery's uri.
        shadowOf(app.contentResolver).registerInputStream(picked, jpeg(600, 900).inputStream())
        shadowOf(welcome).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        // Passing the camera upload's URL makes the helper wait for a new URL rather than return
        // the old one.
        val libraryUrl = cropAndUpload(welcome, photoUrl)

        driver.type(R.id.edtFistName, "Mia")
        driver.click(R.id.btnRegister, 300)
        driver.waitFor(ChooseCategoryActivity::class.java)
        // The saved profile carries the library upload's URL, the later of the two uploads.
        assertEquals(libraryUrl, store.userByEmail("mia@example.com")!!.avatarUrl)
        val stored = ImageIO.read(URL(libraryUrl))
        // Both sources, 800 by 600 and 600 by 900, end up stored as the 320 by 320 square the
        // cropper was asked for.
        assertEquals(320 to 320, stored.width to stored.height)
    }

    @Test
    fun favouriteCategoriesChosenAfterSkippingTheProfileAreSavedThenHome() {
        openProfileForm("mia@example.com")
        driver.click(R.id.tvSkip, 300)
        val choose = driver.waitFor(ChooseCategoryActivity::class.java)
        val user = store.userByEmail("mia@example.com")!!
        // Skipping saved no profile data, so the first name is still empty.
        assertEquals("", user.firstName)

        val list = choose.findViewById<RecyclerView>(R.id.rvCategory)
        // Waits until every store category is listed, then lays the list out so each position has
        // a view holder.
        assertTrue(driver.pump { list.adapter?.itemCount == store.categories().size })
        layOut(list)
        // Rows follow the store's order, and the first text under each row is the category name.
        assertEquals(store.categories().map { it.name() },
            (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView).first() })
        val button = choose.findViewById<View>(R.id.btnGetStarted)
        val chosen = store.categories().take(5)
        // The button is off before each of the five picks and on after the fifth.
        chosen.forEachIndexed { i, category ->
            assertFalse(button.isEnabled)
            row(list, category.name()).findViewById<View>(R.id.itemChooseCategoryView).performClick()
            driver.pump(100)
        }
        assertTrue(button.isEnabled)
        driver.click(R.id.btnGetStarted, 300)

        driver.waitFor(HomeActivity::class.java)
        // The server account stores the followed categories as the set of the five chosen ids.
        assertEquals(chosen.map { it.id() }.toSet(), user.followedCategoryIds)
    }

    @Test
    fun pendingTermsAfterLoginArePostedOneByOneThenCategoriesOpen() {
        openWelcome()
        driver.click(R.id.btnMelnevex, 800)
        driver.type(R.id.edtEmail, "newbie@example.com")
        driver.type(R.id.edtPassword, "Password1!")
        Thread.sleep(650)
        driver.click(R.id.btnLogin)
        val terms = driver.waitFor(TermConditionActivity::class.java)
        val newbie = store.userByEmail("newbie@example.com")!!
        // The terms screen reached after a login hides its back button.
        assertEquals(View.GONE, terms.findViewById<View>(R.id.imgvBack).visibility)
        assertTrue(driver.pump { driver.text(R.id.tvTitle) == "Terms of Service" })
        assertEquals(View.GONE, terms.findViewById<View>(R.id.cbNotAccept).visibility)
        driver.click(R.id.cbAccept, 200)
        driver.click(R.id.btnContinue, 200)

        assertTrue(driver.pump { driver.text(R.id.tvTitle) == "Weekly Newsletter" })
        // Each answer is posted as soon as Continue is pressed: the service term is already
        // accepted on the server before the newsletter is answered.
        assertEquals(setOf("term-service"), newbie.acceptedTermIds)
        driver.click(R.id.cbNotAccept, 200)
        driver.click(R.id.btnContinue, 200)

        driver.waitFor(ChooseCategoryActivity::class.java)
        assertEquals(setOf("term-service", "term-newsletter"), newbie.answeredTermIds)
        // The declined newsletter is recorded as answered but not as accepted.
        assertEquals(setOf("term-service"), newbie.acceptedTermIds)
    }

    // ---- helpers ----

    private fun openWelcome(): WelcomeActivity {
        driver.launch()
        val welcome = driver.waitFor(WelcomeActivity::class.java)
        // Pumps 300 ms after Welcome appears, before the caller acts on it.
        driver.pump(300)
        return welcome
    }

    /** Welcome -> sign up -> accepts the required term, declines the optional one -> the register form. */
    private fun openRegisterForm(): WelcomeActivity {
        val welcome = openWelcome()
        driver.click(R.id.tvSignUp, 300)
        val terms = driver.waitFor(TermConditionActivity::class.java)
        // Uses check rather than assert, so a broken setup fails with an IllegalStateException
        // that is set apart from the tested assertions.
        check(driver.pump { driver.text(R.id.tvTitle) == "Terms of Service" })
        driver.click(R.id.cbAccept, 100)
        driver.click(R.id.btnContinue, 100)
        driver.click(R.id.cbNotAccept, 100)
        driver.click(R.id.btnContinue, 100)
        returnResult(terms, welcome)
        check(driver.pump(3000) { shownFragment(welcome) is RegisterFragment })
        return welcome
    }

    private fun openProfileForm(email: String): WelcomeActivity {
        val welcome = openRegisterForm()
        fillRegisterForm(email, "Secret1!", "Secret1!")
        driver.click(R.id.btnRegister, 300)
        check(driver.pump { shownFragment(welcome) is ProfileRegisterFragment })
        return welcome
    }

    private fun fillRegisterForm(email: String, password: String, confirm: String) {
        // Each call sets all three fields, so every press is checked against one full entry.
        driver.type(R.id.edtEmail, email)
        driver.type(R.id.edtPassword, password)
        driver.type(R.id.edtConfirmPassword, confirm)
    }

    /** Hands the finished activity's result back to the one that asked for it, as the system does. */
    private fun returnResult(from: Activity, to: Activity) {
        // Waits up to 3000 ms for the terms activity to finish after its last answer.
        check(driver.pump(3000) { from.isFinishing })
        // Passes the start intent, plus the result code and result data read from the finished
        // activity's shadow, to the activity that asked.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        // Drops the finished activity's controller, so the driver's list no longer holds it.
        driver.controllers.removeAll { it.get() === from }
        driver.pump(300)
    }

    private fun shownFragment(activity: WelcomeActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun shownHtml(activity: Activity): String {
        // Reads the page from the WebView shadow's last loadData call and Base64-decodes it back
        // into the shown HTML.
        val data = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadData
        return String(android.util.Base64.decode(data.data, android.util.Base64.DEFAULT))
    }

    private fun fieldError(id: Int) = driver.current.findViewById<TextInputLayout>(id).error?.toString()

    private fun layOut(list: RecyclerView) {
        // A fixed 1080 by 1920 layout, so the rows on screen have view holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun texts(view: View): List<String> {
        // Depth-first: a view's own non-blank text comes before its children's texts, in child
        // order.
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** The row of the list that shows this text. */
    private fun row(list: RecyclerView, text: String): View {
        layOut(list)
        // Throws NoSuchElementException when no laid-out row shows the text.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { text in texts(it) }
    }

    /** Taps the avatar and picks this entry of the "Add Photo!" list. */
    private fun chooseAvatarSource(welcome: WelcomeActivity, label: String) {
        welcome.findViewById<View>(R.id.imvAvatar).performClick()
        // Idling the main looper lets the dialog opened by the click show before ShadowDialog
        // reads it. The second idle runs whatever the item click started.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val items = dialog.listView
        // Finds the item whose text equals the label. An unknown label throws.
        val index = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == label }
        items.performItemClick(null, index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the cropper the app started (a 320 square asked for), hands its result back, and waits for the upload. */
    private fun cropAndUpload(welcome: WelcomeActivity, previousUrl: String): String {
        val crop = shadowOf(welcome).nextStartedActivityForResult.intent
        // The driver would start what is left in the started list itself: this test plays the host here.
        while (shadowOf(welcome).nextStartedActivity != null) Unit
        // The cropper must be CropImageActivity, asked for a 320 by 320 result at aspect 1:1. Each
        // extra is read with 0 as its fallback.
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        assertEquals(listOf(320, 320, 1, 1), listOf("REQUESTED_WIDTH", "REQUESTED_HEIGHT", "ASPECT_RATIO_X", "ASPECT_RATIO_Y")
            .map { crop.getIntExtra("CROP_IMAGE_EXTRA_$it", 0) })
        // Starts the cropper from the app's own intent. Once set up it holds RESULT_OK, and its
        // result points at a file uri.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(welcome).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        assertTrue(CropImage.getActivityResult(shadowOf(cropper).resultIntent).uri.scheme == "file")
        val fragment = shownFragment(welcome) as ProfileRegisterFragment
        // Waits for the fragment's view model to hold a non-empty URL that differs from
        // previousUrl, which marks this crop's upload as finished.
        check(driver.pump { fragment.fragmentViewModel.avatarUrl.let { !it.isNullOrEmpty() && it != previousUrl } })
        return fragment.fragmentViewModel.avatarUrl!!
    }

    /** A camera app on the device, which answers ACTION_IMAGE_CAPTURE. */
    private fun installCamera() {
        // Fake activity info under the package name com.example.camera.
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.camera"
                name = "com.example.camera.CaptureActivity"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.camera" }
            }
        }
        // From here on, the shadow package manager resolves ACTION_IMAGE_CAPTURE to that activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), info)
    }

    /** A JPEG photo of this size. */
    private fun jpeg(width: Int, height: Int): ByteArray {
        // Draws a blue background with an orange oval over the middle half, then encodes it as
        // JPEG bytes.
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(30, 120, 200)
        g.fillRect(0, 0, width, height)
        g.color = Color.ORANGE
        g.fillOval(width / 4, height / 4, width / 2, height / 2)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }
}
