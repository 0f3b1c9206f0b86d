/*
 * Receives a chosen report entry as a numeric type with its text.
 */
package com.melnevex.slothnews.ui.articledetail.dialog

interface ReportCallback {
    fun onChooseReportItem(type: Int, content: String)
}
