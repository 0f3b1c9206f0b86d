/*
 * Date and time pattern strings for formatters. PATTERN_FROM_SERVER adds milliseconds and a
 * numeric zone offset to the basic timestamp pattern.
 */
package com.melnevex.slothnews.constants

object DateTimeConstant {

    const val PATTERN_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    const val PATTERN_YEAR_MONTH_DAY = "yyyy-MM-dd"

    const val PATTERN_DISPLAY_PRODUCT = "yyyy-MM-dd HH-mm-ss"

    const val PATTERN_FROM_SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    const val PATTERN_FTP = "yyyyMMdd_HHmm_ssss"

}
