/*
 * Converts between date strings, Date objects and epoch milliseconds with SimpleDateFormat, and
 * builds short relative-age labels such as "2h". getRelationTime relies on gettingMiliSeconds to
 * parse its UTC input, then sorts the elapsed time into a unit. The first two conversions also
 * reset the process-wide default locale as a side effect.
 */
package com.melnevex.slothnews.util

import com.melnevex.slothnews.constants.CommonConstant
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

object DateTimeUtil {
    const val AVERAGE_MONTH_IN_MILLIS = (1000L * 60 * 60 * 24 * 30)

    /**
     * Sets the JVM default locale to the Thai constant when it already equals it, and to the US
     * constant otherwise. SimpleDateFormat(format) then picks up that default, and parsing reads
     * the text as UTC.
     */
    fun timestampToDate(date: String, format: String): Date? {
        val currentLocale = Locale.getDefault()
        if (currentLocale == CommonConstant.LOCALE_TH)
            Locale.setDefault(CommonConstant.LOCALE_TH)
        else
            Locale.setDefault(CommonConstant.LOCALE_US)
        val tz = TimeZone.getTimeZone("UTC")
        val sdf = SimpleDateFormat(format)
        sdf.timeZone = tz
        return sdf.parse(date)
    }

    /**
     * Uses the same locale reset as timestampToDate, then formats the Date in UTC rather than the
     * device zone.
     */
    fun dateToTimestamp(date: Date, format: String): String {
        val currentLocale = Locale.getDefault()
        if (currentLocale == CommonConstant.LOCALE_TH)
            Locale.setDefault(CommonConstant.LOCALE_TH)
        else
            Locale.setDefault(CommonConstant.LOCALE_US)
        val tz = TimeZone.getTimeZone("UTC")
        val sdf = SimpleDateFormat(format)
        sdf.timeZone = tz
        return sdf.format(date)
    }

    /**
     * Keeps the count at least 1, since negatives and values that round to 0 give 1. For example,
     * 0.3 becomes 1 and 2.6 becomes 3.
     */
    private fun getPositiveCeilNumber(d: Double): Int {
        return if (d < 0 || d.roundToInt() == 0) 1 else d.roundToInt()
    }

    /**
     * Units are checked from largest to smallest, and a year counts as 364 days. Example: 90
     * minutes elapsed is 5,400,000 ms, which passes the hour check; 1.5 rounds to 2, giving "2h".
     * If parsing fails, the timestamp counts as 0, so the label shows a large year count.
     */
    fun getRelationTime(date: String): String? {
        val total_seconds = Date().time - gettingMiliSeconds(date)
        val timestamp = DecimalFormat("###").let { decimalFormat ->
            return@let when {
                total_seconds >= (3600 * 24 * 364 * 1000L) -> {
                    decimalFormat.format(getPositiveCeilNumber((total_seconds / (3600 * 24 * 364 * 1000L).toDouble()))) + "y"
                }
                total_seconds >= (3600 * 24 * 7 * 1000L) -> {
                    decimalFormat.format(getPositiveCeilNumber((total_seconds / (3600 * 24 * 7 * 1000L).toDouble()))) + "w"
                }
                total_seconds >= (3600 * 24 * 1000L) -> {
                    decimalFormat.format(getPositiveCeilNumber((total_seconds / (3600 * 24 * 1000L).toDouble()))) + "d"
                }
                total_seconds >= (3600 * 1000L) -> {
                    decimalFormat.format(getPositiveCeilNumber((total_seconds / (3600 * 1000L).toDouble()))) + "h"
                }
                else -> {
                    // Under an hour the label is in minutes, and anything under a minute still
                    // shows "1m".
                    decimalFormat.format(getPositiveCeilNumber((total_seconds / (60 * 1000L).toDouble()))) + "m"
                }
            }
        }
        return timestamp
    }

    /**
     * Expects literal T and Z with milliseconds and reads the text as UTC. On ParseException it
     * prints the stack trace and returns 0.
     */
    fun gettingMiliSeconds(date: String?): Long {
        var time = 0L
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        try {
            val mDate = formatter.parse(date)
            time = mDate.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return time
    }

    /**
     * Format timestamp to string again with pattern and locale
     * @param dateTimeTimestamp EPOCH timestamp milliseconds
     * @param dateTimePattern show pattern
     * @param locale pass by default
     */
    fun formatDateTime(
        dateTimeTimestamp: Long,
        dateTimePattern: String,
        locale: Locale = Locale.getDefault()
    ): String {
        // No time zone is set here, so the device's default zone applies, unlike dateToTimestamp.
        return SimpleDateFormat(dateTimePattern, locale).let {
            it.format(Date(dateTimeTimestamp))
        }
    }

    /**
     * Parse Date string with pattern and locale to EPOCH milliseconds
     * @param dateTimeString
     * @param dateTimePattern pattern of datetime string parameter
     * @param locale pass by default
     */
    @Throws(ParseException::class)
    fun parseDateTime(
        dateTimeString: String,
        dateTimePattern: String,
        locale: Locale = Locale.getDefault()
    ): Long {
        // Uses the default time zone. Text that does not match the pattern raises ParseException
        // to the caller.
        return SimpleDateFormat(dateTimePattern, locale).let {
            val datetime = it.parse(dateTimeString)
            datetime.time // parsed milliseconds
        }
    }

}
