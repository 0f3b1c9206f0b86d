/*
 * Shows messages as toasts: either a plain short system toast posted to the main thread, or a
 * styled long toast pinned to the top edge. The styled toasts carry an icon, a text color and a
 * background that mark them as success, warning or error. The three styled builders in the
 * companion share one layout and differ only in those three resources, and they are static, so
 * callers need no instance.
 */
package com.melnevex.slothnews.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.melnevex.slothnews.R

class ToastHelper {

    /**
     * Posting to the main looper lets this be called from any thread; the toast appears only when
     * the main thread runs the posted block, after this method has returned.
     */
    fun showToast(context: Context?, msg: String?) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }

    companion object {

        /**
         * Unlike showToast, this builds and shows the toast on the calling thread.
         */
        @JvmStatic
        fun success(context: Context, msg: String) {
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_LONG
            // TOP combined with FILL_HORIZONTAL places the toast at the top and stretches it
            // across the screen width, with no offset.
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
            // Inflated with no parent, so the layout params declared on the layout's root are not
            // applied; the toast hosts the view itself.
            val view =
                LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null, false)
            view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_success)
            val messageTv = view.findViewById<TextView>(R.id.messageTv)
            messageTv.text = msg
            view.findViewById<TextView>(R.id.messageTv)
                .setTextColor(ContextCompat.getColor(context, R.color.color_white))
            view.findViewById<LinearLayout>(R.id.mainLayout)
                .setBackgroundResource(R.drawable.custom_toast_success_border)
            toast.view = view
            toast.show()
        }

        @JvmStatic
        fun warning(context: Context, msg: String) {
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
            val view =
                LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null, false)
            // Same steps as success, but with the warning icon, black text and the warning
            // background.
            view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_warning)
            val messageTv = view.findViewById<TextView>(R.id.messageTv)
            messageTv.text = msg
            view.findViewById<TextView>(R.id.messageTv)
                .setTextColor(ContextCompat.getColor(context, R.color.color_black))
            view.findViewById<LinearLayout>(R.id.mainLayout)
                .setBackgroundResource(R.drawable.custom_toast_warning_border)
            toast.view = view
            toast.show()
        }

        @JvmStatic
        fun error(context: Context, msg: String) {
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
            val view =
                LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null, false)
            // Error variant: error icon, white text and the error background.
            view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_error)
                val messageTv = view.findViewById<TextView>(R.id.messageTv)

            messageTv.text = msg
            view.findViewById<TextView>(R.id.messageTv)
                .setTextColor(ContextCompat.getColor(context,R.color.color_white))
            view.findViewById<LinearLayout>(R.id.mainLayout)
                .setBackgroundResource(R.drawable.custom_toast_error_border)
            toast.view = view
            toast.show()
        }
    }
}
