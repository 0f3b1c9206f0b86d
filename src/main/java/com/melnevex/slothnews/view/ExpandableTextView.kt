/*
 * Shows text cut to a set number of lines, ending in a tappable coloured "more" label, and swaps
 * to the full text with a "less" label when that label is tapped. makeExpandable stores the text
 * and line limit, then gets a line count from ViewUtil. If the text fits, it is set as plain text;
 * if not, link handling is turned on and showLess is called. showLess and showMore each build a
 * spannable whose trailing label carries a ClickableSpan that calls the other, so the two
 * alternate over the shared mFullText and mMaxLines.
 */
package com.melnevex.slothnews.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.melnevex.slothnews.R
import com.melnevex.slothnews.util.ViewUtil

class ExpandableTextView : AppCompatTextView {

    /**
     * Loaded from string resources in initViews, which every constructor calls, so they are set
     * before either label is appended.
     */
    private lateinit var MORE: String
    private lateinit var LESS: String
    /**
     * Both showLess and showMore build their text from this with `!!`, so it must be set by the
     * XML attribute or makeExpandable before either runs.
     */
    private var mFullText: String? = null

    private val TAG = "ExpandableTextView"
    private val ELLIPSIZE = "..."
    private val SPACE = " "
    /**
     * Stays 5 unless the XML attribute or makeExpandable overrides it.
     */
    private var mMaxLines = 5

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        MORE = context.getString(R.string.see_more)
        LESS = context.getString(R.string.see_less)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)

            // Styleable entries are read by index: 0 is the line limit (default 5), 1 is the text
            // to make expandable.
            mMaxLines = a.getInt(0, 5)
            mFullText = a.getString(1)
            if (mFullText != null) {
                makeExpandable(mFullText!!, mMaxLines)
            }
        }
    }

    private fun showLess() {
        // Character offset just past the last allowed line of the current layout; with mMaxLines 5
        // this reads line index 4.
        val endOfLastLine = layout.getLineEnd(mMaxLines - 1)

        // Only truncates when the text runs past that line; otherwise the current text is left
        // alone.
        if (endOfLastLine < mFullText!!.length) {
            // Trims back so "...", a space and MORE fit at the end of the last line: with
            // endOfLastLine 200 and an 8-character MORE, 200 - (3 + 1 + 8) keeps 188 characters.
            var shownLength =
                endOfLastLine - (ELLIPSIZE.length + 1 + MORE.length) // 1 is for space

            if (shownLength <= 0) {
                // For the cases in which no. of lines are given as 0.
                shownLength = endOfLastLine
            }
            val lessText = mFullText!!.substring(0, shownLength) + ELLIPSIZE + SPACE + MORE

            val builder = SpannableStringBuilder(lessText)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showMore()
                }
            }, lessText.length - MORE.length, lessText.length, 0)
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            builder.setSpan(colorSpan, lessText.length - MORE.length, lessText.length, 0)
            // SPANNABLE keeps the click and colour spans attached to the text.
            setText(builder, TextView.BufferType.SPANNABLE)
        }
    }

    private fun showMore() {
        // Full text with the LESS label appended; its span range is measured from the builder's
        // end.
        val moreText = mFullText + SPACE + LESS
        val builder = SpannableStringBuilder(moreText)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showLess()
            }
        }, builder.length - LESS.length, builder.length, 0)

        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        builder.setSpan(colorSpan, builder.length - LESS.length, builder.length, 0)
        setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Reuses whatever text is already set as the full text.
     */
    fun makeExpandable(maxLines: Int) {
        makeExpandable(text.toString(), maxLines)
    }

    fun makeExpandable(fullText: String, maxLines: Int) {
        mFullText = fullText
        mMaxLines = maxLines
        viewTreeObserver
        ViewUtil.getTextLineCount(this, mFullText!!) { lineCount ->
            if (lineCount <= maxLines) {
                // The text fits within the limit, so it is shown plainly with no label.
                setText(mFullText)
            } else {
                // Without LinkMovementMethod, taps would not reach the ClickableSpans; it is set
                // once here and stays in place for the toggles in both directions.
                movementMethod = LinkMovementMethod.getInstance()
                showLess()
            }
        }

    }

    /**
     * Alias that routes plain text plus a line limit through makeExpandable.
     */
    fun setText(data: String, maxLines: Int) {
        makeExpandable(data, maxLines)
    }
}
