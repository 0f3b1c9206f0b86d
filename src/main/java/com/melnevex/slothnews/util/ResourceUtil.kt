/*
 * Loads a drawable and tints it with a color resource using SRC_IN, which keeps the drawable's
 * alpha shape and fills it with that color.
 */
package com.melnevex.slothnews.util

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ResourceUtil {

    fun getColorFilteredDrawable(context: Context, resDrawable: Int, resColor: Int): Drawable {
        // mutate() gives this drawable its own state, so tinting does not change other drawables
        // loaded from the same resource; !! throws if the id yields null.
        val locationOnScreenIcon = ContextCompat.getDrawable(context, resDrawable)!!.mutate()
        locationOnScreenIcon.setColorFilter(ContextCompat.getColor(context, resColor), PorterDuff.Mode.SRC_IN)

        return locationOnScreenIcon
    }
}
