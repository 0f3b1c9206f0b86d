package com.melnevex.slothnews

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.melnevex.slothnews.data.preference.PreferenceImpl
import stubserver.StubServer
import stubserver.TokenPair
import java.time.Duration

/** The ranges that the adapter reports as inserted from now on, each as start to count. */
fun RecyclerView.Adapter<*>.insertedRanges(): List<Pair<Int, Int>> = mutableListOf<Pair<Int, Int>>().also { ranges ->
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { ranges += positionStart to itemCount }
    })
}

/**
 * Drives the app as its host and its user would: starts the backend stand-in, launches the
 * launcher activity from the manifest, answers the permission request by granting it, lets the
 * main looper and the network run, and follows each activity that the app starts.
 */
class AppDriver(val server: StubServer = StubServer.start(0)) {
    val app = RuntimeEnvironment.getApplication() as NewsApplication
    val controllers = mutableListOf<ActivityController<out Activity>>()
    val current: Activity get() = controllers.last().get()

    init {
        System.setProperty("slothnews.api.url", server.baseUrl())
        // androidx FileProvider keeps the roots it has read in a static map, but each test has its
        // own files folder: an earlier test's roots must not answer for this one.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The activity that the manifest marks MAIN / LAUNCHER, started as the launcher does. */
    fun launch(): Activity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return start(Intent(main).setClassName(info.packageName, info.name))
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        grantRequestedPermissions(controller.get())
        return controller.get()
    }

    /** Grants what the activity asked for, as a user tapping "Allow" would. */
    fun grantRequestedPermissions(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** Runs the main looper, with time moving on, until [done] or the timeout. */
    fun pump(timeoutMs: Long = 8000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            followStartedActivity()
            Thread.sleep(10)
        }
        return done()
    }

    /**
     * Waits for an activity of the given class to be started and shown. The splash alone holds for
     * 3 s of wall-clock time, so a busy machine needs more than 8 s to get past it.
     */
    fun <T : Activity> waitFor(type: Class<T>, timeoutMs: Long = 15000): T {
        check(pump(timeoutMs) { type.isInstance(current) }) { "${type.simpleName} not reached; at ${screen()}" }
        return type.cast(current)!!
    }

    /** The fragment that the current screen's fragment manager holds under [tag], if any. */
    fun fragment(tag: String): Fragment? = (current as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

    /** Recreates the current screen, as a rotation does, then lets the app run. */
    fun recreate() {
        controllers.last().recreate()
        pump(500)
    }

    /** Starts the activity that the current one asked for, if any. */
    fun followStartedActivity(): Activity? {
        val next = shadowOf(current).nextStartedActivity ?: return null
        if (next.component == null || next.component!!.packageName != app.packageName) return null
        return start(next)
    }

    /** Stores a seeded user's session on the device, as a past login would have left it. */
    fun signIn(email: String = "reader@example.com"): TokenPair {
        val tokens = StubServer.loginAs(email)
        PreferenceImpl.saveAccessToken(tokens.accessToken, tokens.refreshToken, tokens.expiresIn, tokens.refreshExpiresIn, app)
        return tokens
    }

    /** Taps the view with this id on the current screen, then lets the app run. */
    fun click(id: Int, settleMs: Long = 1500) {
        val view = current.findViewById<View>(id) ?: error("no view ${app.resources.getResourceEntryName(id)} on ${screen()}")
        view.performClick()
        pump(settleMs)
    }

    /** Types into the text field with this id, as the keyboard would. */
    fun type(id: Int, text: String) {
        current.findViewById<TextView>(id).text = text
        pump(200)
    }

    fun text(id: Int): String = current.findViewById<TextView>(id).text.toString()

    /** The list's row at [pos], scrolled into view. */
    fun row(list: RecyclerView, pos: Int): View {
        list.scrollToPosition(pos)
        pump(2000) { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Pulls a SwipeRefreshLayout down, as a user's swipe ends: spinner on, then its listener. */
    fun pull(layout: SwipeRefreshLayout) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        layout.isRefreshing = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The text of the app's latest toast (its custom toast layout). */
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.messageTv)?.text?.toString()

    /** The activity and the texts that a user sees on it. */
    fun screen(activity: Activity = current): String =
        activity.javaClass.simpleName + ": " + visibleTexts(activity.window.decorView).joinToString(" | ")

    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleTexts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** A call to the server from another device, with this access token if any: its status and its answer. */
    fun call(method: String, path: String, token: String? = null, json: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(server.baseUrl() + path)
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return it.code to it.body!!.string() }
    }

    /** What another user does from their own device: a call to the server with their session. */
    fun asUser(email: String, method: String, path: String, json: String? = "{}"): String {
        val (code, answer) = call(method, path, StubServer.loginAs(email).accessToken, json)
        check(code == 200) { "$method $path -> $code" }
        return answer
    }

    /** Stops the server, and Koin, which the next test's application starts again. */
    fun stop() {
        server.stop()
        stopKoin()
    }
}
