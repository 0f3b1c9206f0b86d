/*
 * Declares one callback that reports a country click by its position.
 */
package com.melnevex.slothnews.interface_

interface CountryClickCallbacks {
    fun onCountryClick(position: Int)
}
