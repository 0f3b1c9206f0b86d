/*
 * Pairs an icon and description resource id with a mutable grant flag that starts false;
 * Parcelable via @Parcelize.
 */
package com.melnevex.slothnews.data.local.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PermissionRequestInfo(
        val resIcon: Int,
        val resDescription: Int,
        var isGranted: Boolean = false
) : Parcelable
