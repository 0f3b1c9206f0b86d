/*
 * Wraps a single gender name as a Parcelable, with parcel code generated by @Parcelize.
 */
package com.melnevex.slothnews.data.local.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GenderItemInfo(
        val name: String
) : Parcelable
