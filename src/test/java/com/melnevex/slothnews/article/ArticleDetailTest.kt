/*
 * Drives the article detail screen end to end under Robolectric, through an AppDriver that starts
 * activities, taps views, pumps the main looper and exposes a fake server whose store the tests
 * both seed and inspect. A test opens an article, or the home screen, acts on views, menus and
 * dialogs, then checks the screen and the store together. The top-level helpers after the class
 * are shared by this package's tests: they open screens, read the toolbar menu, flatten view texts
 * and force a RecyclerView to lay out its rows so their view holders exist. Two Paint shadows are
 * installed for the whole class so that comment text can be measured.
 */
package com.melnevex.slothnews.article

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.postnews.PostNewsActivity
import com.melnevex.slothnews.ui.search.activity.SearchActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowPaint
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TextMeasuringPaintShadow::class, TextMeasuringTextPaintShadow::class])
class ArticleDetailTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * driver, which tearDown stops afterwards.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    /**
     * The seed drives the expectations: a-tech-1 belongs to another user, has no origin link and
     * already counts the reader among its likers, so the heart starts filled and the menu offers
     * only a report.
     */
    @Test
    fun openArticleShowsItsContentCountsAndRelatedArticles() {
        driver.signInUser()
        // openArticle returns only once the like count has text, so the fields read below are
        // already bound.
        val screen = driver.openArticle("a-tech-1")
        val stored = driver.server.store().article("a-tech-1")

        assertEquals(stored.title, screen.textOf(R.id.articleDetailTitle))
        assertEquals("Technology", screen.textOf(R.id.articleDetailCategory))
        assertEquals("Ben Okafor", screen.textOf(R.id.tvArticleDetailCreatedBy))
        assertEquals("2h", screen.textOf(R.id.tvArticleDetailCreatedAt))
        // The counts are compared with the store's own lists, so the test follows whatever the
        // seed holds instead of fixed numbers.
        assertEquals(stored.likedBy.size.toString(), screen.textOf(R.id.tvArticleDetailNumLike))
        assertEquals(driver.server.store().commentsOf("a-tech-1").size.toString(), screen.textOf(R.id.tvArticleDetailNumComment))
        // reader view: the HTML content with the hashtags as links
        assertTrue(screen.findViewById<View>(R.id.scrollMain).isShown)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.webview).visibility)
        // The reader is a WebView fed through loadDataWithBaseURL; the shadow keeps the last HTML
        // given, which must begin with the stored content and also carry the hashtag links.
        val page = shadowOf(screen.findViewById<WebView>(R.id.tvArticleDetailReadView)).lastLoadDataWithBaseURL.data
        // page doubles as the failure message, so a failing check prints the whole HTML.
        assertTrue(page, page.startsWith(stored.content))
        assertTrue(page, page.contains("https://com.melnevex.slothnews/data?hashtag=batteries"))
        // the liked heart, as the server says this reader liked it
        assertSameIcon(R.drawable.ic_liked, screen.findViewById(R.id.imvArticleDetailLike))
        // related articles from the server
        val related = screen.findViewById<RecyclerView>(R.id.rvArticleRelative)
        // The related articles arrive after the article itself, so the test waits until the
        // adapter has any rows.
        driver.pump { (related.adapter?.itemCount ?: 0) > 0 }
        assertTrue(screen.findViewById<View>(R.id.tvArticleRelativeTitle).isShown)
        // Each row's first text is its title; the order must match the server's.
        assertEquals(listOf("Library lends out laptops to students for the exam season",
            "Five settings to check before you lend someone your phone",
            "Local rowing club wins the river cup after a photo finish"),
            rows(related).map { allTexts(it).first() })
        // no origin link: no mode toggle; another's article: the menu offers a report only
        assertFalse(menu(screen).findItem(R.id.articleMode).isVisible)
        // menuEntries opens the menu dialog, reads its labels and dismisses it again, leaving the
        // screen as it was.
        assertEquals(listOf("Report this content"), menuEntries(screen))
    }

    @Test
    fun articleThatNoLongerExistsShowsTheNotFoundView() {
        // The article's author deletes it on the server before the reader opens it, so the detail
        // request finds no article.
        driver.asUser("ben@example.com", "DELETE", "article/api/articles/a-tech-1", null)
        driver.signInUser()
        // openArticle's wait also ends when layout404 shows, so it returns here even though the
        // article never loads.
        val screen = driver.openArticle("a-tech-1")

        assertTrue(screen.findViewById<View>(R.id.layout404).isShown)
        assertEquals("This content is no longer available", screen.textOf(R.id.layout404))
        assertFalse(screen.findViewById<View>(R.id.scrollMain).isShown)
        assertFalse(screen.findViewById<View>(R.id.llCommentContainer).isShown)
        // menuEntries cannot be used on this view, because it asserts that this entry is visible.
        assertFalse(menu(screen).findItem(R.id.articleMenu).isVisible)
    }

    /**
     * a-science-1 and a-science-2 share a source and both have origin links; the chosen mode must
     * carry from one to the other and back.
     */
    @Test
    fun readerOrWebViewChoiceIsKeptPerSourceAndOpenInBrowser() {
        driver.signInUser()
        val link1 = driver.server.store().article("a-science-1").originLink
        var screen = driver.openArticle("a-science-1")
        // the article's own default: reader view, with the toggle and the menu offering the web view
        assertTrue(screen.findViewById<View>(R.id.scrollMain).isShown)
        assertTrue(menu(screen).findItem(R.id.articleMode).isVisible)
        // An origin link adds the mode entry and an open-in-browser entry ahead of the report.
        assertEquals(listOf("Show web view", "Open in browser", "Report this content"), menuEntries(screen))

        pickMenuEntry(screen, "Show web view")
        assertTrue(screen.findViewById<View>(R.id.webview).isShown)
        assertFalse(screen.findViewById<View>(R.id.scrollMain).isShown)
        // The web view loads the article's origin link, not the stored HTML.
        assertEquals(link1, shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // another article of the same source opens in the web view
        val link2 = driver.server.store().article("a-science-2").originLink
        screen = driver.openArticle("a-science-2")
        assertTrue(screen.findViewById<View>(R.id.webview).isShown)
        assertEquals(link2, shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // The first label flips with the mode on screen: in the web view it offers the reader
        // view.
        assertEquals(listOf("Show reader view", "Open in browser", "Report this content"), menuEntries(screen))

        // the toolbar toggle goes back to the reader view, which the source keeps too
        menu(screen).performIdentifierAction(R.id.articleMode, 0)
        // A fixed pump rather than a condition, giving the toggle time to swap the two views.
        driver.pump(500)
        assertTrue(screen.findViewById<View>(R.id.scrollMain).isShown)
        assertFalse(screen.findViewById<View>(R.id.webview).isShown)
        // Reopening the first article in the reader view proves the toggle stored the reader mode
        // for the source.
        screen = driver.openArticle("a-science-1")
        assertTrue(screen.findViewById<View>(R.id.scrollMain).isShown)

        // follow = false runs idle(), which does not follow started activities, so the browser
        // intent is still queued for nextStartedActivity.
        pickMenuEntry(screen, "Open in browser", follow = false)
        val browser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(link1, browser.dataString)
    }

    @Test
    fun hashtagLinkInTheReaderOpensSearchWithThatKeyword() {
        driver.signInUser()
        val screen = driver.openArticle("a-tech-1")
        val reader = screen.findViewById<WebView>(R.id.tvArticleDetailReadView)
        val page = shadowOf(reader).lastLoadDataWithBaseURL.data
        // Pulls the href of the phones hashtag out of the reader's HTML; the !! fails the test if
        // no such link is there.
        val link = Regex("href=\"([^\"]*hashtag=phones)\"").find(page)!!.groupValues[1]

        // the reader view hands the tapped link to its client
        assertTrue(shadowOf(reader).webViewClient.shouldOverrideUrlLoading(reader, link))
        // The client answered true above, handling the link by starting the search screen, whose
        // field must hold the link's keyword.
        val search = driver.waitFor(SearchActivity::class.java)
        assertEquals("phones", search.textOf(R.id.edtSearch))
    }

    @Test
    fun likeAndUnlikeFollowTheServer() {
        driver.signInUser()
        val screen = driver.openArticle("a-tech-1")
        val article = driver.server.store().article("a-tech-1")

        // The reader starts among the three likers, so the first tap is an unlike: once the server
        // answers the count drops from 3 to "2" and the heart empties.
        driver.click(R.id.imvArticleDetailLike)
        driver.pump { screen.textOf(R.id.tvArticleDetailNumLike) == "2" }
        // The store is read directly, so this checks that the server dropped the like, not only
        // the screen.
        assertFalse(article.likedBy.contains("u-reader"))
        assertEquals("2", screen.textOf(R.id.tvArticleDetailNumLike))
        assertSameIcon(R.drawable.ic_heart, screen.findViewById(R.id.imvArticleDetailLike))

        // Without this wait the second tap would fall inside the 600 ms throttle, be dropped, and
        // the count would stay at 2.
        waitThrottle()
        driver.click(R.id.imvArticleDetailLike)
        driver.pump { screen.textOf(R.id.tvArticleDetailNumLike) == "3" }
        assertTrue(article.likedBy.contains("u-reader"))
        assertEquals("3", screen.textOf(R.id.tvArticleDetailNumLike))
        assertSameIcon(R.drawable.ic_liked, screen.findViewById(R.id.imvArticleDetailLike))
    }

    @Test
    fun guestIsAskedToLogInToLikeCommentOrShare() {
        // No signInUser call, so the screen runs as a guest.
        val screen = driver.openArticle("a-tech-1")
        val likes = driver.server.store().article("a-tech-1").likedBy.size
        val comments = driver.server.store().commentsOf("a-tech-1").size

        for (id in listOf(R.id.imvArticleDetailLike, R.id.imvArticleDetailShare, R.id.imvArticleDetailCommentSend)) {
            driver.click(id)
            // The prompt is found by the tag "dialog"; the test fails if a tap opened nothing.
            val prompt = loginPrompt(screen)
            assertTrue(allTexts(prompt.dialog!!.window!!.decorView).contains(screen.getString(R.string.txt_login_confirmation_message)))
            // The negative button only dismisses; the pump lets the dismissal finish before the
            // next tap.
            prompt.dialog!!.findViewById<View>(R.id.btnNegative).performClick()
            driver.pump(300)
            // For the share button this is the check that matters: declining the login must not go
            // on to open the share picker.
            assertNull(screen.supportFragmentManager.findFragmentByTag("sharePickerDialogFragment"))
        }
        // Declining left the server as it was: the same numbers of likes and comments as before
        // the taps.
        assertEquals(likes, driver.server.store().article("a-tech-1").likedBy.size)
        assertEquals(comments, driver.server.store().commentsOf("a-tech-1").size)

        driver.click(R.id.imvArticleDetailLike)
        loginPrompt(screen).dialog!!.findViewById<View>(R.id.btnPositive).performClick()
        driver.waitFor(WelcomeActivity::class.java)
    }

    @Test
    fun shareCopiesTheLinkOrHandsItToTheShareSheet() {
        driver.signInUser()
        val screen = driver.openArticle("a-tech-1")
        // The full link expected for a-tech-1, written out so that any change to it fails here.
        val link = "https://news.example/posts/Why-your-phone-batte-pida-tech-1"

        driver.click(R.id.imvArticleDetailShare)
        // Each picker row holds one text, so this also checks that no row holds two.
        assertEquals(listOf("Copy link", "Share to app"), shareEntries(screen))
        clickShareEntry(screen, "Copy link")
        idle()
        val clipboard = driver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // After copying, the picker is gone from the fragment manager.
        assertNull(screen.supportFragmentManager.findFragmentByTag("sharePickerDialogFragment"))

        // The share button is throttled too, so its second tap waits out the 600 ms.
        waitThrottle()
        driver.click(R.id.imvArticleDetailShare)
        clickShareEntry(screen, "Share to app")
        // clickShareEntry does not pump, so the chooser intent is still the next started activity.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the ACTION_SEND intent under EXTRA_INTENT, with the link as its
        // text.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun reportSendsTheChosenReasonAndOtherNeedsText() {
        driver.signInUser()
        val screen = driver.openArticle("a-tech-1")

        pickMenuEntry(screen, "Report this content")
        val report = screen.supportFragmentManager.findFragmentByTag("reportContentDialogFragment") as DialogFragment
        val dialog = report.dialog!!
        val confirm = dialog.findViewById<View>(R.id.btnReportConfirm)
        // Confirm starts disabled while no reason is picked.
        assertFalse(confirm.isEnabled)
        dialog.findViewById<View>(R.id.rbReportOther).performClick()
        idle()
        assertTrue(dialog.findViewById<View>(R.id.tilOtherContent).isShown)
        // Picking the other reason shows a text field and keeps confirm disabled until it holds
        // text.
        assertFalse(confirm.isEnabled)
        dialog.findViewById<TextView>(R.id.otherContent).text = "Copied from another site"
        idle()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // Waits for the report to reach the store, then 500 ms more for the toast and the dialog's
        // dismissal.
        driver.pump { driver.server.store().reports().isNotEmpty() }
        driver.pump(500)

        val stored = driver.server.store().reports().single()
        // In order: reporter, target type, target id, reason code and text; the other reason is
        // stored as code 0.
        assertEquals(listOf("u-reader", "article", "a-tech-1", "0", "Copied from another site"),
            listOf(stored.reporterId(), stored.targetType(), stored.targetId(), stored.reportType().toString(), stored.content()))
        // The toast has its own view, so its text is read through allTexts.
        assertTrue(allTexts(ShadowToast.getLatestToast().view!!).contains("Reported successfully"))
        assertFalse(report.isAdded)
    }

    @Test
    fun menuShareAndReportDialogsCloseWhenTheScreenIsRecreated() {
        driver.signInUser()
        driver.openArticle("a-tech-1")
        // a rotation rebuilds a shown dialog through its no-argument constructor, without its listener
        val opens = listOf<(ArticleDetailActivity) -> Unit>(
            { menu(it).performIdentifierAction(R.id.articleMenu, 0) },
            { it.findViewById<View>(R.id.imvArticleDetailShare).performClick() },
            { pickMenuEntry(it, "Report this content") })
        // Pairs each opener with the tag of the dialog it shows: the menu, the share picker and
        // the report dialog.
        for ((open, tag) in opens.zip(listOf("changeViewModeDialogFragment", "sharePickerDialogFragment", "reportContentDialogFragment"))) {
            // The share tap is throttled, so each round waits before opening to keep its tap from
            // being dropped.
            waitThrottle()
            // driver.current is read anew each round, because recreate() replaced the activity the
            // last round used.
            open(driver.current as ArticleDetailActivity)
            driver.pump(300)
            assertTrue(tag, driver.fragment(tag) != null)
            driver.recreate()
            assertNull(tag, driver.fragment(tag))
        }
    }

    /**
     * Opens the article the way a user does, from the profile list, so the home screen is there to
     * receive the result.
     */
    @Test
    fun authorDeletesOwnArticleFromProfileAndTheListDropsIt() {
        driver.signIn("ana@example.com")
        val title = driver.server.store().article("a-world-1").title
        driver.launch()
        val home = driver.waitFor(HomeActivity::class.java)
        driver.click(R.id.navProfile)
        val list = home.findViewById<RecyclerView>(R.id.rvArticles)
        // The profile list loads from the server, so the test waits until a row shows the title.
        driver.pump { rows(list).any { allTexts(it).contains(title) } }
        row(list, title).findViewById<View>(R.id.llOneImageContainer).performClick()
        val screen = driver.waitFor(ArticleDetailActivity::class.java)
        // Waits for the title, then 500 ms more so the menu reflects ownership before it is read.
        driver.pump { screen.textOf(R.id.articleDetailTitle).isNotEmpty() }
        driver.pump(500)

        // The author sees edit and delete in place of the report.
        assertEquals(listOf("Edit", "Delete"), menuEntries(screen))
        pickMenuEntry(screen, "Delete")
        // Waits until the screen is finishing; by then the store must mark the article deleted.
        driver.pump { screen.isFinishing }
        assertTrue(driver.server.store().article("a-world-1").deleted)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // back on the profile, with the result the screen gave
        shadowOf(home).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The wait needs a non-empty list with no row for the title, so a list that is empty while
        // reloading does not pass it early.
        driver.pump { rows(list).none { allTexts(it).contains(title) } && rows(list).isNotEmpty() }
        assertTrue(rows(list).isNotEmpty())
        assertTrue(rows(list).none { allTexts(it).contains(title) })
    }

    @Test
    fun authorEditOpensPostNewsWithTheArticleAndReloadsAfterSaving() {
        driver.signInUser("ben@example.com")
        val screen = driver.openArticle("a-tech-1")
        assertEquals(listOf("Edit", "Delete"), menuEntries(screen))

        // follow = false keeps the started editor queued instead of followed.
        pickMenuEntry(screen, "Edit", follow = false)
        shadowOf(screen).nextStartedActivity // the editor itself is another job's
        // The editor is started for a result, with the article id and request code 1000 under
        // which the answer comes back.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PostNewsActivity::class.java.name, started.intent.component!!.className)
        assertEquals("a-tech-1", started.intent.getStringExtra("article_id"))
        assertEquals(1000, started.requestCode)

        // the editor saved a new title and came back with RESULT_OK: the article reloads
        driver.server.store().article("a-tech-1").title = "Cold weather and phone batteries"
        // Hands back RESULT_OK for that request; the screen must then fetch the article again and
        // show the title changed in the store just before.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null)
        driver.pump { screen.textOf(R.id.articleDetailTitle) == "Cold weather and phone batteries" }
        assertEquals("Cold weather and phone batteries", screen.textOf(R.id.articleDetailTitle))
    }

    /**
     * Matches by the resource the drawable was created from, so two icons are the same only if
     * they come from one drawable resource.
     */
    private fun assertSameIcon(drawable: Int, view: ImageView) =
        assertEquals(drawable, shadowOf(view.drawable).createdFromResId)

    private fun loginPrompt(screen: FragmentActivity): DialogFragment =
        screen.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment

    /**
     * single() throws if a row holds no text or more than one.
     */
    private fun shareEntries(screen: FragmentActivity): List<String> {
        val picker = screen.supportFragmentManager.findFragmentByTag("sharePickerDialogFragment") as DialogFragment
        return rows(picker.dialog!!.findViewById(R.id.rvList)).map { allTexts(it).single() }
    }

    private fun clickShareEntry(screen: FragmentActivity, label: String) {
        val picker = screen.supportFragmentManager.findFragmentByTag("sharePickerDialogFragment") as DialogFragment
        row(picker.dialog!!.findViewById(R.id.rvList), label).findViewById<View>(R.id.itemShareContainer).performClick()
    }

    /**
     * Opens the menu dialog tagged changeViewModeDialogFragment, reads each row's single label and
     * dismisses it, pumping 300 ms after opening and after closing.
     */
    private fun menuEntries(screen: ArticleDetailActivity): List<String> {
        assertTrue(menu(screen).findItem(R.id.articleMenu).isVisible)
        menu(screen).performIdentifierAction(R.id.articleMenu, 0)
        driver.pump(300)
        val picker = screen.supportFragmentManager.findFragmentByTag("changeViewModeDialogFragment") as DialogFragment
        val entries = rows(picker.dialog!!.findViewById(R.id.rvList)).map { allTexts(it).single() }
        picker.dismiss()
        driver.pump(300)
        return entries
    }

    /**
     * Same path as menuEntries but taps the labelled row; follow picks pump(800), which lets the
     * choice play out, or idle(), which leaves any started activity queued for the test.
     */
    private fun pickMenuEntry(screen: ArticleDetailActivity, label: String, follow: Boolean = true) {
        assertTrue(menu(screen).findItem(R.id.articleMenu).isVisible)
        menu(screen).performIdentifierAction(R.id.articleMenu, 0)
        driver.pump(300)
        val picker = screen.supportFragmentManager.findFragmentByTag("changeViewModeDialogFragment") as DialogFragment
        row(picker.dialog!!.findViewById(R.id.rvList), label).findViewById<View>(R.id.itemViewModeContainer).performClick()
        if (follow) driver.pump(800) else idle()
    }
}

// ---- shared by the tests of this area ----

/** Opens an article as the home list does, and waits for the server's answer to show. */
fun AppDriver.openArticle(id: String, vararg extras: Pair<String, String>): ArticleDetailActivity {
    // The id goes under ARTICLE_DETAIL with IS_FROM set to "home"; each extra pair is then added
    // as a string extra, such as a notification id.
    val intent = Intent(app, ArticleDetailActivity::class.java)
        .putExtra(CommonConstant.ARTICLE_DETAIL, id).putExtra(CommonConstant.IS_FROM, "home")
    extras.forEach { intent.putExtra(it.first, it.second) }
    val screen = start(intent) as ArticleDetailActivity
    // Either text in the like count or a shown layout404 ends the wait, so a deleted article still
    // returns; the fixed 500 ms after lets what follows the first answer settle.
    pump { screen.textOf(R.id.tvArticleDetailNumLike).isNotEmpty() || screen.findViewById<View>(R.id.layout404).isShown }
    pump(500)
    return screen
}

/** A seeded user's session and id on the device, as a past login leaves them. */
fun AppDriver.signInUser(email: String = "reader@example.com") {
    // signIn gives the session and its user id, which is then saved through PreferenceImpl.
    PreferenceImpl.saveUserId(signIn(email).userId, app)
}

/**
 * Reads the toolbar menu without opening anything, so each item's visibility is what the screen
 * last set.
 */
fun menu(screen: Activity) = screen.findViewById<Toolbar>(R.id.toolbar).menu

/**
 * Robolectric's legacy Paint shadow leaves the native Paint.equalsForTextMeasurement unimplemented (so it
 * answers false for any two paints) and its copy constructor drops the text size and typeface; so
 * TextView.setText(PrecomputedText) rejects every PrecomputedText ("PrecomputedText's Parameters don't
 * match"), which ViewUtil.getTextLineCount uses for comment text. This shadow copies those too and compares
 * what the native code compares for text measurement.
 */
@Implements(Paint::class)
open class TextMeasuringPaintShadow : ShadowPaint() {
    /**
     * The Paint this shadow belongs to, injected by Robolectric; both methods work through its
     * public properties.
     */
    @field:RealObject
    private lateinit var real: Paint

    /** The legacy copy leaves out the text size, typeface and alignment, which TextView's metrics copy needs. */
    @Implementation
    override fun __constructor__(otherPaint: Paint) {
        // The legacy copy runs first, so the three fields set after it keep the copied values.
        super.__constructor__(otherPaint)
        real.textSize = otherPaint.textSize
        real.typeface = otherPaint.typeface
        real.textAlign = otherPaint.textAlign
    }

    /**
     * Ten properties are compared and color is not among them, so two paints that differ only in
     * color count as equal for measurement.
     */
    @Implementation
    protected fun equalsForTextMeasurement(other: Paint): Boolean =
        real.textSize == other.textSize && real.textScaleX == other.textScaleX &&
            real.textSkewX == other.textSkewX && real.letterSpacing == other.letterSpacing &&
            real.wordSpacing == other.wordSpacing && real.flags == other.flags &&
            real.typeface == other.typeface && real.textLocales == other.textLocales &&
            real.fontFeatureSettings == other.fontFeatureSettings &&
            real.fontVariationSettings == other.fontVariationSettings
}

/** The same for TextPaint (a TextView's paint), whose shadow would otherwise be Robolectric's own. */
@Implements(TextPaint::class)
class TextMeasuringTextPaintShadow : TextMeasuringPaintShadow()

/** Every text under [view], shown or not. */
fun allTexts(view: View): List<String> {
    /**
     * own is the view's trimmed text, or null when the view is no TextView or its text is blank,
     * so blank labels never reach the result.
     */
    val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
    /**
     * Children are walked depth first in index order, after the view's own text: a row with a
     * title and then a date gives [title, date].
     */
    val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allTexts(g.getChildAt(it)) } }
    return listOfNotNull(own) + children.orEmpty()
}

/** The rows of a list, laid out on a phone-sized area. */
fun rows(list: RecyclerView): List<View> {
    // Width is exactly 1080 px and height at most 20000, so the list can measure as tall as its
    // content.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    // The height is at least 1920 px: a list measuring 600 px still gets a full phone-height area,
    // so the rows that fit are bound.
    list.layout(0, 0, 1080, maxOf(list.measuredHeight, 1920))
    // Positions not laid out give no view holder and are dropped, so a long list returns only its
    // bound rows.
    return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
}

/** The row whose texts include [text]. */
fun row(list: RecyclerView, text: String): View =
    rows(list).firstOrNull { r -> allTexts(r).any { it.contains(text) } }
        ?: error("no row with '$text' in ${rows(list).map { allTexts(it) }}")

/** Runs the main looper without following the activities started, so a test can look at them. */
fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

/** The throttled buttons take one tap per 600 ms of real time. */
fun waitThrottle() = Thread.sleep(650)

/**
 * Throws if the id is missing from the layout or its view is not a TextView.
 */
fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()
