/*
 * Declares one callback that hands over the newly chosen CountryItem.
 */
package com.melnevex.slothnews.interface_

import com.melnevex.slothnews.data.local.entity.CountryItem

interface OnChangeCountryListener {
    fun onChangeCountry(country: CountryItem)
}
