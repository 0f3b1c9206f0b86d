/*
 * Gson model that maps the single "country" JSON array to a list of CountryItem.
 */
package com.melnevex.slothnews.data.local.entity

import com.google.gson.annotations.SerializedName

class Country(
    @SerializedName("country")
    val country: List<CountryItem>
)
