/*
 * Runs the search screen under Robolectric from three entry points, namely the Home search field,
 * the Discover search field and an intent carrying a default keyword, and checks the results
 * against the server's store. Data is seeded through the server's endpoints before the screen
 * opens: publish posts articles as one writer, and register creates accounts. search sets a
 * keyword on the current screen and sends the keyboard's done action. The All tab then shows a few
 * posts and users, "view more" moves the pager to the Posts or Users tab, and those tabs load a
 * second page when their last row is reached. insertedRanges captures the adapter's insert
 * notifications, so a test can tell that a page was appended rather than reloaded.
 */
package com.melnevex.slothnews.discover

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.insertedRanges
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.discovertab.DiscoverFragment
import com.melnevex.slothnews.ui.otheruser.OtherUserProfileActivity
import com.melnevex.slothnews.ui.search.activity.SearchActivity
import com.melnevex.slothnews.ui.search.fragment.SearchAllFragment
import com.melnevex.slothnews.ui.search.fragment.SearchPostsFragment
import com.melnevex.slothnews.ui.search.fragment.SearchUsersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    // ---- helpers ----

    private fun publish(title: String, categoryId: String = "cat-science") =
        driver.asUser("ben@example.com", "POST", "article/api/articles",
            """{"title":"$title","content":"<p>$title.</p>","categoryId":"$categoryId"}""")

    /**
     * Fails the test unless the register endpoint answers with status 200.
     */
    private fun register(email: String) =
        check(driver.call("POST", "auth/api/users/register", json = """{"Email":"$email","Password":"Password1!"}""").first == 200) { "register $email" }

    /**
     * Signs in, launches, waits for Home and then gives it 1 s to load before the caller acts.
     */
    private fun home(): HomeActivity {
        driver.signIn()
        driver.launch()
        val home = driver.waitFor(HomeActivity::class.java)
        driver.pump(1000)
        return home
    }

    /**
     * Works on whichever activity is current, so the search screen must already be open; the
     * search runs on the done action sent after the text is set.
     */
    private fun search(keyword: String) {
        val field = driver.current.findViewById<TextView>(R.id.edtSearch)
        field.text = keyword
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        driver.pump(100)
    }

    /**
     * Finds the one fragment of type T in the search activity; single() fails if the pager has
     * made no such page or has made two.
     */
    private inline fun <reified T : Fragment> tab(): T =
        (driver.current as SearchActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun list(f: Fragment, id: Int): RecyclerView = f.requireView().findViewById(id)

    private fun pager() = driver.current.findViewById<ViewPager2>(R.id.pager)

    // ---- jobs ----

    @Test
    fun searchFromHomeShowsPostsInAllThenViewMorePagesPostsTabAndOpensPost() {
        // Twelve matching posts, more than the All tab shows and more than one page of the Posts
        // tab.
        repeat(12) { publish("Lantern festival report ${it + 1}") }
        home()
        driver.click(R.id.edtSearch)
        driver.waitFor(SearchActivity::class.java)
        search("lantern")

        val all = tab<SearchAllFragment>()
        val posts = list(all, R.id.recyclerviewPosts)
        // The All tab shows only five posts, and because no user matches the keyword, its users
        // title is hidden.
        assertTrue(driver.pump { posts.adapter!!.itemCount == 5 })
        assertTrue(all.requireView().findViewById<View>(R.id.tvViewMorePost).isShown)
        assertFalse(all.requireView().findViewById<View>(R.id.tvUsersTitle).isShown)
        // Posts run newest first, so the last one published, number 12, is among those shown.
        assertTrue(driver.visibleTexts(posts).toString(), driver.pump { "Lantern festival report 12" in driver.visibleTexts(posts) })

        driver.current.findViewById<View>(R.id.tvViewMorePost).performClick()
        driver.pump(500)
        // Page 1 is the Posts tab.
        assertEquals(1, pager().currentItem)
        val postsTab = list(tab<SearchPostsFragment>(), R.id.recyclerviewPosts)
        assertTrue(driver.pump { postsTab.adapter!!.itemCount >= 10 })
        // firstPage is whatever the first page held, which is at least ten.
        val firstPage = postsTab.adapter!!.itemCount
        // The recorder is taken before the scroll, so it holds only the insert made by the second
        // page; with a first page of 10 it must read [(10, 2)].
        val inserted = postsTab.adapter!!.insertedRanges()
        // Bringing the last row of page 1 into view triggers the next page.
        driver.row(postsTab, firstPage - 1)
        assertTrue(driver.pump { postsTab.adapter!!.itemCount == 12 })
        assertEquals(listOf(firstPage to 12 - firstPage), inserted)
        // Row 11 is the last and oldest post, number 1.
        assertTrue(driver.visibleTexts(driver.row(postsTab, 11)).toString(), "Lantern festival report 1" in driver.visibleTexts(driver.row(postsTab, 11)))

        driver.row(postsTab, 11).performClick()
        val detail = driver.waitFor(ArticleDetailActivity::class.java)
        val first = driver.server.store().articles().single { it.title == "Lantern festival report 1" }
        assertEquals(first.id, detail.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL))
    }

    @Test
    fun searchUsersFromDiscoverPagesUsersTabOpensProfileAndFollowCountComesBack() {
        // Twenty accounts, writer01 to writer20, whose emails all contain the keyword.
        for (i in 1..20) register("writer%02d@example.com".format(i))
        val home = home()
        driver.click(R.id.navDiscover)
        val discover = home.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        // The Discover tab's search field opens the search screen as well.
        discover.requireView().findViewById<View>(R.id.edtSearch).performClick()
        driver.pump(1000)
        val searchActivity = driver.waitFor(SearchActivity::class.java)
        search("writer")

        val all = tab<SearchAllFragment>()
        val users = list(all, R.id.recyclerviewUsers)
        // Six users on the All tab with "view more" shown; no post matches, so the posts title is
        // hidden.
        assertTrue(driver.pump { users.adapter!!.itemCount == 6 })
        assertTrue(all.requireView().findViewById<View>(R.id.tvViewMoreUser).isShown)
        assertFalse(all.requireView().findViewById<View>(R.id.tvPostsTitle).isShown)

        driver.current.findViewById<View>(R.id.tvViewMoreUser).performClick()
        driver.pump(500)
        // Page 2 is the Users tab.
        assertEquals(2, pager().currentItem)
        val usersTab = list(tab<SearchUsersFragment>(), R.id.recyclerviewUsers)
        assertTrue(driver.pump { usersTab.adapter!!.itemCount >= 18 })
        val firstPage = usersTab.adapter!!.itemCount
        // The same kind of recorder as for posts: with a first page of 18 it must read [(18, 2)].
        val inserted = usersTab.adapter!!.insertedRanges()
        driver.row(usersTab, firstPage - 1)
        assertTrue(driver.pump { usersTab.adapter!!.itemCount == 20 })
        assertEquals(listOf(firstPage to 20 - firstPage), inserted)

        // tap writer01, follow them on their profile, come back
        val card = driver.row(usersTab, 0)
        assertEquals("writer01", card.findViewById<TextView>(R.id.tvName).text.toString())
        card.performClick()
        val profile = driver.waitFor(OtherUserProfileActivity::class.java)
        val writer = driver.server.store().userByEmail("writer01@example.com")
        assertEquals(writer.id, profile.intent.getStringExtra("other_user_id"))
        driver.pump(1500)
        driver.click(R.id.btnFollowUser)
        // The reader's record is fetched from the store again on every poll.
        assertTrue(driver.pump { writer.id in driver.server.store().userByEmail("reader@example.com").followingUserIds })
        profile.onBackPressed()
        driver.pump(500)
        // Passes the profile's result to the search screen through its shadow, and then drops the
        // profile's controller from the driver's list.
        shadowOf(searchActivity).receiveResult(profile.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        driver.controllers.remove(driver.controllers.last())
        // writer01's card must now show a count that begins with "1 ", the single follow just
        // made.
        assertTrue(driver.visibleTexts(driver.row(usersTab, 0)).toString(),
            driver.pump { driver.visibleTexts(driver.row(usersTab, 0)).any { it.startsWith("1 ") } })
    }

    @Test
    fun hashtagSearchNoResultEmptyKeywordAndOwnUserOpensProfileTab() {
        // Opening Home first leaves the reader signed in when the search screen starts.
        home()
        // an article's hashtag link opens the search with the tag as keyword
        driver.start(Intent(driver.app, SearchActivity::class.java).putExtra(SearchActivity.EXTRA_DEFAULT_KEYWORD, "market"))
        // The extra fills the search field and runs a search without any typing; two posts match
        // it.
        assertEquals("market", driver.text(R.id.edtSearch))
        val all = tab<SearchAllFragment>()
        val posts = list(all, R.id.recyclerviewPosts)
        assertTrue(driver.pump { posts.adapter!!.itemCount == 2 })
        assertTrue(driver.visibleTexts(posts).toString(), driver.pump { "Harbour city opens its first floating market in fifty years" in driver.visibleTexts(posts) })

        // A keyword that matches nothing shows the no-data view, which names the keyword, and
        // hides the results scroll.
        search("zzqqxx")
        val noData = all.requireView().findViewById<View>(R.id.llNoData)
        assertTrue(driver.pump { noData.isShown })
        assertTrue(driver.visibleTexts(noData).single().contains("zzqqxx"))
        assertFalse(all.requireView().findViewById<View>(R.id.scrollSearchAll).isShown)

        // an empty keyword starts no search: the screen stays as it was
        search("   ")
        // Gives any search 1.5 s to show before the check that the no-data view still names the
        // earlier keyword.
        driver.pump(1500)
        assertTrue(noData.isShown)
        assertTrue(driver.visibleTexts(noData).single().contains("zzqqxx"))

        // one's own account opens Home on the Profile tab
        search("riley")
        // Exactly one user matches this keyword, and it is the signed-in account.
        val users = list(all, R.id.recyclerviewUsers)
        assertTrue(driver.pump { users.adapter!!.itemCount == 1 })
        driver.row(users, 0).performClick()
        // Allows up to 10 s for Home to come up.
        val home = driver.waitFor(HomeActivity::class.java, 10000)
        // The intent carries nav_index 3, and the selected bottom item shows that Home maps it to
        // the Profile tab.
        assertEquals(3, home.intent.getIntExtra("nav_index", -1))
        assertTrue(driver.pump {
            home.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId == R.id.navProfile
        })
    }
}
