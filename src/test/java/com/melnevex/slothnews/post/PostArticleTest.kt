/*
 * Drives the post-news flow end to end under Robolectric: writing a new article, keeping or
 * discarding a draft, inserting a gallery image through the editor, and editing an existing
 * article from its detail screen. Each test signs in through AppDriver, moves between screens by
 * clicking views, then checks both the UI and the articles kept in `driver.server.store()`. Child
 * screens such as the editor, the post screen and the detail screen do not hand results back on
 * their own here, so `returnToOpener` delivers each finished child's result to the screen below
 * and tears the child down. Timing comes from `driver.pump`, either for a fixed time or until a
 * condition holds.
 */
package com.melnevex.slothnews.post

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.editarticle.activity.EditArticleActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.postnews.PostNewsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PostArticleTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver, and
     * `tearDown` stops it afterwards.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    /**
     * Walks the whole happy path: an empty form can't be posted, adding a category turns the
     * submit item from grey to the primary colour, and the posted article then shows up in the
     * author's own profile list.
     */
    @Test
    fun writeNewArticleWithEditorCategoryAndHashtagsPostsItAndOwnProfileListsIt() {
        val home = openProfileTab("reader@example.com")
        val post = openPostNews(home)

        driver.type(R.id.edtTitle, "Rain gardens on every street")
        writeInEditor(post, "Neighbours dig rain gardens to catch storm water.")
        assertEquals(View.VISIBLE, post.findViewById<View>(R.id.webview).visibility)
        assertEquals(View.GONE, post.findViewById<View>(R.id.contentTv).visibility)

        // The stored list below is ["rain", "garden"], so "gar den" is added with its space
        // removed, and "oops" becomes the third row.
        for (tag in listOf("rain", "gar den", "oops")) addHashtag(post, tag)
        val tags = post.findViewById<RecyclerView>(R.id.rvHashTag)
        // Row index 2 is "oops", so removing it leaves the two expected tags.
        rows(tags)[2].findViewById<View>(R.id.imvRemoveHashTag).performClick()
        driver.pump(300)
        assertEquals(listOf("rain", "garden"), rows(tags).map { it.findViewById<TextView>(R.id.tvHashTagName).text.toString() })

        // No category yet: the submit item stays grey and the server keeps nothing.
        assertEquals(color(R.color.bottom_text_color), submitColor(post))
        shadowOf(post).clickMenuItem(R.id.menuSubmit)
        driver.pump(1000)
        assertTrue(articlesBy("u-reader").isEmpty())

        chooseCategory(post, "Science")
        assertEquals("Science", driver.text(R.id.edtCategoryName))
        driver.pump(300)
        assertEquals(color(R.color.colorPrimary), submitColor(post))
        shadowOf(post).clickMenuItem(R.id.menuSubmit)
        // The condition form of `pump` returns whether the condition became true while pumping, so
        // the assertion fails if the screen never starts to finish.
        assertTrue(driver.pump { post.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(post).resultCode)

        val stored = articlesBy("u-reader").single()
        assertEquals("Rain gardens on every street", stored.title)
        assertEquals("cat-science", stored.categoryId)
        assertEquals(listOf("rain", "garden"), stored.hashtags)
        assertTrue(stored.content, stored.content.contains("Neighbours dig rain gardens to catch storm water."))
        // After a successful post the saved draft title is cleared, so the next visit opens an
        // empty form.
        assertTrue(PreferenceImpl.getArticleTitle(driver.app).isNullOrEmpty())

        // Handing the result back to Home lets the profile list reload, and the new article
        // becomes its only row.
        returnToOpener()
        val list = home.findViewById<RecyclerView>(R.id.rvArticles)
        assertTrue(driver.pump { list.adapter?.itemCount == 1 })
        assertEquals("Rain gardens on every street", rows(list)[0].findViewById<TextView>(R.id.tvOneImageContent).text.toString())
    }

    /**
     * Each dialog is looked up by its fragment tag before and after `recreate`, and both must be
     * gone once the screen is rebuilt.
     */
    @Test
    fun categoryPickerAndLeaveQuestionCloseWhenTheScreenIsRecreated() {
        openPostNews(openProfileTab("reader@example.com"))
        // a rotation rebuilds a shown dialog through its no-argument constructor, without its listener
        driver.click(R.id.edtCategoryName, 300)
        assertTrue(driver.pump { driver.fragment("categoryNameDialog") != null })
        driver.recreate()
        assertNull(driver.fragment("categoryNameDialog"))
        driver.type(R.id.edtTitle, "Half a draft")
        driver.current.onBackPressed()
        driver.pump(500)
        assertTrue(driver.fragment("backConfirmationDialogFragment") != null)
        driver.recreate()
        assertNull(driver.fragment("backConfirmationDialogFragment"))
    }

    @Test
    fun missingTitleOrContentPostsNothingAndLeavingKeepsDraftForNextVisit() {
        val home = openProfileTab("reader@example.com")
        var post = openPostNews(home)
        assertEquals(color(R.color.bottom_text_color), submitColor(post))
        // Category and a hashtag but no title and no content.
        chooseCategory(post, "Health")
        addHashtag(post, "walking")
        // Category and hashtag alone aren't enough; the submit has to leave the store empty, as
        // the check further down confirms.
        shadowOf(post).clickMenuItem(R.id.menuSubmit)
        driver.pump(1000)
        // Title but still no content.
        driver.type(R.id.edtTitle, "Half a draft")
        assertEquals(color(R.color.bottom_text_color), submitColor(post))
        shadowOf(post).clickMenuItem(R.id.menuSubmit)
        driver.pump(1000)
        assertTrue(articlesBy("u-reader").isEmpty())

        // Leaving asks; keeping the draft closes the screen.
        post.onBackPressed()
        driver.pump(500)
        // Keeping the draft writes title, category and hashtags to preferences, which the next
        // `openPostNews` reads back.
        dialogView(post, "backConfirmationDialogFragment", R.id.btnSaveDraft).performClick()
        driver.pump(500)
        assertTrue(post.isFinishing)
        returnToOpener()

        Thread.sleep(650)
        post = openPostNews(home)
        // All three fields come back from the saved draft after the 500 ms restore delay that
        // `openPostNews` waits past.
        assertEquals("Half a draft", driver.text(R.id.edtTitle))
        assertEquals("Health", driver.text(R.id.edtCategoryName))
        assertEquals(listOf("walking"), rows(post.findViewById(R.id.rvHashTag)).map { it.findViewById<TextView>(R.id.tvHashTagName).text.toString() })

        // Discarding drops the draft.
        post.onBackPressed()
        driver.pump(500)
        dialogView(post, "backConfirmationDialogFragment", R.id.btnDiscard).performClick()
        driver.pump(500)
        assertTrue(post.isFinishing)
        // Discarding clears the title, hashtag and category draft entries.
        assertTrue(PreferenceImpl.getArticleTitle(driver.app).isNullOrEmpty())
        assertTrue(PreferenceImpl.getArticleHashTag(driver.app).isNullOrEmpty())
        assertTrue(PreferenceImpl.getArticleCategory(driver.app).isNullOrEmpty())
    }

    @Test
    fun editorInsertsGalleryImageResizedAndUploadedAndPostNewsGetsHtml() {
        driver.signIn("reader@example.com")
        // The post screen is started directly from an Intent rather than through the profile tab,
        // because only the editor's image path is under test here.
        val post = driver.start(Intent(driver.app, PostNewsActivity::class.java)) as PostNewsActivity
        driver.pump(1000)
        driver.click(R.id.contentTv)
        val editor = driver.waitFor(EditArticleActivity::class.java)
        val content = editor.findViewById<EditText>(R.id.edtContent)
        content.setText("Before the photo. ")
        content.setSelection(content.text.length)

        // Insert image -> "Choose from gallery" -> the gallery answers with a 1800x1200 picture.
        editor.findViewById<View>(R.id.imvInsertImage).performClick()
        driver.pump(300)
        val choice = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Position 1 of the choice list is the gallery entry, and that choice starts an
        // ACTION_PICK request.
        choice.listView.performItemClick(null, 1, 1)
        driver.pump(300)
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = Uri.parse("content://com.example.gallery/images/4242")
        // Registering the stream lets the content resolver open the picked Uri and return the
        // generated 1800x1200 PNG.
        shadowOf(driver.app.contentResolver).registerInputStream(picture, ByteArrayInputStream(png(1800, 1200)))
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The image shows up in the editor text as the object replacement character U+FFFC.
        // Decoding, resizing and uploading can take time, so the wait allows up to 10000 ms.
        assertTrue(driver.pump(10000) { content.text.toString().contains("\uFFFC") })

        shadowOf(editor).clickMenuItem(R.id.menuDone)
        assertTrue(driver.pump(2000) { editor.isFinishing })
        val html = shadowOf(editor).resultIntent.getStringExtra("html_content")!!
        // The first `<img src="...">` in the returned HTML gives the uploaded file's URL.
        val imageUrl = Regex("<img src=\"([^\"]+)\"").find(html)!!.groupValues[1]
        assertTrue(html, html.contains("Before the photo."))
        assertTrue(imageUrl, imageUrl.startsWith(driver.server.baseUrl() + "media/files/"))
        val uploaded = ImageIO.read(URL(imageUrl))
        // The 1800x1200 picture is scaled to 1200 wide, and keeping its 3:2 ratio gives 1200 / 1.5
        // = 800 high.
        assertEquals(1200, uploaded.width)
        assertEquals(800, uploaded.height)

        returnToOpener()
        // The post screen puts the returned HTML into its WebView, so the last loaded data must
        // hold both the text and the image URL.
        val shown = shadowOf(post.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(shown, shown.contains(imageUrl) && shown.contains("Before the photo."))
        // The HTML is also written to the draft content preference.
        assertTrue(PreferenceImpl.getArticleContent(driver.app)!!.contains(imageUrl))
    }

    /**
     * Opens the first of ana's own articles, edits only its title, and checks that the hashtags
     * and content stay unchanged on the server and that the detail screen shows the new title.
     */
    @Test
    fun editOwnArticleFromDetailSavesWithPutAndDetailShowsChange() {
        val home = openProfileTab("ana@example.com")
        val mine = home.findViewById<RecyclerView>(R.id.rvArticles)
        assertTrue(driver.pump { (mine.adapter?.itemCount ?: 0) > 0 })
        rows(mine)[0].findViewById<View>(R.id.llOneImageContainer).performClick()
        val detail = driver.waitFor(ArticleDetailActivity::class.java)
        val id = detail.intent.getStringExtra(CommonConstant.ARTICLE_DETAIL)!!
        val before = driver.server.store().article(id)
        val original = before.title
        // The tags are copied into a fresh list, so the later comparison uses the values from
        // before the save even if the store updates this article in place.
        val tags = ArrayList(before.hashtags)
        val content = before.content
        assertTrue(driver.pump { driver.text(R.id.articleDetailTitle) == original })

        shadowOf(detail).clickMenuItem(R.id.articleMenu)
        driver.pump(500)
        // The article menu opens as a dialog fragment tagged "changeViewModeDialogFragment", and
        // its rows are read from `rvList`.
        val menu = (detail as FragmentActivity).supportFragmentManager.findFragmentByTag("changeViewModeDialogFragment") as DialogFragment
        val items = rows(menu.dialog!!.findViewById(R.id.rvList))
        val texts = items.map { it.findViewById<TextView>(R.id.tvViewMode).text.toString() }
        assertTrue("menu rows: $texts", texts.contains("Edit"))
        items[texts.indexOf("Edit")].findViewById<View>(R.id.itemViewModeContainer).performClick()
        val post = driver.waitFor(PostNewsActivity::class.java)
        assertEquals(id, post.intent.getStringExtra("article_id"))
        assertTrue(driver.pump { driver.text(R.id.edtTitle) == original })
        // The category field shows the category's name, looked up in the store from the id kept on
        // the article.
        assertEquals(driver.server.store().categories().first { it.id() == before.categoryId }.name(), driver.text(R.id.edtCategoryName))
        assertEquals(tags, rows(post.findViewById(R.id.rvHashTag)).map { it.findViewById<TextView>(R.id.tvHashTagName).text.toString() })

        driver.type(R.id.edtTitle, "Edited: $original")
        shadowOf(post).clickMenuItem(R.id.menuSubmit)
        assertTrue(driver.pump { post.isFinishing })
        val stored = driver.server.store().article(id)
        assertEquals("Edited: $original", stored.title)
        assertEquals(tags, stored.hashtags)
        assertEquals(content, stored.content)

        returnToOpener()
        assertTrue(driver.pump { driver.text(R.id.articleDetailTitle) == "Edited: $original" })
    }

    // ---- helpers ----

    private fun openProfileTab(email: String): HomeActivity {
        driver.signIn(email)
        driver.launch()
        val home = driver.waitFor(HomeActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navProfile
        driver.pump(1000)
        return home
    }

    /** The profile's "post news" button; the draft is restored 500 ms after the screen opens. */
    private fun openPostNews(home: HomeActivity): PostNewsActivity {
        home.findViewById<View>(R.id.btnPostNews).performClick()
        val post = driver.waitFor(PostNewsActivity::class.java)
        driver.pump(1000)
        return post
    }

    /**
     * Types the text into the editor screen, confirms it with the done menu item and returns the
     * editor's result to the post screen.
     */
    private fun writeInEditor(post: PostNewsActivity, text: String) {
        post.findViewById<View>(R.id.contentTv).performClick()
        val editor = driver.waitFor(EditArticleActivity::class.java)
        driver.type(R.id.edtContent, text)
        shadowOf(editor).clickMenuItem(R.id.menuDone)
        assertTrue(driver.pump(2000) { editor.isFinishing })
        returnToOpener()
    }

    /**
     * Setting the text and firing the IME "done" action is how a hashtag gets added.
     */
    private fun addHashtag(post: PostNewsActivity, tag: String) {
        val field = post.findViewById<EditText>(R.id.edtAddHashtag)
        field.setText(tag)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        driver.pump(200)
    }

    private fun chooseCategory(post: PostNewsActivity, name: String) {
        post.findViewById<View>(R.id.edtCategoryName).performClick()
        assertTrue(driver.pump { post.supportFragmentManager.findFragmentByTag("categoryNameDialog") != null })
        driver.pump(300)
        val picker = post.supportFragmentManager.findFragmentByTag("categoryNameDialog") as DialogFragment
        // The category row is found by its label in `tvGenderName`, and the click goes to the
        // row's `itemView` child if it has one, otherwise to the row itself.
        rows(picker.dialog!!.findViewById(R.id.rvList))
            .first { it.findViewById<TextView>(R.id.tvGenderName).text.toString() == name }
            .let { it.findViewById<View>(R.id.itemView) ?: it }.performClick()
        driver.pump(500)
    }

    private fun dialogView(activity: FragmentActivity, tag: String, id: Int): View =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.findViewById(id)

    /** The finished top activity hands its result to the one below, as the system would. */
    private fun returnToOpener() {
        val child = driver.current
        val parent = driver.controllers[driver.controllers.size - 2].get()
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        driver.controllers.removeAt(driver.controllers.size - 1).pause().stop().destroy()
        driver.pump(1000)
    }

    /**
     * Measuring and laying the list out at 1080x1920 makes the RecyclerView bind its rows.
     * Positions without a bound holder are dropped, so the result can be shorter than `itemCount`.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun color(id: Int) = ContextCompat.getColor(driver.app, id)

    /** The colour the submit item shows: grey while a field is missing. */
    private fun submitColor(post: PostNewsActivity): Int? {
        driver.pump(200)
        val view = post.findViewById<View>(R.id.menuSubmit)
        if (view is TextView) return view.currentTextColor
        val title = post.viewDataBinding?.toolbar?.menu?.findItem(R.id.menuSubmit)?.title as? Spanned ?: return null
        return title.getSpans(0, title.length, ForegroundColorSpan::class.java).lastOrNull()?.foregroundColor
    }

    /**
     * Reads the articles from the test server's store, keeping only those whose `authorId`
     * matches.
     */
    private fun articlesBy(userId: String) = driver.server.store().articles().filter { it.authorId == userId }

    /**
     * Encodes an all-black RGB image of the given size as PNG bytes.
     */
    private fun png(width: Int, height: Int): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out)
        return out.toByteArray()
    }
}
