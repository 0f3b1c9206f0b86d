/*
 * Checks the comment flow under Robolectric: posting from the article detail screen, the comments
 * screen with its pages of comments and replies, replying to a chosen comment, and screens opened
 * from notifications. Data is seeded or added through the driver's server, and each check reads
 * both the store and the rows the screen has bound. The tall screen and the two Paint shadows keep
 * every row laid out and its comment text measurable.
 */
package com.melnevex.slothnews.article

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.AppDriver
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.ui.comment.activity.CommentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so that every comment row stays laid out and bound while the test reads it.
@Config(qualifiers = "w411dp-h3000dp", shadows = [TextMeasuringPaintShadow::class, TextMeasuringTextPaintShadow::class])
class CommentsTest {
    /**
     * A new driver per test, since JUnit makes a new instance for each test method; tearDown stops
     * it.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun commentFromTheArticleIsPostedCountedAndListed() {
        driver.signInUser()
        val screen = driver.openArticle("a-sports-1")
        // The seed holds one comment on a-sports-1, so posting one makes the count "2".
        assertEquals("1", screen.textOf(R.id.tvArticleDetailNumComment))

        driver.type(R.id.edtArticleDetailComment, "Well rowed!")
        driver.click(R.id.imvArticleDetailCommentSend)
        driver.pump { screen.textOf(R.id.tvArticleDetailNumComment) == "2" }
        val stored = driver.server.store().commentsOf("a-sports-1").last()
        // A null parentId marks a top-level comment, not a reply.
        assertEquals(listOf("u-reader", "Well rowed!", null), listOf(stored.authorId, stored.content, stored.parentId))
        assertEquals("2", screen.textOf(R.id.tvArticleDetailNumComment))
        // A successful send clears the input field.
        assertEquals("", screen.textOf(R.id.edtArticleDetailComment))

        driver.click(R.id.imvArticleDetailComment)
        val comments = driver.waitFor(CommentActivity::class.java)
        val list = comments.findViewById<RecyclerView>(R.id.recyclerView)
        val expected = listOf("What a finish! I was on the bridge watching.", "Well rowed!")
        // Oldest at the top: the seeded comment first, the new one last.
        driver.pump { commentTexts(list) == expected }
        assertEquals(expected, commentTexts(list))
        assertEquals(listOf("Riley Reader", "Riley Reader"), shown(list).map { it.findViewById<TextView>(R.id.titleTv).text.toString() })
        // The comments screen titles its action bar with the article's title.
        assertEquals(driver.server.store().article("a-sports-1").title, (comments as AppCompatActivity).supportActionBar!!.title)
    }

    @Test
    fun commentsScreenPagesCommentsAndRepliesPostsRepliesAndSkipsEmptyText() {
        // Chloe's question gets six answers from Ben, so it has more replies than one page too
        val question = driver.server.store().commentsOf("a-tech-1").first { it.content.startsWith("Is it bad") }
        // Another user posts six replies to the question through the server, Answer 1 to Answer 6,
        // before the reader opens the screen.
        repeat(6) {
            driver.asUser("ben@example.com", "POST", "article/api/users/u-ben/reply/comments/${question.id}",
                "{\"content\":\"Answer ${it + 1}\"}")
        }
        driver.signInUser()
        // openComments passes the title and status "1" as the detail screen does.
        val screen = driver.openComments("a-tech-1")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)

        // the five newest comments, oldest at the top, and a link to the older ones
        val newest = listOf("Is it bad to charge it right after coming inside?", "Clear and short, thanks.",
            "Would love a follow-up about heat as well.", "Sharing this with my family.",
            "My old phone used to switch off at ten percent in winter.")
        // a-tech-1 has six top-level comments; the first page holds the five newest, oldest first,
        // so the view-more link shows.
        driver.pump { commentTexts(list) == newest }
        assertEquals(newest, commentTexts(list))
        assertTrue(screen.findViewById<View>(R.id.tvViewmore).isShown)
        driver.click(R.id.tvViewmore)
        // The older comment goes in at the top, making six rows; with no page left the link hides.
        driver.pump { commentTexts(list).size == 6 && commentTexts(list).all { it.isNotEmpty() } }
        assertEquals(listOf("This explains my winter trip perfectly.") + newest, commentTexts(list))
        assertFalse(screen.findViewById<View>(R.id.tvViewmore).isShown)

        // the oldest comment shows its five newest replies, and the two older ones on demand
        assertEquals(listOf("Riley Reader Inside pocket trick works for me.", "Ana Torres I will try that next time.",
            "Ben Okafor A power bank in the same pocket helps too.", "Chloe Martin Good to know it comes back when warm.",
            "Riley Reader Does the same apply to laptops?"), replyTexts(shown(list)[0]))
        // The oldest comment has seven replies: the five newest show first, and the tap loads the
        // two older ones above them.
        moreReplies(shown(list)[0])
        driver.pump { replyTexts(shown(list)[0]).size == 7 }
        assertEquals(listOf("Ben Okafor Glad it helped!", "Chloe Martin Same thing happened to me on a ski lift."),
            replyTexts(shown(list)[0]).take(2))
        assertFalse(shown(list)[0].findViewById<View>(R.id.tvViewmore).isShown)
        // the question's own second page of replies
        assertEquals((2..6).map { "Ben Okafor Answer $it" }, replyTexts(shown(list)[1]))
        // The question's six answers show 2 to 6 first; the tap adds Answer 1 at the top.
        moreReplies(shown(list)[1])
        driver.pump { replyTexts(shown(list)[1]).size == 6 }
        assertEquals((1..6).map { "Ben Okafor Answer $it" }, replyTexts(shown(list)[1]))

        // reply to the question
        shown(list)[1].findViewById<View>(R.id.replyTv).performClick()
        // Tapping reply sets the target, labelled above the input with the question's author.
        driver.pump(300)
        assertTrue(screen.findViewById<View>(R.id.replyTo).isShown)
        assertEquals("Replying to Chloe Martin", screen.textOf(R.id.replyTo))
        driver.type(R.id.edtArticleDetailComment, "Thanks, everyone")
        driver.click(R.id.imvArticleDetailCommentSend)
        // The reply goes to the end of the question's replies and is stored with the question as
        // parent; the label then hides.
        driver.pump { replyTexts(shown(list)[1]).lastOrNull() == "Riley Reader Thanks, everyone" }
        assertEquals("Riley Reader Thanks, everyone", replyTexts(shown(list)[1]).last())
        val reply = driver.server.store().commentsOf("a-tech-1").last()
        assertEquals(listOf("u-reader", question.id, "Thanks, everyone"), listOf(reply.authorId, reply.parentId, reply.content))
        assertFalse(screen.findViewById<View>(R.id.replyTo).isShown)

        // a new comment goes to the end of the list
        waitThrottle()
        driver.type(R.id.edtArticleDetailComment, "Cold chargers are slow too")
        driver.click(R.id.imvArticleDetailCommentSend)
        driver.pump { commentTexts(list).lastOrNull() == "Cold chargers are slow too" }
        // Seven rows: the six comments plus this one, since the reply above sits inside its
        // parent's row.
        assertEquals(7, commentTexts(list).size)
        val comment = driver.server.store().commentsOf("a-tech-1").last()
        assertEquals(listOf("u-reader", null, "Cold chargers are slow too"), listOf(comment.authorId, comment.parentId, comment.content))

        // blank text is not sent
        val stored = driver.server.store().commentsOf("a-tech-1").size
        // Three spaces count as empty: the store keeps its size and no row is added.
        waitThrottle()
        driver.type(R.id.edtArticleDetailComment, "   ")
        driver.click(R.id.imvArticleDetailCommentSend)
        assertEquals(stored, driver.server.store().commentsOf("a-tech-1").size)
        assertEquals(7, commentTexts(list).size)
    }

    @Test
    fun openedFromNotificationsTheyAreMarkedReadAndRepliesWork() {
        // Another user's like and comment on the author's article give that author two
        // notifications, told apart by actionType 0 and 2.
        driver.asUser("chloe@example.com", "POST", "article/api/users/u-chloe/likes/articles/a-business-3")
        driver.asUser("chloe@example.com", "POST", "article/api/users/u-chloe/comments/articles/a-business-3",
            "{\"content\":\"Very useful for my first job.\"}")
        val notes = driver.server.store().notificationsOf("u-ben")
        val liked = notes.first { it.actionType == 0 }
        val commented = notes.first { it.actionType == 2 }
        driver.signInUser("ben@example.com")

        // the notifications list opens a like on the article, and a comment on the comments screen
        val detail = driver.openArticle(liked.entityId, "notificationId" to liked.id)
        assertEquals("A guide to reading your first payslip", detail.textOf(R.id.articleDetailTitle))
        // The screen must mark the notification it was opened for as read; the test waits for that
        // on the stored object itself.
        driver.pump { liked.isRead }
        assertTrue(liked.isRead)

        // Started without ARTICLE_STATUS, unlike openComments, and the comment input must still
        // show.
        val screen = driver.start(Intent(driver.app, CommentActivity::class.java)
            .putExtra(CommonConstant.ARTICLE_DETAIL, commented.entityId)
            .putExtra(CommonConstant.ARTICLE_NAME, commented.title)
            .putExtra("notificationId", commented.id))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Both conditions are awaited together, as either may come last.
        driver.pump { commentTexts(list) == listOf("Very useful for my first job.") && commented.isRead }
        assertTrue(commented.isRead)
        assertEquals(listOf("Very useful for my first job."), commentTexts(list))
        assertTrue(screen.findViewById<View>(R.id.commentLayout).isShown)

        shown(list)[0].findViewById<View>(R.id.replyTv).performClick()
        driver.pump(300)
        assertEquals("Replying to Chloe Martin", screen.textOf(R.id.replyTo))
        driver.type(R.id.edtArticleDetailComment, "Glad it helps!")
        driver.click(R.id.imvArticleDetailCommentSend)
        driver.pump { replyTexts(shown(list)[0]) == listOf("Ben Okafor Glad it helps!") }
        assertEquals(listOf("Ben Okafor Glad it helps!"), replyTexts(shown(list)[0]))
        val reply = driver.server.store().commentsOf("a-business-3").last()
        assertEquals(listOf("u-ben", "Glad it helps!"), listOf(reply.authorId, reply.content))
        // The reply's parent must be the article's first stored comment, the only one it had
        // before.
        assertEquals(commented.actionId.let { driver.server.store().commentsOf("a-business-3").first().id }, reply.parentId)
    }

    /** The rows as the screen has laid them out (laying them out only when it has not yet). */
    private fun shown(list: RecyclerView): List<View> =
        if (list.childCount == 0) rows(list)
        else (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }

    /**
     * Reads the comment text of each bound row, in adapter order.
     */
    private fun commentTexts(list: RecyclerView) = shown(list).map { it.findViewById<TextView>(R.id.commentTv).text.toString() }

    /**
     * Each comment row holds its own RecyclerView of replies, read through shown() like the outer
     * list.
     */
    private fun replyTexts(row: View) =
        shown(row.findViewById(R.id.replyRecycler)).map { it.findViewById<TextView>(R.id.repCommentTv).text.toString() }

    /**
     * The link itself must be VISIBLE before the tap, not merely shown.
     */
    private fun moreReplies(row: View) {
        assertTrue(row.findViewById<View>(R.id.tvViewmore).visibility == View.VISIBLE)
        row.findViewById<View>(R.id.tvViewmore).performClick()
    }
}

/** Opens the comments of an article as its detail screen does. */
fun AppDriver.openComments(articleId: String, status: String = "1") = start(Intent(app, CommentActivity::class.java)
    .putExtra(CommonConstant.ARTICLE_DETAIL, articleId)
    .putExtra(CommonConstant.ARTICLE_NAME, server.store().article(articleId).title)
    .putExtra(CommonConstant.ARTICLE_STATUS, status))
