/*
 * Observable Float holder for data binding, seeded with the initial size.
 */
package com.melnevex.slothnews.view

import androidx.databinding.ObservableField

class TextScale(size: Float) : ObservableField<Float>() {
    init {
        this.set(size)
    }
}
