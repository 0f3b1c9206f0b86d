/*
 * Shows or hides the soft keyboard for a view through InputMethodManager. The extension forms
 * delegate to the plain ones.
 */
package com.melnevex.slothnews.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SystemUtil {

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The view takes the focus first, because the keyboard types into the focused view.
     */
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * JvmName keeps each extension apart from the plain method, which has the same JVM signature.
     */
    @JvmName("hideKeyboardExt")
    fun View.hideKeyboard() = hideKeyboard(this)

    @JvmName("showKeyboardExt")
    fun View.showKeyboard() = showKeyboard(this)
}
