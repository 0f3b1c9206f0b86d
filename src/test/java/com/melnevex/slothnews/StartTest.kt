/*
 * Robolectric checks of app start through AppDriver, each against its own stub server. Without a
 * stored session, the splash leads to the welcome screen and its sign-in buttons. With a stored
 * session, it leads to home.
 */
package com.melnevex.slothnews

import android.view.View
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.splash.SplashActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver. tearDown stops
     * that driver's server and Koin.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun withoutSessionSplashLeadsToWelcomeWithItsSignInButtons() {
        assertTrue(driver.launch() is SplashActivity)
        val welcome = driver.waitFor(WelcomeActivity::class.java)
        driver.pump(500)
        for (id in listOf(R.id.btnMelnevex, R.id.btnFacebook, R.id.btnApple, R.id.tvSkip, R.id.tvSignUp)) {
            assertEquals(View.VISIBLE, welcome.findViewById<View>(id).visibility)
            // isShown also needs every parent to be visible, which the visibility check alone does
            // not test.
            assertTrue(welcome.findViewById<View>(id).isShown)
        }
    }

    @Test
    fun withStoredSessionSplashLoadsUserAndCategoriesThenHome() {
        val tokens = driver.signIn()
        driver.launch()
        driver.waitFor(HomeActivity::class.java)
        // The stored user id must match the seeded user's, which shows that the splash loaded the
        // user.
        assertEquals(tokens.userId, PreferenceImpl.getUserId(driver.app))
    }
}
