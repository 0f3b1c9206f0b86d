/*
 * Measures an image view so its height follows the offered width and its drawable's aspect ratio;
 * with no drawable it measures like a plain image view.
 */
package com.melnevex.slothnews.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ArticleImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // With no drawable there is no ratio, so the default measuring runs instead.
        val drawable = this.drawable ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A width of 1080 with a 400×300 drawable gives 1080*300/400 = 810; integer math drops any
        // fraction.
        val height = width * drawable.intrinsicHeight / drawable.intrinsicWidth
        setMeasuredDimension(width, height)
    }
}
