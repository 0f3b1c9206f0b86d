/*
 * Helpers for views: keyboard and focus control, screen size, Glide image loading, empty-state
 * toggling and a fade-in. getTextLineCount is the one asynchronous helper. It precomputes the text
 * on a background coroutine, keeps the latest requested text per TextView in a weak map, and drops
 * results that a newer request has overtaken.
 */
package com.melnevex.slothnews.util

import android.app.Activity
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.res.Resources
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melnevex.slothnews.R

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

object ViewUtil {

    /**
     * Registers this one watcher on every given EditText, so a single callback sees edits from all
     * of them.
     */
    fun TextWatcher.addEditTexts(vararg editTexts: EditText) {

        editTexts.forEach {
            it.addTextChangedListener(this)
        }

    }

    /**
     * Only hides the soft keyboard of the focused view; focus itself is left alone, and nothing
     * happens when no view has focus.
     */
    fun clearFocusEditText(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Uses the given view's window token, so it works even when the activity reports no focused
     * view.
     */
    fun clearFocusEditText(context: Context, view: View) {
        (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * Clears focus but leaves the keyboard as it is.
     */
    fun clearFocusForEditText(vararg editTexts: EditText) {
        editTexts.forEach {
            it.clearFocus()
        }
    }

    /**
     * Reads system resources, so no Context is needed; the value is in pixels.
     */
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /** The text last asked for per view, so that an older answer arriving later is dropped. */
    private val requestedTexts = java.util.WeakHashMap<TextView, String>()

    // Precomputes the text off the main thread, then applies it and reports the line count on the main thread.
    fun getTextLineCount(textView: TextView, text: String, lineCount: (Int) -> Unit): Unit = with(textView) {
        // Recorded before launching, so a later call for the same view replaces it and makes this
        // call's result stale.
        requestedTexts[this] = text
        val params = TextViewCompat.getTextMetricsParams(this)
        // The pending coroutines hold only a weak reference, so they do not keep a discarded view
        // alive; if the view is collected, the result is dropped.
        val weakTextview = WeakReference(this)
        GlobalScope.launch {
            val precomputedText = PrecomputedTextCompat.create(text, params)
            // Example: calls with text A and then B, made before A finishes; A's result finds B in
            // the map and is discarded, so lineCount fires once, for B. The check is by identity,
            // so a newer but equal string also discards it.
            GlobalScope.launch(Dispatchers.Main) {
                // A recycled row may have been given another text since; only the latest one is shown.
                weakTextview.get()?.takeIf { requestedTexts[it] === text }?.let { textView ->
                    TextViewCompat.setPrecomputedText(textView, precomputedText)
                    lineCount(textView.lineCount)
                }

            }
        }
    }

    fun hideSoftKeyBoard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Uses errorDrawable both while loading and on failure; a null mediaUrl starts no load,
     * leaving the view's current image.
     */
    fun loadArticleImage(imageView: ImageView, mediaUrl: Any?, errorDrawable: Int): Unit = with(imageView) {
        val options = RequestOptions()
            .placeholder(errorDrawable)
            .error(errorDrawable)

        mediaUrl?.let {
            Timber.d("=== article url : $mediaUrl")
            Glide.with(this.context)
                .applyDefaultRequestOptions(options)
                .load(mediaUrl)
                .centerCrop()
                .into(this)
        }

    }

    /**
     * A null url loads the placeholder drawable directly, so the view shows the placeholder rather
     * than an older image.
     */
    fun loadImage(imageView: ImageView, url: Any?, isCircle: Boolean, placeHolder: Int): Unit = with(imageView) {
        val options = RequestOptions()
        if (isCircle) {
            options.circleCrop()
            options.transform(RoundedCorners(300))
        }
        options
            .placeholder(placeHolder)
            .error(placeHolder)

            url?.let {
            if (Glide.with(this.context)
                    .setDefaultRequestOptions(options)
                    .load(url)
                    .into(this) == null) {
                Glide.with(this.context)
                    .setDefaultRequestOptions(options)
                    .load(ContextCompat.getDrawable(this.context, placeHolder))
                    .into(this)
            }
        } ?: run {
            Glide.with(imageView.context)
                .setDefaultRequestOptions(options)
                .load(ContextCompat.getDrawable(imageView.context, placeHolder))
                .into(imageView)
        }
    }

    /**
     * The cast throws ClassCastException when view is not an ImageView.
     */
    fun loadImage(view: View, url: Any?, isCircle: Boolean, errorDraw: Int) = loadImage(view as ImageView, url, isCircle, errorDraw)

    /**
     * view must contain a TextView with id tvNoData; the keyword is filled into the no-data string
     * resource.
     */
    fun showNoSearchData(view: View, keyword: String, dataView: View): Unit = with(view) {

        dataView.isVisible = false
        this.isVisible = true
        val noDataTv = this.findViewById<TextView>(R.id.tvNoData)
        noDataTv.text = resources.getString(R.string.txt_search_no_data, keyword)

    }

    /**
     * Reverses showNoSearchData.
     */
    fun showDataAvailable(view: View, dataView: View): Unit = with(view) {
        dataView.isVisible = true
        this.isVisible = false
    }

    fun showSoftKeyBoard(activity: Activity) {
        // Shows the keyboard only while some view has focus.
        activity.currentFocus?.let { view ->
            (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                view,
                InputMethodManager.SHOW_FORCED
            )
        }
    }

    /**
     * Alpha is reset to 0 first, so the 300 ms fade runs even for a view that is already visible;
     * clearing the listener drops one left on the view's animator by an earlier animation.
     */
    fun smoothShow(view: View): Unit = with(view) {
        this.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
        }
    }

}
