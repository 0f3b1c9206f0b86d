/*
 * Robolectric tests that run the real sign-in screens through AppDriver against a stub server,
 * then check what the device saved through PreferenceImpl and what the server's store holds. Each
 * test starts either from launch() or from a session placed with driver.signIn. It then waits for
 * the expected activity or dialog by polling with driver.pump, and reads dialog texts and field
 * errors off the live views. The helpers build on one another: welcome() launches, openLogin()
 * adds the Melnevex button, and logIn() types both fields before pressing login. tearDown puts
 * back the refresh-token lifetime and the default locale that single tests change, then stops the
 * driver.
 */
package com.melnevex.slothnews.signin

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.textfield.TextInputLayout
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryActivity
import com.melnevex.slothnews.ui.forgot.ForgotPasswordFragment
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.login.LoginFragment
import com.melnevex.slothnews.ui.term.TermConditionActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.ui.welcome.WelcomeFragment
import com.melnevex.slothnews.view.InformationDialogFragment
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.InetSocketAddress
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * One driver per test instance. JUnit makes a new instance for each test method, so no screens
     * or driver state carry over between tests.
     */
    private val driver = AppDriver()
    /**
     * A getter rather than a stored value, so each read asks the driver's current server for its
     * store.
     */
    private val store get() = driver.server.store()

    @After
    fun tearDown() {
        // Thirty days in milliseconds. The expiry test shortens the lifetime to 1 ms through a
        // static setter, so it is reset here for whatever test runs next.
        StubServer.setRefreshTokenLifetimeMillis(30L * 24 * 60 * 60 * 1000L)
        // Resets the JVM default locale, in case a language switch during a test changed it.
        Locale.setDefault(Locale.US)
        driver.stop()
    }

    // ---- helpers ----

    private fun welcome(): WelcomeActivity {
        driver.launch()
        val welcome = driver.waitFor(WelcomeActivity::class.java)
        // Pumps a further 500 ms after Welcome appears, before any caller clicks on it.
        driver.pump(500)
        return welcome
    }

    private fun openLogin(): WelcomeActivity {
        val welcome = welcome()
        driver.click(R.id.btnMelnevex, 800)
        // The assertion sits inside the helper, so every caller fails here if the Melnevex button
        // did not put the login form into the container.
        assertTrue(fragmentInContainer() is LoginFragment)
        return welcome
    }

    /**
     * Reads whatever fragment sits in R.id.container. The cast means this only works while the
     * current activity is a FragmentActivity.
     */
    private fun fragmentInContainer() =
        (driver.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)

    /** The information dialog on the current screen, if one shows. */
    private fun dialog(): InformationDialogFragment? =
        (driver.current as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<InformationDialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    private fun waitForDialog(): InformationDialogFragment {
        // Polls for up to 8000 ms. When no dialog appears, check throws with the screen's text,
        // which shows what the app showed instead.
        check(driver.pump(8000) { dialog() != null }) { "no dialog on ${driver.screen()}" }
        return dialog()!!
    }

    /** The dialog's title and message, as shown. */
    private fun texts(d: InformationDialogFragment) = listOf(R.id.tv_title, R.id.tvMessage)
        .map { d.requireDialog().findViewById<TextView>(it).text.toString() }

    /**
     * Presses the dialog's confirm button, then pumps so whatever the app does on dismiss has run
     * before the next assertion.
     */
    private fun closeDialog(d: InformationDialogFragment) {
        d.requireDialog().findViewById<View>(R.id.btnConfirm).performClick()
        driver.pump(500)
    }

    /**
     * Null when the field's layout shows no error.
     */
    private fun fieldError(id: Int): String? = driver.current.findViewById<TextInputLayout>(id).error?.toString()

    private fun logIn(email: String, password: String) {
        driver.type(R.id.edtEmail, email)
        driver.type(R.id.edtPassword, password)
        // The same 650 ms wall-clock pause comes before every login press in this file, so presses
        // stay at least that far apart in real time.
        Thread.sleep(650)
        driver.click(R.id.btnLogin)
    }

    private fun rows(activity: Activity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rvCategory)
        // Waits up to 8000 ms for the adapter to have at least one row, failing with the screen
        // text otherwise.
        check(driver.pump(8000) { (list.adapter?.itemCount ?: 0) > 0 }) { "no categories on ${driver.screen()}" }
        // Measures and lays out the list by hand at 1080 by 4000 pixels. A RecyclerView only
        // creates view holders during layout, and findViewHolderForAdapterPosition returns null
        // for a position without one, so the tall size keeps the first rows bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** What the server answers to GET auth/api/users/me with this access token. */
    private fun me(token: String): String =
        driver.call("GET", "auth/api/users/me", token).let { (code, answer) -> if (code == 200) answer else "HTTP $code" }

    /**
     * The !! throws at once when the store has no user with that email, so a mistyped address
     * fails here.
     */
    private fun user(email: String) = store.userByEmail(email)!!

    // ---- jobs ----

    @Test
    fun guestPicksFiveCategoriesThenHomeAndNextSkipGoesStraightHome() {
        welcome()
        driver.click(R.id.tvSkip)
        val choose = driver.waitFor(ChooseCategoryActivity::class.java)
        val list = rows(choose)
        val button = choose.findViewById<View>(R.id.btnGetStarted)
        val picked = mutableListOf<String>()
        // Each pass asserts that Get Started is still disabled before the pick. The button
        // therefore stays off through picks 0 to 4, and the check after the loop shows the fifth
        // pick turns it on.
        for (i in 0 until 5) {
            assertFalse("enabled after $i picks", button.isEnabled)
            // The row at position i. Its shown category name is recorded in pick order.
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            picked += row.findViewById<TextView>(R.id.tvCategory).text.toString()
            row.findViewById<View>(R.id.itemChooseCategoryView).performClick()
            driver.pump(200)
        }
        assertTrue(button.isEnabled)
        driver.click(R.id.btnGetStarted)
        driver.waitFor(HomeActivity::class.java)

        // Categories are saved as a JSON array of objects whose name fields must match the picked
        // rows in the same order. A guest keeps an empty access token.
        val saved = JSONArray(PreferenceImpl.getCategories(driver.app))
        assertEquals(picked, (0 until saved.length()).map { saved.getJSONObject(it).getString("name") })
        assertEquals("", PreferenceImpl.getAccessToken(driver.app))

        // The next start: skip leads straight to Home.
        welcome()
        driver.click(R.id.tvSkip)
        driver.waitFor(HomeActivity::class.java)
    }

    @Test
    fun emailLoginSavesServerTokensSendsPushTokenAndOpensHome() {
        openLogin()
        logIn("reader@example.com", "Password1!")
        driver.waitFor(HomeActivity::class.java)

        val reader = user("reader@example.com")
        assertEquals(reader.id, PreferenceImpl.getUserId(driver.app))
        // The saved token is one the server issued to this user: it answers /me for them.
        assertTrue(me(PreferenceImpl.getAccessToken(driver.app)).contains(reader.id))
        // The push token reaches the store after Home has opened, so this polls for up to 5000 ms
        // instead of checking once.
        assertTrue(driver.pump(5000) { store.fcmTokensOf(reader.id).isNotEmpty() })
    }

    @Test
    fun emailLoginOfThaiReaderSwitchesTheAppToThaiThenOpensHome() {
        openLogin()
        logIn("chloe@example.com", "Password1!")
        val home = driver.waitFor(HomeActivity::class.java)
        // chloe is the Thai reader in the store. Both the saved language preference and Home's
        // current locale must read "th".
        assertEquals("th", PreferenceImpl.getLanguageCode(driver.app))
        assertEquals("th", home.getCurrentLanguage().language)
        assertEquals(user("chloe@example.com").id, PreferenceImpl.getUserId(driver.app))
    }

    @Test
    fun loginRejectsEmptyMalformedAndWrongEntriesAndValidityFollowsTheLatestEntry() {
        openLogin()
        // Empty fields.
        Thread.sleep(650)
        // Pressing login with both fields empty puts the required-field error on the email layout.
        driver.click(R.id.btnLogin)
        assertEquals(driver.app.getString(R.string.txt_validate_error_form_input_required), fieldError(R.id.tilEmail))
        // Malformed email.
        logIn("reader-at-example", "Password1!")
        assertEquals(driver.app.getString(R.string.txt_validate_error_email), fieldError(R.id.tilEmail))
        // No dialog shows, because the malformed email never reached the server.
        assertNull(dialog())
        // Wrong password: the server refuses, the login-failed dialog shows, nothing is saved.
        logIn("reader@example.com", "Wrong1!")
        val failed = waitForDialog()
        assertEquals(listOf(driver.app.getString(R.string.login_failed), driver.app.getString(R.string.login_failed_message)),
            texts(failed))
        closeDialog(failed)
        // After the refusal, the saved access token is still empty.
        assertEquals("", PreferenceImpl.getAccessToken(driver.app))
        // After valid-looking entries, a malformed email again must not log in.
        logIn("reader-at-example", "Password1!")
        assertEquals(driver.app.getString(R.string.txt_validate_error_email), fieldError(R.id.tilEmail))
        // Pumps 1500 ms so that a request from the malformed entry, had one been sent, would have
        // had time to raise its dialog before the null check.
        driver.pump(1500)
        assertNull("the malformed entry went to the server", dialog())
        assertEquals("", PreferenceImpl.getAccessToken(driver.app))
        assertTrue(driver.current is WelcomeActivity)
        // And a valid one after it logs in.
        logIn("reader@example.com", "Password1!")
        driver.waitFor(HomeActivity::class.java)
        assertEquals(user("reader@example.com").id, PreferenceImpl.getUserId(driver.app))
    }

    @Test
    fun forgotPasswordShowsSuccessForKnownEmailThenBackToLoginAndErrorForUnknown() {
        openLogin()
        driver.click(R.id.forgotPasswordTv, 800)
        assertTrue(fragmentInContainer() is ForgotPasswordFragment)

        driver.type(R.id.edtEmail, "nobody@example.com")
        driver.click(R.id.btnForgot)
        val refused = waitForDialog()
        assertEquals(listOf(driver.app.getString(R.string.forgot_password_failed_title),
            driver.app.getString(R.string.forgot_password_failed_message)), texts(refused))
        closeDialog(refused)
        // Closing the failure dialog leaves the forgot form in place for another try.
        assertTrue(fragmentInContainer() is ForgotPasswordFragment)

        driver.type(R.id.edtEmail, "reader@example.com")
        Thread.sleep(650)
        driver.click(R.id.btnForgot)
        val sent = waitForDialog()
        assertEquals(listOf(driver.app.getString(R.string.forgot_password_success),
            driver.app.getString(R.string.forgot_password_success_message)), texts(sent))
        closeDialog(sent)
        // Closing the success dialog leads back to the login form, polled for up to 2000 ms.
        assertTrue(driver.pump(2000) { fragmentInContainer() is LoginFragment })
    }

    @Test
    fun facebookLoginCreatesServerAccountSavesItsTokensAndGoesOnToTerms() {
        welcome()
        // Counts users first. This proves the first Facebook login adds exactly one account and
        // the second adds none.
        val before = store.users().size
        driver.click(R.id.btnFacebook)
        // A new account has accepted no terms, so the terms screen comes next.
        driver.waitFor(TermConditionActivity::class.java)

        assertEquals(before + 1, store.users().size)
        // The new account is the store's last user, and it carries a non-empty Facebook key.
        val created = store.users().last()
        assertTrue(created.facebookKey!!.isNotEmpty())
        assertEquals(created.id, PreferenceImpl.getUserId(driver.app))
        assertTrue(me(PreferenceImpl.getAccessToken(driver.app)).contains(created.id))

        // The account answers the terms and follows categories; after log out, the same device's
        // Facebook login reaches that account again: Home, no terms, no second account.
        val reader = user("reader@example.com")
        // Copying the reader's accepted and answered terms and followed categories lets the
        // created account pass both the terms and the category checks on its next login.
        created.acceptedTermIds += reader.acceptedTermIds
        created.answeredTermIds += reader.answeredTermIds
        created.followedCategoryIds += reader.followedCategoryIds
        // Clearing every shared preference stands for logging out. The second Facebook press must
        // then land on the same account id, with the user count unchanged.
        PreferenceImpl.deleteAllSharedPrefs(driver.app)
        welcome()
        driver.click(R.id.btnFacebook)
        driver.waitFor(HomeActivity::class.java)
        assertEquals(before + 1, store.users().size)
        assertEquals(created.id, PreferenceImpl.getUserId(driver.app))
    }

    @Test
    fun appleSignInOnlyLogsTheUnavailableServiceAndStaysOnWelcome() {
        val welcome = welcome()
        val before = store.users().size
        driver.click(R.id.btnApple)
        // An identity check, not a type check: the very same Welcome instance is still current, it
        // is not finishing, and no token or user was created.
        assertTrue(driver.current === welcome)
        assertFalse(welcome.isFinishing)
        assertEquals("", PreferenceImpl.getAccessToken(driver.app))
        assertEquals(before, store.users().size)
    }

    @Test
    fun openSourceLicencesOpenWithTheirTitle() {
        welcome()
        driver.click(R.id.tvOpenSourceLicense)
        val licences = driver.waitFor(OssLicensesMenuActivity::class.java)
        // Checks both the activity's title and the text rendered on its screen.
        assertEquals("Open Source Licenses", licences.title.toString())
        assertTrue(driver.screen(licences).contains("Open Source Licenses"))
    }

    @Test
    fun autoLoginOpensTermsWhenPendingAndChooseCategoryWhenUserFollowsNone() {
        // Places a session for newbie on the device without the UI. The launch that follows must
        // route on it, and newbie still has terms pending.
        driver.signIn("newbie@example.com")
        driver.launch()
        driver.waitFor(TermConditionActivity::class.java)
        assertEquals(user("newbie@example.com").id, PreferenceImpl.getUserId(driver.app))

        // Clearing the reader's followed categories in the store makes the same launch path stop
        // at category choice instead of Home.
        user("reader@example.com").followedCategoryIds.clear()
        driver.signIn("reader@example.com")
        driver.launch()
        driver.waitFor(ChooseCategoryActivity::class.java)
        assertEquals(user("reader@example.com").id, PreferenceImpl.getUserId(driver.app))
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndWhenRefreshIsRefusedUserLandsOnWelcome() {
        val tokens = driver.signIn("reader@example.com")
        // Marking the access token expired makes the app refresh on start. Afterwards both stored
        // tokens differ from the originals, and /me accepts the new access token.
        StubServer.expireAccessToken(tokens.accessToken)
        driver.launch()
        driver.waitFor(HomeActivity::class.java)
        val renewed = PreferenceImpl.getAccessToken(driver.app)
        assertNotEquals(tokens.accessToken, renewed)
        assertNotEquals(tokens.refreshToken, PreferenceImpl.getRefreshToken(driver.app))
        assertTrue(me(renewed).contains(user("reader@example.com").id))

        // The refresh token runs out too: the server refuses the refresh and the user signs in again.
        StubServer.setRefreshTokenLifetimeMillis(1)
        val stale = driver.signIn("reader@example.com")
        // The session was issued under a 1 ms refresh lifetime, and the 5 ms sleep lets that pass
        // in real time, so the refresh the app tries on start is refused.
        Thread.sleep(5)
        StubServer.expireAccessToken(stale.accessToken)
        driver.launch()
        val refused = waitForDialog()
        // Only the title is compared. Closing the unauthorized dialog must lead back to Welcome.
        assertEquals(driver.app.getString(R.string.err_unauthorized_title), texts(refused)[0])
        closeDialog(refused)
        driver.waitFor(WelcomeActivity::class.java)

        // The session ended on the device: the next start goes to Welcome with no dialog, and a guest reaches Home.
        welcome()
        // The ended session is not reported again on the next start.
        assertNull(dialog())
        driver.click(R.id.tvSkip)
        val list = rows(driver.waitFor(ChooseCategoryActivity::class.java))
        // Five picks, the count that enables Get Started, take the guest through to Home.
        for (i in 0 until 5) driver.row(list, i).findViewById<View>(R.id.itemChooseCategoryView).performClick()
        driver.click(R.id.btnGetStarted)
        driver.waitFor(HomeActivity::class.java)
    }

    @Test
    fun serverErrorUnreachableServerAndLoginWithoutTokensShowTheirDialogs() {
        openLogin()
        // The port is kept so that a replacement server can listen where the app already sends its
        // requests.
        val port = driver.server.port()
        // With the stub server stopped, the next login cannot connect, which must show the network
        // error dialog.
        driver.server.stop()
        // Unreachable server.
        logIn("reader@example.com", "Password1!")
        val offline = waitForDialog()
        assertEquals(listOf(driver.app.getString(R.string.error_network_title), driver.app.getString(R.string.error_network_message)),
            texts(offline))
        closeDialog(offline)
        // A server that fails, then one that answers a login without tokens.
        var status = 500
        var body = """{"version":"1.0","statusCode":500,"message":"boom","messageCode":"ERR_UNHANDLED","data":null}"""
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        // Answers every path with the same JSON body, the current status and a matching length
        // header.
        failing.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        failing.start()
        try {
            Thread.sleep(650)
            driver.click(R.id.btnLogin)
            val failed = waitForDialog()
            // Compared with the literal text "Server error", not a string resource.
            assertEquals("Server error", texts(failed)[0])
            closeDialog(failed)

            status = 200
            // A 200 answer whose data is null carries no tokens. The app must treat it as a
            // refused login and save nothing.
            body = """{"version":"1.0","statusCode":200,"message":"Success","data":null}"""
            Thread.sleep(650)
            driver.click(R.id.btnLogin)
            val refused = waitForDialog()
            assertEquals(listOf(driver.app.getString(R.string.login_failed), driver.app.getString(R.string.login_failed_message)),
                texts(refused))
            closeDialog(refused)
            assertEquals("", PreferenceImpl.getAccessToken(driver.app))

            // A server error on start with a stored session: the splash shows the activity's dialog.
            status = 500
            body = """{"version":"1.0","statusCode":500,"message":"boom","messageCode":"ERR_UNHANDLED","data":null}"""
            // Stores an access and a refresh token, so the next launch starts with a session and
            // talks to the failing server instead of opening Welcome.
            PreferenceImpl.saveAccessToken("token", "refresh", 3600, 3600, driver.app)
            driver.launch()
            val splashFailed = waitForDialog()
            assertEquals("Server error", texts(splashFailed)[0])
        } finally {
            // stop(0) frees the port without waiting, and runs even when an assertion above has
            // failed.
            failing.stop(0)
        }
    }

    @Test
    fun backTwiceExitsFromWelcomeAndFromHome() {
        welcome()
        // A rotation stacks no second Welcome screen, and back from Login still returns to Welcome.
        driver.controllers.last().recreate()
        driver.click(R.id.btnMelnevex, 800)
        assertTrue(fragmentInContainer() is LoginFragment)
        driver.current.onBackPressed()
        driver.pump(500)
        assertTrue(fragmentInContainer() is WelcomeFragment)
        val welcome = driver.current
        // The first back press only shows the back-press toast and keeps Welcome open. The second
        // press finishes it.
        welcome.onBackPressed()
        assertEquals(driver.app.getString(R.string.message_backpress), driver.toastText())
        assertFalse(welcome.isFinishing)
        welcome.onBackPressed()
        assertTrue(welcome.isFinishing)

        // The same two-press rule is then checked on Home, reached through a stored session.
        driver.signIn("reader@example.com")
        driver.launch()
        val home = driver.waitFor(HomeActivity::class.java)
        home.onBackPressed()
        assertEquals(driver.app.getString(R.string.message_backpress), driver.toastText())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
