/*
 * Unescapes HTML that arrives with Java string escapes and renders it in the given WebView, with
 * relative links resolved against the app's asset folder.
 */
package com.melnevex.slothnews.ui.articledetail

import android.webkit.WebView

import org.apache.commons.text.StringEscapeUtils

class ReaderHtmlLoader(
    private val webView: WebView,
    private val activity: ArticleDetailActivity,
    private val domain: String,
    private val queryParam: String,
    private val content: String,
    private val mimeType: String
) :
    (String) -> Unit {
    override fun invoke(html: String) {
        // Turns escape sequences such as \n or \" back into the literal characters before
        // rendering.
        val unescapedHtml = StringEscapeUtils.unescapeJava(html)
        webView.loadDataWithBaseURL(
            "file:///android_asset",
            unescapedHtml,
            mimeType,
            "UTF-8",
            null
        )
    }
}
