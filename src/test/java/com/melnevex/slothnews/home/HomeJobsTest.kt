/*
 * Drives Home under Robolectric, both signed in and as a guest, and checks its bottom tabs, its
 * category strip and pager, the For You groups and the pages of the other tabs against the
 * server's store. The helpers look everything up afresh through driver.current on each call:
 * bottom-tab fragments by tag, each pager page by the tag ViewPager2 derives from its item id, and
 * rows by scrolling them into view. signedInHome returns once the strip holds nine tabs, the three
 * fixed ones plus the reader's six categories, and For You holds six groups. Articles are
 * published before Home opens so the first load includes them; later changes to the store appear
 * only after a pull or a result handed back.
 */
package com.melnevex.slothnews.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticleByAdapter
import com.melnevex.slothnews.ui.home.hometab.HomeFragment
import com.melnevex.slothnews.ui.otheruser.OtherUserProfileActivity
import com.melnevex.slothnews.ui.postnews.PostNewsActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen's jobs, driven from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    // ---- helpers ----

    private val home get() = driver.current as HomeActivity
    private fun fm(): FragmentManager = home.supportFragmentManager
    /**
     * The cast fails when no fragment carries the tag "HomeFragment".
     */
    private fun homeFragment() = fm().findFragmentByTag("HomeFragment") as HomeFragment
    private fun tabs(): TabLayout = homeFragment().requireView().findViewById(R.id.tab_layout)
    private fun tabNames() = (0 until tabs().tabCount).map { tabs().getTabAt(it)!!.text.toString() }
    /**
     * ViewPager2's fragment adapter tags each page "f" followed by its item id, so this finds the
     * page at a position once it has been made and returns null before that.
     */
    private fun page(position: Int): Fragment? {
        val pager = homeFragment().requireView().findViewById<ViewPager2>(R.id.pager)
        return homeFragment().childFragmentManager.findFragmentByTag("f${pager.adapter!!.getItemId(position)}")
    }
    private fun forYouList(): RecyclerView = page(0)!!.requireView().findViewById(R.id.rvHomeArticles)
    /**
     * A bottom tab counts as shown when its fragment is added and not hidden; the !! fails if no
     * fragment has the tag.
     */
    private fun shown(tag: String) = fm().findFragmentByTag(tag)!!.let { it.isAdded && !it.isHidden }

    private fun signedInHome(): HomeActivity {
        driver.signIn()
        driver.launch()
        driver.waitFor(HomeActivity::class.java)
        // Nine tabs are For You, Trending and Hot News plus six categories, and the six groups are
        // one For You group per category; on a timeout the test fails with a dump of the screen.
        check(driver.pump { tabs().tabCount == 9 && (forYouList().adapter?.itemCount ?: 0) == 6 }) { driver.screen() }
        return home
    }

    /** Group rows of the For You list, by group name. */
    private fun groupNames(): List<String> {
        val adapter = forYouList().adapter!!
        // Each group is scrolled into view in turn, because only rows near the screen have views.
        return (0 until adapter.itemCount).map { group(it).findViewById<TextView>(R.id.tvHomeArticleTitle).text.toString() }
    }

    private fun group(position: Int): View {
        val list = forYouList()
        // A RecyclerView holds views only for positions near the screen, so the position is
        // scrolled to first and the holder is awaited for up to 300 ms.
        list.scrollToPosition(position)
        driver.pump(300) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun articleRows(group: View): List<View> {
        val list = group.findViewById<RecyclerView>(R.id.listHomeArticleItems)
        // Reads the nested rows without scrolling, so every row must already be bound, or the !!
        // fails.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun selectTab(position: Int) {
        tabs().getTabAt(position)!!.view.performClick()
        // Gives the page under the tab 1 s to load its first page.
        driver.pump(1000)
    }

    private fun otherList(position: Int): RecyclerView = page(position)!!.requireView().findViewById(R.id.recyclerView)

    /** Dialog fragments shown anywhere in the activity. */
    private fun dialogs(manager: FragmentManager = fm()): List<DialogFragment> =
        manager.fragments.flatMap { f -> listOfNotNull(f as? DialogFragment) + if (f.isAdded) dialogs(f.childFragmentManager) else emptyList() }

    /**
     * The login prompt is the one dialog tagged "dialog"; single fails when it is not shown or is
     * shown twice.
     */
    private fun loginDialog(): DialogFragment = dialogs().single { it.tag == "dialog" }

    /** Publishes an article as the given user through the server's own endpoint. */
    private fun publish(email: String, categoryId: String, title: String): String {
        // Building the body with JSONObject escapes any quotes in the title, which a string
        // template would leave as they are.
        val body = JSONObject().put("title", title).put("content", "<p>$title, told in full.</p>").put("categoryId", categoryId)
        val answer = JSONObject(driver.asUser(email, "POST", "article/api/articles", body.toString()))
        // Returns the new article's id from the data object of the reply.
        return answer.getJSONObject("data").getString("id")
    }

    /**
     * The store's live record of the reader, read again on each call.
     */
    private fun reader() = driver.server.store().userByEmail("reader@example.com")

    // ---- jobs ----

    @Test
    fun bottomTabsSwitchTheShownTabAndNavIndexOpensProfile() {
        signedInHome()
        assertTrue(shown("HomeFragment"))
        driver.click(R.id.navDiscover)
        assertTrue(shown("DiscoverFragment"))
        assertFalse(shown("HomeFragment"))
        driver.click(R.id.navNotification)
        assertTrue(shown("NotificationFragment"))
        assertFalse(shown("DiscoverFragment"))
        driver.click(R.id.navProfile)
        assertTrue(shown("ProfileFragment"))
        driver.click(R.id.navHome)
        assertTrue(shown("HomeFragment"))
        assertFalse(shown("ProfileFragment"))
        assertTrue(dialogs().isEmpty())

        // After a rotation Home holds one copy of each tab, and the tabs still switch.
        driver.controllers.last().recreate()
        assertTrue(driver.pump { homeFragment().view != null && tabs().tabCount == 9 })
        assertEquals(4, fm().fragments.size)
        driver.click(R.id.navDiscover)
        assertTrue(shown("DiscoverFragment"))
        assertFalse(shown("HomeFragment"))

        // The search screen's "my profile" opens Home on the Profile tab through nav_index.
        driver.start(Intent(driver.app, HomeActivity::class.java).putExtra("nav_index", 3))
        assertTrue(driver.pump { shown("ProfileFragment") })
        assertFalse(shown("HomeFragment"))
        assertEquals(R.id.navProfile, home.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId)
        // This second Home fetches the user's categories for its own tabs.
        driver.click(R.id.navHome)
        assertTrue(driver.pump { tabs().tabCount == 9 })
    }

    @Test
    fun guestSeesSavedCategoriesAndIsAskedToLogInForNotificationsProfileAndNewPost() {
        // What the category chooser leaves on the device for a guest.
        val saved = JSONArray()
            .put(JSONObject().put("name", "World").put("id", "cat-world").put("iconUrl", ""))
            .put(JSONObject().put("name", "Travel").put("id", "cat-travel").put("iconUrl", ""))
        // Two saved categories, so a guest's strip holds the three fixed tabs plus these two, and
        // For You holds two groups.
        PreferenceImpl.saveCategories(saved.toString(), driver.app)
        driver.launch()
        driver.waitFor(WelcomeActivity::class.java)
        driver.pump(500)
        // Skipping on Welcome continues as a guest.
        driver.click(R.id.tvSkip)
        driver.waitFor(HomeActivity::class.java)
        assertTrue(driver.pump { (forYouList().adapter?.itemCount ?: 0) == 2 })
        assertEquals(listOf("For You", "Trending", "Hot News", "World", "Travel"), tabNames())
        assertEquals(listOf("World", "Travel"), groupNames())
        driver.pump(1500)
        // The extra 1.5 s gives any failing request time to raise a dialog before the check that
        // none is shown.
        assertTrue("no error dialog for a guest: ${dialogs().map { it.tag }}", dialogs().isEmpty())

        // Pulling For You reloads the saved categories without adding them twice.
        driver.pull(page(0)!!.requireView().findViewById(R.id.refreshLayout))
        driver.pump(1500)
        assertEquals(listOf("For You", "Trending", "Hot News", "World", "Travel"), tabNames())

        // Notifications, Profile and New post ask to log in; the dialog leads to Welcome.
        driver.click(R.id.navProfile)
        // Profile is refused: Home stays shown and the login dialog appears instead.
        assertTrue(shown("HomeFragment"))
        loginDialog().dismiss()
        driver.pump(300)
        driver.click(R.id.btnNewPost)
        loginDialog().dismiss()
        driver.pump(300)
        driver.click(R.id.navNotification)
        assertFalse(shown("NotificationFragment"))
        // The dialog's positive button leads to the Welcome screen.
        loginDialog().dialog!!.findViewById<View>(R.id.btnPositive).performClick()
        driver.waitFor(WelcomeActivity::class.java)
    }

    @Test
    fun guestWithNoSavedCategoriesSeesTheNoDataView() {
        // No sign-in and no saved categories: only the three fixed tabs appear, and For You shows
        // the no-data image with its list gone.
        driver.start(Intent(driver.app, HomeActivity::class.java))
        driver.pump(2500)
        assertEquals(listOf("For You", "Trending", "Hot News"), tabNames())
        val forYou = page(0)!!.requireView()
        assertTrue(driver.pump { forYou.findViewById<View>(R.id.imvNoData).visibility == View.VISIBLE })
        assertEquals(View.GONE, forYou.findViewById<View>(R.id.rvHomeArticles).visibility)
    }

    @Test
    fun categoryTabsComeFromTheServerAndRefreshReloadsThemWithoutDuplicates() {
        signedInHome()
        assertEquals(listOf("For You", "Trending", "Hot News", "World", "Business", "Technology", "Science", "Health", "Sports"),
            tabNames())
        // The reader follows Travel elsewhere; pulling For You shows it once, with no tab twice.
        synchronized(driver.server.store()) { reader().followedCategoryIds.add("cat-travel") }
        driver.pull(page(0)!!.requireView().findViewById(R.id.refreshLayout))
        // One more followed category gives ten tabs and seven groups, with Travel added at the
        // end.
        assertTrue(driver.pump { tabs().tabCount == 10 && forYouList().adapter!!.itemCount == 7 })
        assertEquals(listOf("For You", "Trending", "Hot News", "World", "Business", "Technology", "Science", "Health", "Sports",
            "Travel"), tabNames())
        assertEquals("Travel", groupNames().last())
    }

    @Test
    fun forYouShowsGroupsInTheirRowLayoutsAndViewMoreOpensTheCategoryTab() {
        // Four new World articles on top of the three seeded ones make seven.
        for (i in 1..4) publish("ana@example.com", "cat-world", "World story number $i")
        signedInHome()
        assertEquals(listOf("World", "Business", "Technology", "Science", "Health", "Sports"), groupNames())

        // World: 7 articles, six shown, "view more" shown; Business: three, no "view more".
        val world = group(0)
        val worldRows = articleRows(world)
        // Six of the seven rows are shown; the newest, story number 4, comes first in the
        // clContainer layout.
        assertEquals(6, worldRows.size)
        assertEquals(R.id.clContainer, worldRows[0].id)
        assertEquals("World story number 4", worldRows[0].findViewById<TextView>(R.id.tvFullTitle).text.toString())
        // Rows use different layouts, checked here by their root ids position by position.
        assertEquals(listOf(R.id.clContainer, R.id.llNoImageContainer, R.id.llNoImageContainer, R.id.llNoImageContainer,
            R.id.llOneImageContainer, R.id.llNoImageContainer), worldRows.map { it.id })
        assertEquals(View.VISIBLE, world.findViewById<View>(R.id.tvViewMore).visibility)
        val business = group(1)
        assertEquals(listOf(R.id.clContainer, R.id.llNoImageContainer, R.id.llOneImageContainer), articleRows(business).map { it.id })
        assertEquals(View.GONE, business.findViewById<View>(R.id.tvViewMore).visibility)

        // "View more" moves the pager to page 3, the World tab, where all seven articles load.
        group(0).findViewById<View>(R.id.tvViewMore).performClick()
        driver.pump(1000)
        val pager = homeFragment().requireView().findViewById<ViewPager2>(R.id.pager)
        assertEquals(3, pager.currentItem)
        assertTrue(driver.pump { (otherList(3).adapter?.itemCount ?: 0) == 7 })
        assertEquals("World", page(3)!!.requireView().findViewById<TextView>(R.id.tvCateTypeTitle).text.toString())
    }

    @Test
    fun trendingHotNewsAndCategoryTabsLoadTheNextPageAtTheEndOfTheList() {
        signedInHome()
        // The seed holds 24 published articles that are not deleted, so Trending needs two pages,
        // 20 and then 4.
        val published = driver.server.store().articles().count { it.status == 1 && !it.deleted }
        assertEquals(24, published)
        selectTab(1)
        assertTrue(driver.pump { (otherList(1).adapter?.itemCount ?: 0) == 20 })
        assertEquals("Trending", page(1)!!.requireView().findViewById<TextView>(R.id.tvCateTypeTitle).text.toString())
        // Trending is not a category, so its page hides the bookmark.
        assertEquals(View.GONE, page(1)!!.requireView().findViewById<View>(R.id.imvBookmark).visibility)
        // Scrolling to the last row asks for page 2, which holds the last four.
        otherList(1).scrollToPosition(19)
        assertTrue(driver.pump { otherList(1).adapter!!.itemCount == 24 })
        otherList(1).scrollToPosition(23)
        driver.pump(1500)
        val trending = otherList(1).adapter as HomeArticleByAdapter
        assertEquals(24, trending.itemCount)
        // The matching id sets together with the count of 24 mean that every store article appears
        // and none appears twice.
        assertEquals(driver.server.store().articles().map { it.id }.toSet(), trending.items.map { it.id }.toSet())
        val last = otherList(1).findViewHolderForAdapterPosition(23)!!.itemView
        assertEquals(trending.items[23].title, last.findViewById<TextView>(R.id.tvOneImageContent).text.toString())

        selectTab(2)
        assertTrue(driver.pump { (otherList(2).adapter?.itemCount ?: 0) == 20 })
        assertEquals("Hot News", page(2)!!.requireView().findViewById<TextView>(R.id.tvCateTypeTitle).text.toString())

        selectTab(4)
        // Page 4 is Business, with three articles and so no second page.
        assertTrue(driver.pump { (otherList(4).adapter?.itemCount ?: 0) == 3 })
        // Trending keeps both pages it loaded when it comes back.
        selectTab(1)
        // Coming back to Trending keeps both pages it loaded, without fetching them again.
        assertEquals(24, otherList(1).adapter!!.itemCount)
        selectTab(4)
        val business = page(4)!!.requireView()
        assertEquals("Business", business.findViewById<TextView>(R.id.tvCateTypeTitle).text.toString())
        assertEquals(View.VISIBLE, business.findViewById<View>(R.id.imvBookmark).visibility)
        val first = otherList(4).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Small coffee roasters band together to buy beans directly from farms",
            first.findViewById<TextView>(R.id.tvOneImageContent).text.toString())
    }

    @Test
    fun unfollowingACategoryFromItsTabRemovesTheTabAndReloadsForYou() {
        signedInHome()
        // Page 3 is World, with its three seeded articles.
        selectTab(3)
        assertTrue(driver.pump { (otherList(3).adapter?.itemCount ?: 0) == 3 })
        // Tapping the bookmark of a followed category unfollows it, both on the server and in the
        // strip.
        page(3)!!.requireView().findViewById<View>(R.id.imvBookmark).performClick()
        assertTrue(driver.pump { !tabNames().contains("World") })
        assertFalse(reader().followedCategoryIds.contains("cat-world"))
        assertEquals(listOf("For You", "Trending", "Hot News", "Business", "Technology", "Science", "Health", "Sports"), tabNames())
        val pager = homeFragment().requireView().findViewById<ViewPager2>(R.id.pager)
        // The pager falls back to For You, which reloads with five groups.
        assertEquals(0, pager.currentItem)
        assertTrue(driver.pump { forYouList().adapter!!.itemCount == 5 })
        assertEquals(listOf("Business", "Technology", "Science", "Health", "Sports"), groupNames())
    }

    @Test
    fun openingAnArticleAndComingBackWithAChangedLikeUpdatesItsRow() {
        signedInHome()
        val rows = articleRows(group(0))
        assertEquals(listOf(R.id.clContainer, R.id.llNoImageContainer, R.id.llMultiImagesContainer), rows.map { it.id })
        val row = rows[0]
        // The first World article shows two likes, one of them the reader's.
        assertEquals("2", row.findViewById<TextView>(R.id.tvNumLike).text.toString())
        row.performClick()
        val detail = driver.waitFor(ArticleDetailActivity::class.java)
        // The detail screen receives the group, the article id and the origin "home" as extras.
        assertEquals("cat-world", detail.intent.getStringExtra(CommonConstant.ARTICLE_GROUP))
        assertEquals("a-world-1", detail.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL))
        assertEquals("home", detail.intent.getStringExtra(CommonConstant.IS_FROM))
        driver.pump(2000)
        // The reader liked a-world-1 already: tapping the heart takes the like back.
        detail.findViewById<View>(R.id.imvArticleDetailLike).performClick()
        assertTrue(driver.pump { !driver.server.store().article("a-world-1").likedBy.contains("u-reader") })
        driver.pump(1000)
        detail.onBackPressed()
        driver.pump(500)
        // Home is found among the driver's controllers, since the detail screen is still the
        // current one.
        val homeActivity = driver.controllers.first { it.get() is HomeActivity }.get() as HomeActivity
        shadowOf(homeActivity).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        // removeAll compares by identity, so it drops only the detail screen's controller.
        driver.controllers.removeAll { it.get() === detail }
        driver.pump(1000)
        // The row now shows one like, 2 − 1, taken from the result handed back.
        assertEquals("1", articleRows(group(0))[0].findViewById<TextView>(R.id.tvNumLike).text.toString())
    }

    @Test
    fun tappingAnAuthorOpensTheirProfileOrTheOwnProfileTab() {
        // The reader's own article becomes the newest World article and leads the group.
        publish("reader@example.com", "cat-world", "Notes from my own street")
        signedInHome()
        val rows = articleRows(group(0))
        assertEquals("Notes from my own street", rows[0].findViewById<TextView>(R.id.tvFullTitle).text.toString())
        // Tapping the author of one's own article switches to the Profile tab instead of opening
        // another user's profile.
        rows[0].findViewById<View>(R.id.llCreateBy).performClick()
        driver.pump(1000)
        assertTrue(shown("ProfileFragment"))
        assertFalse(shown("HomeFragment"))

        driver.click(R.id.navHome)
        // rows still holds the views of the first group, whose second row is by u-ana.
        assertEquals("Ana Torres", rows[1].findViewById<TextView>(R.id.tvOneImageCreatedBy).text.toString())
        articleRows(group(0))[1].findViewById<View>(R.id.llCreatedBy).performClick()
        val other = driver.waitFor(OtherUserProfileActivity::class.java)
        // The other user's profile receives that writer's id and display name as extras.
        assertEquals("u-ana", other.intent.getStringExtra("other_user_id"))
        assertEquals("Ana Torres", other.intent.getStringExtra("other_user_name"))
    }

    @Test
    fun newPostButtonOpensThePostScreen() {
        signedInHome()
        // A signed-in reader goes straight to the post screen, with no login dialog.
        driver.click(R.id.btnNewPost)
        driver.waitFor(PostNewsActivity::class.java)
    }
}
