/*
 * Drives the signed-in app from launch into the Discover tab under Robolectric and checks each job
 * against the server's store, which the tests also seed and read directly. Every test starts with
 * openDiscover, which signs in, launches, waits for Home and switches to Discover. The General
 * page rebuilds its rows as answers arrive, so settledRow and eventually poll it, and rowOf finds
 * a row afresh on every look instead of keeping a view. Articles are published before the screen
 * opens, or before a pull to refresh, so that a fetch brings them in. When a test returns from a
 * profile, it hands the profile's result to Home through Robolectric's shadow and drops the last
 * controller from the driver.
 */
package com.melnevex.slothnews.discover

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.adapter.discover.DiscoverArticlesAdapter
import com.melnevex.slothnews.ui.home.discovertab.DiscoverFragment
import com.melnevex.slothnews.ui.home.discovertab.fragment.DiscoverOtherFragment
import com.melnevex.slothnews.ui.home.discovertab.fragment.GeneralFragment
import com.melnevex.slothnews.ui.home.hometab.HomeFragment
import com.melnevex.slothnews.ui.home.hometab.fragment.ForYouFragment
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
class DiscoverTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own driver, and
     * tearDown stops it after every test.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    // ---- helpers ----

    /** Publishes an article as a writer would, through the server's own endpoint. */
    private fun publish(title: String, categoryId: String, email: String = "ana@example.com") =
        driver.asUser(email, "POST", "article/api/articles",
            """{"title":"$title","content":"<p>$title, reported.</p>","categoryId":"$categoryId"}""")

    /**
     * The sign-in is set before launch so the app starts signed in, which the recommended-writer
     * checks depend on.
     */
    private fun openDiscover(): DiscoverFragment {
        driver.signIn()
        driver.launch()
        val home = driver.waitFor(HomeActivity::class.java)
        driver.pump(1200) // Home selects its starting tab 500 ms after it opens
        driver.click(R.id.navDiscover, 300)
        // single() fails if Home holds no DiscoverFragment or more than one.
        val discover = home.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        val tabs = discover.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // More than one tab means the categories have come back, since General is there from the
        // start; otherwise the test fails with a dump of the screen.
        check(driver.pump { tabs.tabCount > 1 }) { "no category tabs: ${driver.screen()}" }
        return discover
    }

    private fun tabs(discover: DiscoverFragment) = discover.requireView().findViewById<TabLayout>(R.id.tab_layout)

    /**
     * The tab must match the name exactly, and single() fails when no tab or two tabs carry it;
     * the 300 ms pump lets the selection take effect before the caller looks.
     */
    private fun selectTab(discover: DiscoverFragment, name: String) {
        val tabs = tabs(discover)
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == name }
        tab.view.performClick()
        driver.pump(300)
    }

    /**
     * The General page lives in DiscoverFragment's own child fragment manager, not in Home's.
     */
    private fun general(discover: DiscoverFragment) =
        discover.childFragmentManager.fragments.filterIsInstance<GeneralFragment>().single()

    private fun generalList(discover: DiscoverFragment): RecyclerView =
        general(discover).requireView().findViewById(R.id.rvDiscoverArticles)

    /** The General page's row of the category named [title], as shown. */
    private fun rowOf(list: RecyclerView, title: String): View {
        // Finds the position by category name in the adapter's items and then gets its view
        // through driver.row; first() throws when no category has that name, which eventually
        // turns into a false.
        val adapter = list.adapter as DiscoverArticlesAdapter
        val r = driver.row(list, (0 until adapter.itemCount).first { adapter.getItem(it)!!.name == title })
        // Guards against a row view that is bound to another category.
        assertEquals(title, r.findViewById<TextView>(R.id.tvDiscoverArticleTitle).text.toString())
        return r
    }

    private fun texts(v: View) = driver.visibleTexts(v)

    /**
     * Robolectric's shadow records the resource id a drawable was created from, so this holds only
     * for that exact resource.
     */
    private fun shows(image: ImageView, drawable: Int) = shadowOf(image.drawable).createdFromResId == drawable

    /** Runs the app until [cond] holds; rows are rebuilt while answers arrive, so a look may fail meanwhile. */
    private fun eventually(timeoutMs: Long = 8000, cond: () -> Boolean) =
        driver.pump(timeoutMs) { runCatching(cond).getOrDefault(false) }

    /**
     * True only when the row is on screen and its nested list of recommended users has at least
     * one item; a list with no adapter counts as zero.
     */
    private fun usersShown(discover: DiscoverFragment, title: String) = rowOf(generalList(discover), title).let {
        it.isShown && (it.findViewById<RecyclerView>(R.id.rvDiscoverRecommendUsers).adapter?.itemCount ?: 0) > 0
    }

    /**
     * The General page's row of [title] once the page has loaded (it loads twice on opening) and the row
     * shows its recommended users.
     */
    private fun settledRow(discover: DiscoverFragment, title: String): View {
        // The first wait allows 15 s for the first load. The 800 ms pump and the second wait then
        // let the second load replace the rows, so the caller gets a row from the final list
        // rather than one about to be thrown away.
        check(eventually(15000) { usersShown(discover, title) }) { "row $title not loaded: ${driver.screen()}" }
        driver.pump(800)
        check(eventually { usersShown(discover, title) })
        // The row is looked up again rather than reused, because the waits above may have rebuilt
        // it.
        return rowOf(generalList(discover), title)
    }

    /**
     * Returns the first card whose name matches and calls error when no card does.
     */
    private fun userCard(users: RecyclerView, name: String): View {
        for (i in 0 until users.adapter!!.itemCount) {
            val v = driver.row(users, i)
            if (v.findViewById<TextView>(R.id.tvName).text == name) return v
        }
        error("no recommended user $name")
    }

    // ---- jobs ----

    @Test
    fun discoverTabsAreGeneralThenEveryCategoryFromTheServer() {
        val discover = openDiscover()
        val tabs = tabs(discover)
        // The expected strip is General followed by the store's category names, in the store's
        // order; the pump waits until the counts agree.
        val expected = listOf("General") + driver.server.store().categories().map { it.name() }
        driver.pump { tabs.tabCount == expected.size }
        assertEquals(expected, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The pager must still be on page 0, General.
        assertEquals(0, discover.requireView().findViewById<ViewPager2>(R.id.pager).currentItem)
    }

    @Test
    fun generalPageShowsCategoriesArticlesRecommendedUsersViewMoreAndRefresh() {
        // Published before the screen opens, so the first load already includes it as the newest
        // World article.
        publish("Night ferry returns to the old port", "cat-world")
        val discover = openDiscover()
        assertEquals(8, generalList(discover).adapter!!.itemCount)

        val world = settledRow(discover, "World")
        val worldTexts = texts(world)
        // newest first, three of the four World articles
        assertTrue(worldTexts.toString(), "Night ferry returns to the old port" in worldTexts)
        // The three seeded World articles plus the one just published make four, and the row shows
        // three of them, so "view more" is offered.
        assertEquals(3, world.findViewById<RecyclerView>(R.id.rvDiscoverArticlesListItem).adapter!!.itemCount)
        assertTrue(world.findViewById<View>(R.id.tvViewMore).isShown)
        // signed in: the writers of that category are recommended
        val users = world.findViewById<RecyclerView>(R.id.rvDiscoverRecommendUsers)
        assertTrue(texts(users).toString(), texts(users).containsAll(listOf("Ana Torres", "Ben Okafor")))
        // a category with only three articles has no "view more"
        assertFalse(settledRow(discover, "Business").findViewById<View>(R.id.tvViewMore).isShown)

        // The row is fetched again after the Business check, because that wait may have rebuilt
        // the list.
        settledRow(discover, "World").findViewById<View>(R.id.tvViewMore).performClick()
        driver.pump(1000)
        val pager = discover.requireView().findViewById<ViewPager2>(R.id.pager)
        // "View more" moves the pager to page 1, the first tab after General, and selects the
        // World tab.
        assertEquals(1, pager.currentItem)
        assertEquals("World", tabs(discover).getTabAt(tabs(discover).selectedTabPosition)!!.text)

        // back on General, a pull shows what was published meanwhile
        selectTab(discover, "General")
        // Published after the page has loaded, so only the pull below can bring it in.
        publish("Lighthouse keepers return after a decade", "cat-world")
        driver.pull(general(discover).requireView().findViewById(R.id.refreshLayout))
        assertTrue(eventually {
            "Lighthouse keepers return after a decade" in texts(rowOf(generalList(discover), "World"))
        })

        // tapping an article opens it
        val articles = settledRow(discover, "World").findViewById<RecyclerView>(R.id.rvDiscoverArticlesListItem)
        // Row 0 is the newest World article, the one published just before the pull; the tap goes
        // to its llContainer view.
        driver.row(articles, 0).findViewById<View>(R.id.llContainer).performClick()
        val detail = driver.waitFor(ArticleDetailActivity::class.java)
        val lighthouse = driver.server.store().articles().single { it.title == "Lighthouse keepers return after a decade" }
        // The detail screen receives the article id and the origin "discover" as extras.
        assertEquals(lighthouse.id, detail.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL))
        assertEquals("discover", detail.intent.getStringExtra(CommonConstant.IS_FROM))
    }

    @Test
    fun followingCategoriesFromGeneralAndFromTheirTabReachServerIconAndHomeTabs() {
        val discover = openDiscover()
        // reader is the store's own record, so its followed ids change as the server handles the
        // app's requests, and the pumps below poll it directly.
        val reader = driver.server.store().userByEmail("reader@example.com")
        assertFalse("cat-travel" in reader.followedCategoryIds)

        val travel = settledRow(discover, "Travel")
        // Travel starts unfollowed, which the empty bookmark shows.
        assertTrue(shows(travel.findViewById(R.id.imvBookmark), R.drawable.ic_not_bookmark))
        travel.findViewById<View>(R.id.imvBookmark).performClick()
        assertTrue(driver.pump { "cat-travel" in reader.followedCategoryIds })
        // The row is looked up anew on each poll, because it is rebuilt after the follow.
        assertTrue(eventually { shows(rowOf(generalList(discover), "Travel").findViewById(R.id.imvBookmark), R.drawable.ic_bookmark) })

        // from the category's own tab
        selectTab(discover, "Food")
        // ViewPager2 can keep several category pages alive at once, but only the page of the
        // selected tab is resumed.
        val food = discover.childFragmentManager.fragments.filterIsInstance<DiscoverOtherFragment>()
            .single { it.isResumed }
        val bookmark = food.requireView().findViewById<ImageView>(R.id.imvBookmark)
        // Waits for the unfollowed icon before tapping, so that the tap follows the category
        // rather than unfollowing it.
        assertTrue(driver.pump { shows(bookmark, R.drawable.ic_not_bookmark) })
        bookmark.performClick()
        assertTrue(driver.pump { "cat-food" in reader.followedCategoryIds })
        assertTrue(driver.pump { shows(bookmark, R.drawable.ic_bookmark) })

        // back on Home, a pull on For You reloads the category tabs, which now include both
        driver.click(R.id.navHome)
        // Home's category tabs change only after this pull on For You, so the pump waits until
        // both names appear in its strip.
        val home = (driver.current as HomeActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        driver.pull(home.childFragmentManager.fragments.filterIsInstance<ForYouFragment>().single().requireView()
            .findViewById(R.id.refreshLayout))
        val homeTabs = home.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertTrue(driver.pump {
            (0 until homeTabs.tabCount).map { homeTabs.getTabAt(it)!!.text.toString() }.containsAll(listOf("Travel", "Food"))
        })
    }

    @Test
    fun followingARecommendedUserTogglesOnServerAndCardThenRowOpensProfile() {
        val discover = openDiscover()
        // The Home activity is kept so that the profile's result can be handed back to it later.
        val home = driver.current
        val reader = driver.server.store().userByEmail("reader@example.com")
        settledRow(discover, "World")
        // Both helpers find the card anew on every call, since the row is rebuilt after each
        // follow or unfollow.
        fun ben() = userCard(rowOf(generalList(discover), "World").findViewById(R.id.rvDiscoverRecommendUsers), "Ben Okafor")
        fun card() = ben().findViewById<TextView>(R.id.tvFollow).text.toString() + " / " +
            ben().findViewById<TextView>(R.id.tvFollowing).text.toString()
        // before is the number of followers the server holds for u-ben; the card shows it as "N
        // Following".
        val before = driver.server.store().followersOf("u-ben").size
        assertEquals("Follow", ben().findViewById<TextView>(R.id.tvFollow).text.toString())
        assertEquals("$before Following", ben().findViewById<TextView>(R.id.tvFollowing).text.toString())

        ben().findViewById<View>(R.id.tvFollow).performClick()
        assertTrue(driver.pump { "u-ben" in reader.followingUserIds })
        // For example, with three followers the card goes from "Follow / 3 Following" to
        // "Following / 4 Following".
        assertTrue(eventually { card() == "Following / ${before + 1} Following" })

        // Blocks the test thread for 650 ms of real time before the unfollow tap.
        Thread.sleep(650)
        ben().findViewById<View>(R.id.tvFollow).performClick()
        assertTrue(driver.pump { "u-ben" !in reader.followingUserIds })
        assertTrue(eventually { card() == "Follow / $before Following" })

        // A tap on the card itself, not on its follow button, opens the writer's profile with the
        // writer's id and the row's category id.
        ben().performClick()
        val profile = driver.waitFor(OtherUserProfileActivity::class.java)
        assertEquals("u-ben", profile.intent.getStringExtra("other_user_id"))
        assertEquals("cat-world", profile.intent.getStringExtra("category_id"))

        // following from the profile shows on the card once back
        driver.pump(1500)
        driver.click(R.id.btnFollowUser)
        assertTrue(driver.pump { "u-ben" in reader.followingUserIds })
        profile.onBackPressed()
        // Passes the profile's result to Home through its shadow, using the code and data the
        // profile set; the next line drops the profile's controller from the driver's list.
        shadowOf(home).receiveResult(profile.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        driver.controllers.remove(driver.controllers.last())
        // The card picks up the follow that was made on the profile once Home has received the
        // result.
        assertTrue(eventually { card() == "Following / ${before + 1} Following" })
    }

    @Test
    fun categoryTabPagesOnScrollAndOpensAnArticle() {
        // Twenty new Travel articles plus the three seeded ones make 23, more than a first page of
        // 20.
        repeat(20) { publish("Travel note number ${it + 1}", "cat-travel") }
        val discover = openDiscover()
        selectTab(discover, "Travel")
        val travel = discover.childFragmentManager.fragments.filterIsInstance<DiscoverOtherFragment>()
            .single { it.isResumed }
        val view = travel.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvDiscoverArticles)
        assertTrue(driver.pump { (list.adapter?.itemCount ?: 0) >= 20 })
        assertEquals("Travel", view.findViewById<TextView>(R.id.tvDiscoverArticleTitle).text.toString())
        assertEquals(20, list.adapter!!.itemCount)
        assertTrue(texts(list).toString(), driver.pump { "Travel note number 20" in texts(list) })

        // scrolling to the end fetches page 2 (the three seeded travel articles)
        list.scrollToPosition(19)
        // Bringing position 19, the last row of page 1, into view asks for the next page, which
        // adds the other three: 20 + 3 = 23.
        assertTrue(driver.pump { list.adapter!!.itemCount == 23 })
        list.scrollToPosition(22)
        // The oldest Travel article by publishedAt sorts last, so it can only show up on page 2.
        val seeded = driver.server.store().articles().filter { it.categoryId == "cat-travel" }
            .minByOrNull { it.publishedAt }!!
        assertTrue(texts(list).toString(), driver.pump { seeded.title in texts(list) })

        // The list runs newest first, so row 0 is "Travel note number 20".
        val first = driver.row(list, 0)
        first.performClick()
        val detail = driver.waitFor(ArticleDetailActivity::class.java)
        val newest = driver.server.store().articles().single { it.title == "Travel note number 20" }
        assertEquals(newest.id, detail.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL))
    }
}
