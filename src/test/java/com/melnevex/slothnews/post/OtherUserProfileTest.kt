/*
 * Follows the profile tab's recommended users into another user's profile, then checks following,
 * reporting and opening an article against the stub server's store. It then hands the profile's
 * result back to Home and checks that the recommended row updates. Both Home and the profile run
 * as AppDriver controllers. The rows helper forces a large layout so every adapter row is bound
 * before it is read.
 */
package com.melnevex.slothnews.post

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.otheruser.OtherUserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherUserProfileTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun otherUserProfileShowsUserFollowsReportsOpensArticleAndUpdatesOpener() {
        driver.signIn("reader@example.com")
        driver.launch()
        val home = driver.waitFor(HomeActivity::class.java)
        // Selects the profile tab by setting the menu item directly.
        home.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navProfile
        val recommended = home.findViewById<RecyclerView>(R.id.rvRecommendUser)
        assertTrue(driver.pump { (recommended.adapter?.itemCount ?: 0) > 0 })
        driver.pump(500)
        // A lambda, so each call finds the row again after the list rebinds.
        val benRow = { rows(recommended).first { it.findViewById<TextView>(R.id.tvName).text.toString() == "Ben Okafor" } }
        assertEquals("1 Following", benRow().findViewById<TextView>(R.id.tvFollowing).text.toString())
        benRow().performClick()

        val profile = driver.waitFor(OtherUserProfileActivity::class.java)
        assertEquals("u-ben", profile.intent.getStringExtra("other_user_id"))
        val articles = profile.findViewById<RecyclerView>(R.id.rvArticles)
        // Only u-ben's published (status 1), non-deleted articles are expected on his profile.
        val benArticles = driver.server.store().articles().filter { it.authorId == "u-ben" && it.status == 1 && !it.deleted }
        assertTrue(driver.pump { articles.adapter?.itemCount == benArticles.size })
        assertTrue(driver.pump { driver.text(R.id.btnFollowUser) == "Follow" })
        assertEquals("Ben Okafor", driver.text(R.id.tvProfileName))
        val others = profile.findViewById<RecyclerView>(R.id.rvRecommendUser)
        assertEquals(listOf("Ana Torres", "Chloe Martin", "Noah New"),
            rows(others).map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        assertEquals(View.GONE, profile.findViewById<View>(R.id.imvNoData).visibility)

        // follow, unfollow, follow again: the server holds each state
        driver.click(R.id.btnFollowUser)
        assertEquals("Following", driver.text(R.id.btnFollowUser))
        assertTrue(driver.server.store().followersOf("u-ben").contains("u-reader"))
        Thread.sleep(650)
        driver.click(R.id.btnFollowUser)
        assertEquals("Follow", driver.text(R.id.btnFollowUser))
        assertFalse(driver.server.store().followersOf("u-ben").contains("u-reader"))
        Thread.sleep(650)
        driver.click(R.id.btnFollowUser)
        assertEquals("Following", driver.text(R.id.btnFollowUser))
        assertTrue(driver.server.store().followersOf("u-ben").contains("u-reader"))

        // report the user as spam
        driver.click(R.id.imvSetting, 500)
        val report = (profile.supportFragmentManager.findFragmentByTag("reportUserDialogFragment") as DialogFragment).dialog!!
        assertEquals("Report this user", report.findViewById<TextView>(R.id.tv_title).text.toString())
        report.findViewById<RadioButton>(R.id.rbReportSpam).performClick()
        report.findViewById<View>(R.id.btnReportConfirm).performClick()
        assertTrue(driver.pump { driver.server.store().reports().isNotEmpty() })
        val stored = driver.server.store().reports().single()
        // The spam choice is stored as reportType 1, with a target type of "user" and u-ben as the
        // target.
        assertEquals(listOf("u-reader", "user", "u-ben", 1), listOf(stored.reporterId, stored.targetType, stored.targetId, stored.reportType))

        // open the newest article
        val newest = benArticles.maxByOrNull { it.createdAt }!!
        // Row 0 is expected to be the newest article by createdAt.
        rows(articles)[0].findViewById<View>(R.id.llOneImageContainer).performClick()
        val detail = driver.waitFor(ArticleDetailActivity::class.java)
        assertEquals(newest.id, detail.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL))
        assertTrue(driver.pump { driver.text(R.id.articleDetailTitle) == newest.title })
        // Closes the detail screen so the profile is on top again.
        driver.controllers.removeAt(driver.controllers.size - 1).pause().stop().destroy()

        // leaving hands the new follow state to the profile tab that opened it
        profile.onBackPressed()
        // Waits up to 2000 ms for the back press to finish the profile.
        assertTrue(driver.pump(2000) { profile.isFinishing })
        val result = shadowOf(profile).resultIntent
        // The following count goes from 1 to 2 after the follow, and the status is true.
        assertEquals(listOf<Any?>("u-ben", 2, true), listOf(result.getStringExtra("other_user_id"),
            result.getIntExtra("following_user_count", -1), result.getBooleanExtra("follow_status", false)))
        // The popped profile is not linked to Home, so its result is delivered here.
        shadowOf(home).receiveResult(profile.intent, shadowOf(profile).resultCode, result)
        driver.controllers.removeAt(driver.controllers.size - 1).pause().stop().destroy()
        driver.pump(500)
        assertEquals("2 Following", benRow().findViewById<TextView>(R.id.tvFollowing).text.toString())
        assertEquals("Following", benRow().findViewById<TextView>(R.id.tvFollow).text.toString())
    }

    private fun rows(list: RecyclerView): List<View> {
        // An exact 4000 by 4000 layout lets the list bind its rows at once; mapNotNull drops any
        // row that still has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 4000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }
}
