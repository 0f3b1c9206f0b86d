/*
 * Wraps view clicks in an RxBinding stream so that rapid taps are throttled before they reach the
 * caller's callback.
 */
package com.melnevex.slothnews.util

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class ButtonUtil {

    companion object {
        fun handleClickListener(view: View, onClick: (View) -> Unit) = view.handleClickListener(onClick)

        /**
         * Only the first click in each 600 ms window reaches onClick, and later clicks in that
         * window are dropped.
         */
        @JvmName("handleClickListenerExt")
        fun View.handleClickListener(onClick: (View) -> Unit) {
            //throttle rx click
            RxView.clicks(this)
                    .throttleFirst(600L, TimeUnit.MILLISECONDS)
                    .subscribe { onClick(this) }
        }
    }

}
