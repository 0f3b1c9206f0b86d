package com.melnevex.slothnews.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells a listener when the soft keyboard opens or closes, judged from how much of the window the
 * visible frame leaves uncovered.
 */
class KeyboardManager(private val activity: Activity) {

    interface OnKeyboardListener {
        fun onKeyboardVisible()
        fun onKeyboardHidden()
    }

    private var observedView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var isKeyboardVisible = false

    /**
     * Watches the given view, or the activity's content when it is null. A listener registered
     * before is replaced.
     */
    fun registerKeyboardListener(listener: OnKeyboardListener, view: View?) {
        unregisterKeyboardListener()
        val rootView = view ?: activity.findViewById<View>(android.R.id.content)
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            val windowHeight = rootView.rootView.height
            // A keyboard covers more than the given share of the window; bars cover less.
            val isVisible = windowHeight - visibleFrame.bottom > windowHeight * KEYBOARD_MIN_RATIO
            if (isVisible != isKeyboardVisible) {
                isKeyboardVisible = isVisible
                if (isVisible) listener.onKeyboardVisible() else listener.onKeyboardHidden()
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        observedView = rootView
        layoutListener = globalLayoutListener
    }

    fun unregisterKeyboardListener() {
        layoutListener?.let { observedView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        observedView = null
        layoutListener = null
    }

    companion object {
        private const val KEYBOARD_MIN_RATIO = 0.15
    }
}
