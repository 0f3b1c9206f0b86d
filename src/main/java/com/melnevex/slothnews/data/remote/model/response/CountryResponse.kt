/*
 * Reads the JSON country array into a list of local CountryItem entities.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.local.entity.CountryItem

class CountryResponse(
    @SerializedName("country")
    val countries: List<CountryItem>
)
