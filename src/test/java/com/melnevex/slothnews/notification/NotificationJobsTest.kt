/*
 * Drives the app end to end under Robolectric for the notifications tab, push messages and the
 * own-profile tab. AppDriver holds the activity controllers and a stub server whose store the
 * tests both seed and inspect. Other seeded users act through driver.asUser calls against that
 * same server, so their notifications exist on the server before the signed-in app loads them.
 * Helpers read rows from the notifications RecyclerView and the bottom-navigation badge, and pump
 * the driver until a condition holds. A screen opened by a tap must be left through back or
 * backWithResult, which pop the top controller and tear it down so Home is current again.
 */
package com.melnevex.slothnews.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.insertedRanges
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.service.MyFirebaseMessagingService
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.comment.activity.CommentActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.adapter.ProfileRecommendUserAdapter
import com.melnevex.slothnews.ui.home.adapter.profile.MyProfileArticleAdapter
import com.melnevex.slothnews.ui.postnews.PostNewsActivity
import com.melnevex.slothnews.ui.profile.viewprofile.ProfileViewActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import org.json.JSONObject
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
import stubserver.StubServer

/** The Notifications tab, push messages and what they open. Ana writes; Ben and Chloe react. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    /**
     * Each test gets its own driver, and tearDown stops it after every test so no activity or
     * server state carries into the next one.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    // ---- another seeded user's app, talking to the same server ----

    private fun asUser(email: String, method: String, path: String, body: String? = "{}"): JSONObject =
        JSONObject(driver.asUser(email, method, path, body))

    /**
     * Each of these calls, made on a u-ana post, adds one entry to u-ana's notifications on the
     * server, which is how the tests build their expected counts.
     */
    private fun benLikes(articleId: String) = asUser("ben@example.com", "POST", "article/api/users/u-ben/likes/articles/$articleId")
    private fun comment(email: String, userId: String, articleId: String, text: String) =
        asUser(email, "POST", "article/api/users/$userId/comments/articles/$articleId", JSONObject(mapOf("content" to text)).toString())
    private fun benRepliesToAna() {
        // Finds u-ana's top-level comment (parentId null) on a-tech-1, and first throws if the
        // seed has none; replying to it produces the "replied to your comment" notification.
        val anaComment = driver.server.store().commentsOf("a-tech-1").first { it.authorId == "u-ana" && it.parentId == null }
        asUser("ben@example.com", "POST", "article/api/users/u-ben/reply/comments/${anaComment.id}", "{\"content\":\"Agreed\"}")
    }
    /**
     * Reads straight from the server store rather than the UI, so asserts on read and deleted
     * flags see the server's state.
     */
    private fun anaNotifications() = driver.server.store().notificationsOf("u-ana")

    // ---- Ana's app ----

    private lateinit var home: HomeActivity

    /**
     * Signs in before launch so Home opens as that user; the 1000 ms pump lets Home finish loading
     * before the tab is clicked.
     */
    private fun openHomeTab(email: String, tab: Int) {
        driver.signIn(email)
        driver.launch()
        home = driver.waitFor(HomeActivity::class.java)
        driver.pump(1000)
        driver.click(tab)
    }

    /**
     * Looked up again on every access, so it always reads the view in the current Home instance.
     */
    private val list get() = home.findViewById<RecyclerView>(R.id.rvNotifications)
    /**
     * The !! throws when the row has no bound holder, so callers first wait with rowsShown or a
     * pump.
     */
    private fun row(i: Int): View = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun rowText(i: Int) = row(i).findViewById<TextView>(R.id.text_data).text.toString()
    /**
     * Row backgrounds are expected to be ColorDrawables, and the cast throws otherwise; unread and
     * read rows are told apart by this color.
     */
    private fun rowColor(i: Int) = (row(i).findViewById<View>(R.id.llContainer).background as ColorDrawable).color
    /**
     * Gives 0 both when there is no badge and when it is hidden, so "nothing unread" compares the
     * same either way.
     */
    private fun badge(): Int = home.findViewById<BottomNavigationView>(R.id.navigationView)
        .getBadge(R.id.navNotification)?.takeIf { it.isVisible }?.number ?: 0
    /**
     * Waits until the adapter holds exactly n items and row n-1 has a bound holder; for example,
     * rowsShown(3) needs row 2 laid out.
     */
    private fun rowsShown(n: Int) = driver.pump { list.adapter?.itemCount == n && list.findViewHolderForAdapterPosition(n - 1) != null }

    /**
     * Each row is a SwipeLayout, so the click goes to its surface view, not the row; the 300 ms
     * pump lets the next screen start.
     */
    private fun tapRow(i: Int) {
        (row(i) as SwipeLayout).surfaceView.performClick()
        driver.pump(300)
    }

    /** Leaves the screen that a tap opened and returns to Home. */
    private fun back() {
        // The top controller is the screen the tap opened, and removing it first leaves
        // driver.current pointing at Home.
        val top = driver.controllers.removeAt(driver.controllers.size - 1)
        top.get().onBackPressed()
        driver.pump(400)
        // Runs after the back press, so the screen still gets its pause, stop and destroy
        // callbacks.
        top.pause().stop().destroy()
        // Takes the intent Home recorded when it started that screen, so it is not left queued for
        // a later nextStartedActivity check.
        shadowOf(home).nextStartedActivity
    }

    /**
     * Finds the dialog by fragment tag on whatever activity is current; the cast throws if no such
     * fragment exists.
     */
    private fun dialog(tag: String): DialogFragment =
        (driver.current as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    @Test
    fun notificationsTabListsOtherUsersActionsPagedWithUnreadCount() {
        // Twenty comments from u-chloe, then a like, a comment and a reply from u-ben: 20 + 1 + 1
        // + 1 = 23 notifications.
        repeat(20) { comment("chloe@example.com", "u-chloe", "a-food-2", "Tasty $it") }
        benLikes("a-business-1")
        comment("ben@example.com", "u-ben", "a-business-1", "Good read")
        benRepliesToAna()
        assertEquals(23, anaNotifications().size)

        openHomeTab("ana@example.com", R.id.navNotification)
        // The first page shows 20 rows, while the badge counts all 23 unread.
        assertTrue(driver.pump { list.adapter?.itemCount == 20 && badge() == 23 })
        // Rows are newest first, so the reply, made last, is row 0.
        assertEquals("Ben Okafor replied to your comment.", rowText(0))
        assertEquals("Ben Okafor commented on your post.", rowText(1))
        assertEquals("Ben Okafor liked your post.", rowText(2))
        assertEquals(ContextCompat.getColor(home, R.color.notification_unread_bg), rowColor(0))

        // Recording starts before the scroll, so only the insertion made by page 2 is captured.
        val inserted = list.adapter!!.insertedRanges()
        list.scrollToPosition(19) // the last row of page 1 asks for page 2
        assertTrue(driver.screen(), driver.pump { list.adapter?.itemCount == 23 })
        // Page 2 is appended as one range of 3 rows starting at position 20, not as a reload of
        // the whole list.
        assertEquals(listOf(20 to 3), inserted)
        list.scrollToPosition(22)
        assertTrue(rowsShown(23))
        assertEquals("Chloe Martin commented on your post.", rowText(22))
        // Listing and paging mark nothing as read.
        assertTrue(anaNotifications().none { it.isRead })
    }

    @Test
    fun openingNotificationMarksItReadAndOpensArticleOrComments() {
        benLikes("a-business-1")
        comment("ben@example.com", "u-ben", "a-business-1", "Good read")
        // The store lists oldest first, so reversing gives the comment and then the like, matching
        // rows 0 and 1.
        val (commentN, likeN) = anaNotifications().reversed()
        openHomeTab("ana@example.com", R.id.navNotification)
        assertTrue(rowsShown(2))
        assertEquals(2, badge())

        // Row 1 is the like, and a like opens the article detail.
        tapRow(1)
        val detail = driver.waitFor(ArticleDetailActivity::class.java)
        assertEquals("a-business-1", detail.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL))
        assertTrue(driver.pump { likeN.isRead })
        // Only the tapped notification is marked read.
        assertFalse(commentN.isRead)
        back()
        assertEquals(1, badge())
        // Once a row is read, its background switches to white.
        assertEquals(ContextCompat.getColor(home, R.color.color_white), rowColor(1))

        tapRow(1) // already read: the count stays
        driver.waitFor(ArticleDetailActivity::class.java)
        back()
        assertEquals(1, badge())

        // Row 0 is the comment, which opens CommentActivity for the same article.
        tapRow(0)
        val comments = driver.waitFor(CommentActivity::class.java)
        assertEquals("a-business-1", comments.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL))
        assertTrue(driver.pump { commentN.isRead })
        back()
        assertEquals(0, badge())
    }

    @Test
    fun markAllReadThenSwipeDeleteOneThenDeleteAllWithConfirm() {
        benLikes("a-business-1")
        comment("ben@example.com", "u-ben", "a-business-1", "Good read")
        benRepliesToAna()
        openHomeTab("ana@example.com", R.id.navNotification)
        assertTrue(rowsShown(3))

        // The settings icon opens the options dialog, whose mark-read entry marks every
        // notification read.
        home.findViewById<View>(R.id.imvSetting).performClick()
        driver.pump(300)
        dialog("pickerDialogFragment").dialog!!.findViewById<View>(R.id.llMarkRead).performClick()
        assertTrue(driver.pump { anaNotifications().all { it.isRead } && badge() == 0 })
        assertTrue(driver.pump { rowColor(0) == ContextCompat.getColor(home, R.color.color_white) })

        // The last entry in the store is the newest one, shown as row 0.
        val newest = anaNotifications().last()
        val swipe = row(0) as SwipeLayout
        swipeLeft(swipe)
        val delete = swipe.findViewById<View>(R.id.llDelete)
        // After the swipe, the surface has slid left by the full width of the delete view, so the
        // action is fully revealed.
        assertEquals(-delete.width.toFloat(), swipe.surfaceView.translationX)
        delete.performClick()
        assertTrue(driver.pump { list.adapter?.itemCount == 2 })
        // The store entry is flagged deleted and notificationsOf no longer returns it, leaving 2
        // of 3.
        assertTrue(newest.deleted)
        assertEquals(2, anaNotifications().size)
        assertEquals("Ben Okafor commented on your post.", rowText(0))

        home.findViewById<View>(R.id.imvSetting).performClick()
        driver.pump(300)
        val options = dialog("pickerDialogFragment").dialog!!
        // With nothing unread, the mark-read option is hidden.
        assertEquals(View.GONE, options.findViewById<View>(R.id.llMarkRead).visibility)
        options.findViewById<View>(R.id.llDelete).performClick()
        driver.pump(300)
        val confirm = dialog("messDialog").dialog!!
        assertEquals(home.getString(R.string.msg_dlg_notification_delete_all), confirm.findViewById<TextView>(R.id.tvMessage).text.toString())
        // Nothing is deleted until the confirmation is pressed.
        assertEquals(2, anaNotifications().size)
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(driver.pump { anaNotifications().isEmpty() && list.adapter?.itemCount == 0 })
        // An empty list shows the no-data layout and hides the settings icon.
        assertTrue(home.findViewById<View>(R.id.layoutNoData).isShown)
        assertEquals(View.GONE, home.findViewById<View>(R.id.imvSetting).visibility)
    }

    // ---- push messages ----

    private fun anaNotificationJson(i: Int): JSONObject =
        asUser("ana@example.com", "GET", "notification/api/users/u-ana/notifications?PageIndex=1&PageSize=20", null)
            .getJSONObject("data").getJSONArray("items").getJSONObject(i)

    /** The push stand-in hands a data message to the app's messaging service; returns the system notification it posted. */
    private fun push(body: JSONObject): Notification {
        // A fresh service is set up for each push.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        // The snapshot separates the new notification from earlier ones; the single call throws if
        // the message posts none or more than one.
        val before = manager.allNotifications.toSet()
        // The data message carries the whole notification JSON as a string under "body".
        service.onMessageReceived(RemoteMessage(mapOf("body" to body.toString())))
        // With no activity controllers, the main looper is idled directly; otherwise the driver
        // pumps 300 ms so Home can react.
        if (driver.controllers.isEmpty()) shadowOf(Looper.getMainLooper()).idle() else driver.pump(300)
        return manager.allNotifications.single { it !in before }
    }

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    /**
     * Gives the Intent saved inside the content PendingIntent, so the test can start it itself.
     */
    private fun Notification.tapIntent(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun pushWhileHomeIsOpenReloadsTheListAndItsTapOpensTheComments() {
        openHomeTab("ana@example.com", R.id.navNotification)
        // There are no notifications yet, so the empty state shows.
        assertTrue(driver.pump { home.findViewById<View>(R.id.layoutNoData).isShown })

        comment("ben@example.com", "u-ben", "a-business-1", "Good read")
        // Index 0 of page 1 is the newest entry, the comment just made.
        val n = push(anaNotificationJson(0))
        assertEquals("Sloth News", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ben Okafor commented on your post.", n.text())
        // The content PendingIntent must be immutable.
        assertTrue(n.contentIntent.isImmutable)
        // A push arriving while Home shows the tab reloads both the list and the badge.
        assertTrue(driver.pump { list.adapter?.itemCount == 1 && badge() == 1 })
        assertEquals("Ben Okafor commented on your post.", rowText(0))

        // screens other than Home keep the push as a flag; Home reloads once on resume and clears it
        assertTrue(PreferenceImpl.isReceivePushNotification(driver.app))
        // A pause and resume of Home consumes the flag.
        driver.controllers.first { it.get() === home }.pause().resume()
        assertFalse(PreferenceImpl.isReceivePushNotification(driver.app))

        val tap = n.tapIntent()
        // A copy is kept so the same tap can be replayed later in the test.
        val tapAgain = Intent(tap)
        // The tap goes to Home, which then opens the comments.
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        home = driver.start(tap) as HomeActivity
        val comments = driver.waitFor(CommentActivity::class.java)
        assertEquals("a-business-1", comments.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL))
        assertTrue(driver.pump { anaNotifications().single().isRead })
        // While the comments are open, Home has no fragments yet.
        assertTrue(home.supportFragmentManager.fragments.isEmpty())
        backWithResult() // Home builds its tabs once the opened screen returns
        assertTrue(driver.pump { home.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId == R.id.navHome })
        driver.click(R.id.navNotification)
        assertTrue(rowsShown(1))
        assertEquals(ContextCompat.getColor(home, R.color.color_white), rowColor(0))
        driver.controllers.last().recreate() // e.g. a rotation: the push is not opened a second time
        driver.pump(1000)
        assertTrue(driver.current is HomeActivity)

        // Home recreated behind the comments (a rotation there) opens them no second time, and
        // the comments' result adds no second set of tabs
        home = driver.start(tapAgain) as HomeActivity
        driver.waitFor(CommentActivity::class.java)
        val behind = driver.controllers.first { it.get() === home }
        // Recreates the Home that sits behind the comments, and the next line reads the new
        // instance from the controller.
        behind.recreate()
        home = behind.get() as HomeActivity
        // The recreated Home starts nothing, so the comments are not opened a second time.
        assertNull(shadowOf(home).nextStartedActivity)
        backWithResult()
        driver.pump(600)
        // Exactly four fragments remain after the result arrives, one set of tabs.
        assertEquals(4, home.supportFragmentManager.fragments.size)
    }

    @Test
    fun pushTextsFollowTheActionTypeAndAGuestsTapOpensWelcome() {
        // The title is read before the status changes so the expected texts can embed it.
        val title = driver.server.store().article("a-business-1").title
        driver.signIn("ana@example.com")
        benLikes("a-business-1")
        benRepliesToAna()
        // Each status change adds a notification for u-ana; the texts below show 2 as unpublished,
        // 1 as published and 4 with a reason as rejected.
        StubServer.setArticleStatus("a-business-1", 2, null)
        StubServer.setArticleStatus("a-business-1", 1, null)
        StubServer.setArticleStatus("a-business-1", 4, "Off topic")
        // Pushes oldest to newest: index 4 is the like, 3 the reply, and 2, 1 and 0 the three
        // status changes in the order they were set.
        val texts = (4 downTo 0).map { push(anaNotificationJson(it)).text() }
        assertEquals(listOf(
            "Ben Okafor liked your post.",
            "Ben Okafor replied to your comment.",
            "Your post $title has been unpublished.",
            "Your post $title has been published.",
            "Your post $title has been rejected."), texts)

        // Tapping the like's push opens the article detail for that article.
        val like = push(anaNotificationJson(4)).tapIntent()
        driver.start(like)
        val detail = driver.waitFor(ArticleDetailActivity::class.java)
        assertEquals("a-business-1", detail.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL))

        PreferenceImpl.deleteAllSharedPrefs(driver.app) // signed out
        // With the preferences cleared, the same kind of tap targets WelcomeActivity instead.
        val guestTap = push(anaNotificationJson(0)).tapIntent()
        assertEquals(WelcomeActivity::class.java.name, guestTap.component!!.className)
        driver.start(guestTap)
        driver.waitFor(WelcomeActivity::class.java)
    }

    // ---- own profile tab ----

    /** Leaves the top screen as its code finishes it and hands its result back to Home, as Android would. */
    private fun backWithResult(finish: (Activity) -> Unit = { it.onBackPressed() }) {
        // By default the screen is left with a back press; callers can pass their own finish, such
        // as setResult followed by finish.
        val top = driver.controllers.removeAt(driver.controllers.size - 1)
        val screen = top.get()
        finish(screen)
        driver.pump(400)
        // The popped controller is not linked to Home, so the screen's result code and intent are
        // handed to Home here.
        shadowOf(home).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        top.pause().stop().destroy()
    }

    @Test
    fun ownProfileTabShowsUserRecommendationsAndPostsAndReloadsOnReturn() {
        // Set before the tab opens, so the profile lists a-sports-2 as rejected with this reason.
        StubServer.setArticleStatus("a-sports-2", 4, "Needs a source")
        openHomeTab("ana@example.com", R.id.navProfile)
        val name = home.findViewById<TextView>(R.id.tvProfileName)
        assertTrue(driver.pump { name.text.toString() == "Ana Torres" })

        val posts = home.findViewById<RecyclerView>(R.id.rvArticles)
        val anaPosts = driver.server.store().articles().filter { it.authorId == "u-ana" }
        assertTrue(driver.pump { posts.adapter?.itemCount == anaPosts.size })
        val adapter = posts.adapter as MyProfileArticleAdapter
        // Throws unless exactly one row holds a-sports-2.
        val rejected = (0 until anaPosts.size).single { adapter.getItem(it)!!.id == "a-sports-2" }
        val rejectedRow = posts.findViewHolderForAdapterPosition(rejected)!!.itemView
        assertEquals("Rejected", rejectedRow.findViewById<TextView>(R.id.tvStatus).text.toString())
        // Takes whichever of rows 0 and 1 is not the rejected one, so Ana needs at least two
        // posts.
        val published = posts.findViewHolderForAdapterPosition(if (rejected == 0) 1 else 0)!!.itemView
        assertEquals("Published", published.findViewById<TextView>(R.id.tvStatus).text.toString())
        // Only the rejected row shows the info icon, and tapping it opens the reason dialog.
        assertEquals(View.GONE, published.findViewById<View>(R.id.infoIcon).visibility)
        rejectedRow.findViewById<View>(R.id.infoIcon).performClick()
        driver.pump(300)
        val reason = dialog("dialog").dialog!!
        assertEquals("Needs a source", reason.findViewById<TextView>(R.id.tvMessage).text.toString())
        reason.findViewById<View>(R.id.btnClose).performClick()

        val users = home.findViewById<RecyclerView>(R.id.rvRecommendUser)
        val recommended = users.adapter as ProfileRecommendUserAdapter
        assertTrue(driver.pump { recommended.itemCount == 4 })
        // Picks the first recommended user not yet followed.
        val next = (0 until 4).first { !recommended.getItem(it)!!.isFollowed } // Ana follows Ben and Chloe already
        users.scrollToPosition(next)
        assertTrue(driver.pump { users.findViewHolderForAdapterPosition(next) != null })
        val row = users.findViewHolderForAdapterPosition(next)!!.itemView
        // Maps the shown name back to a store user; single throws unless that display name is
        // unique.
        val user = driver.server.store().users().single { it.displayName == row.findViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals("Follow", row.findViewById<TextView>(R.id.tvFollow).text.toString())
        row.findViewById<View>(R.id.tvFollow).performClick()
        // The follow reaches the server before the label is checked.
        assertTrue(driver.pump { driver.server.store().user("u-ana").followingUserIds.contains(user.id) })
        assertTrue(driver.pump {
            users.findViewHolderForAdapterPosition(next)!!.itemView.findViewById<TextView>(R.id.tvFollow).text.toString() == "Following"
        })

        home.findViewById<View>(R.id.btnEdit).performClick()
        driver.waitFor(ProfileViewActivity::class.java)
        // The rename goes through the API while the profile view is open, and Home shows it only
        // after the result returns.
        asUser("ana@example.com", "PUT", "auth/api/users/u-ana", "{\"displayName\":\"Ana T.\"}")
        backWithResult()
        assertTrue(driver.pump { name.text.toString() == "Ana T." })

        Thread.sleep(650)
        home.findViewById<View>(R.id.btnPostNews).performClick()
        driver.waitFor(PostNewsActivity::class.java)
        asUser("ana@example.com", "POST", "article/api/articles",
            JSONObject(mapOf("title" to "Tide pools at dusk", "content" to "<p>Crabs.</p>", "categoryId" to "cat-travel")).toString())
        // PostNews finishes with RESULT_OK, which makes Home reload Ana's posts.
        backWithResult { it.setResult(Activity.RESULT_OK); it.finish() }
        assertTrue(driver.pump { posts.adapter?.itemCount == anaPosts.size + 1 })
        // The new post is listed first.
        assertEquals("Tide pools at dusk", adapter.getItem(0)!!.title)
    }

    private fun swipeLeft(swipe: SwipeLayout) {
        // Every event in the gesture shares this down time.
        val t = SystemClock.uptimeMillis()
        val y = swipe.height / 2f
        // The touch starts 10 px from the right edge and moves left 40 px per step, 400 px over
        // 100 ms, then lifts at 120 ms; the 200 ms pump lets the layout settle open.
        val x = swipe.width - 10f
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x - step * 40f, y, 0))
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400f, y, 0))
        driver.pump(200)
    }
}
