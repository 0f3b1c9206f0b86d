/*
 * Routes every link tapped inside the article WebView. A link qualifies for search when its host
 * contains the given domain and it has a non-empty value for the given query parameter; such links
 * open the search screen with that value as the keyword. Every other link goes to an external
 * viewer. The request-based and string-based overrides apply the same routing and return true on
 * every path, so the WebView never navigates by itself. The activity re-injects its CSS on commit
 * and on finish, and the read view fades in once loading reports full progress.
 */
package com.melnevex.slothnews.ui.articledetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.melnevex.slothnews.ui.search.activity.SearchActivity
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil

import timber.log.Timber

class ReaderWebViewClient(
    private val activity: ArticleDetailActivity,
    private val domain: String,
    private val queryParam: String,
    private val content: String,
    private val mimeType: String
) : WebViewClient() {

    private fun navSearch(hashTag: String?) {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("EXTRA_DEFAULT_KEYWORD", hashTag)
        activity.startActivity(intent)
    }

    private fun openActionView(url: String) {

        Timber.d("=== openActionView : $url")
        val action = Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("file://", "http://")))
        try {
            activity.startActivity(action)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No activity to handle $url")
        }
    }


    override fun onPageCommitVisible(view: WebView?, url: String?) {
        activity.injectCss(view)
        super.onPageCommitVisible(view, url)

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.injectCss(view)
        // The read view fades in only when the WebView reports progress 100; at any lower value it
        // stays as it was.
        if (activity.viewDataBinding?.tvArticleDetailReadView?.progress == 100) {
            activity.viewDataBinding?.tvArticleDetailReadView?.run {
                ViewUtil.smoothShow(this)
            }
        }
        super.onPageFinished(view, url)
    }


    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val authority = request.url?.authority
        // The match uses contains, not equality, so a domain of example.com also matches
        // news.example.com.
        if (request.url != null && authority != null && authority.contains(domain)) {
            val query: String? = request.url!!.getQueryParameter(queryParam)
            if (!StringUtil.isNullOrEmpty(query)) {
                navSearch(query)
                return true
            }
        }
        // Reached both by links on other hosts and by matching links whose query value is empty.
        openActionView(request.url.toString())
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            val uriUrl = Uri.parse(url)
            val authority = uriUrl.authority
            if (authority != null && authority.contains(domain)) {
                val query: String? = uriUrl.getQueryParameter(queryParam)
                if (!StringUtil.isNullOrEmpty(query)) {
                    navSearch(query)
                    return true
                }
            }
            openActionView(url)
        }
        return true
    }
}
