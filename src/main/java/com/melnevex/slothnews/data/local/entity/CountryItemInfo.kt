/*
 * Wraps a single country name in a Serializable value with data-class equality.
 */
package com.melnevex.slothnews.data.local.entity

import java.io.Serializable

data class CountryItemInfo(
    val name: String
) : Serializable
