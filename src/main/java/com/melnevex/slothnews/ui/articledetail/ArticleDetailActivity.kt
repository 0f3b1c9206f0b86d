/*
 * Loads one article by the id passed in the launch extras and shows it in one of two modes: a
 * reader view with the article HTML plus hashtag links, or a live web view of the article's
 * original link. From this screen the user can also comment, like, share, report, edit or delete
 * the article. The view model fetches and holds the article. Its action stream goes to
 * ArticleDetailObserver, and its error state opens a dialog whose text comes from the error code.
 * The toolbar toggle and the change-view-mode dialog both switch mode: each saves the choice per
 * resourceId in preferences, flips the view model's read-view flag and swaps the dialog's item
 * list. Returns from the edit and comment screens re-fetch the article.
 */
package com.melnevex.slothnews.ui.articledetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.articledetail.ArticleDetailResponse
import com.melnevex.slothnews.data.remote.model.response.articledetail.ChangeViewModeItem
import com.melnevex.slothnews.data.remote.model.response.articledetail.ShareContentItem
import com.melnevex.slothnews.databinding.ActivityArticleDetailBinding
import com.melnevex.slothnews.ui.articledetail.adapter.OnChangeViewModeListener
import com.melnevex.slothnews.ui.articledetail.adapter.ShareDialogCallback
import com.melnevex.slothnews.ui.articledetail.dialog.ChangeViewModeDialogFragment
import com.melnevex.slothnews.ui.articledetail.dialog.ReportCallback
import com.melnevex.slothnews.ui.articledetail.dialog.ShareDialogFragment
import com.melnevex.slothnews.ui.comment.activity.CommentActivity
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.postnews.PostNewsActivity
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.SystemUtil
import com.melnevex.slothnews.util.ToastHelper
import com.melnevex.slothnews.util.ViewUtil
import com.melnevex.slothnews.view.InformationDialogFragment

import java.io.InputStream
import java.nio.charset.StandardCharsets

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Implements both dialog callbacks, so ShareDialogFragment and ChangeViewModeDialogFragment report
 * the picked item back through onShareContentItemClick and onChangeViewMode.
 */
class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding, ArticleDetailViewModel>(),
    OnChangeViewModeListener, ShareDialogCallback {

    companion object {
        const val EXTRA_RETURN_ARTICLE = "EXTRA_RETURN_ARTICLE"
    }

    /**
     * Set to true when the edit or comment screen returns RESULT_OK and the article is fetched
     * again; public and mutable.
     */
    var isChange = false
    /**
     * lateinit because the listener must refer to itself to unregister; it is assigned in onCreate
     * before being added to the view tree observer.
     */
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * When non-null, onBackPressed hands it to the caller with RESULT_OK; nothing in this class
     * assigns it.
     */
    var reloadDataIntent: Intent? = null

    /**
     * Resolved lazily through Koin; the same instance is given to CustomWebViewClient, so page
     * events drive its loading state.
     */
    internal val viewModel: ArticleDetailViewModel by inject()

    /**
     * Backing list for the change-view-mode dialog; it starts empty, updateMenuItem refills it in
     * place, and showChangeViewModeDialog passes this same list object to the dialog.
     */
    private var listChangeViewModeDialog = arrayListOf<ChangeViewModeItem>()

    /**
     * Items offered while the web view is active: go back to reader view, or open in browser.
     * listWebView below holds the opposite set for reader mode.
     */
    var listReadView: ArrayList<ChangeViewModeItem> = ArrayList()
    var listWebView: ArrayList<ChangeViewModeItem> = ArrayList()
    var listWithoutWebView: ArrayList<ChangeViewModeItem> = ArrayList()
    private var isFrom: String? = ""
    /**
     * Article id from the ARTICLE_DETAIL extra; the re-fetch in onActivityResult, the report, edit
     * and delete paths all read it.
     */
    private var id: String? = ""
    /**
     * First %s takes the whole href attribute and second %s the visible text; showReaderView fills
     * both with HTML-escaped values.
     */
    private val HTML_HASH_TAG =
        "<a style=\"color:#fe725c;font-size:16px;font-family:sf_pro;text-decoration: none;\" %s>%s</a>"

    override val layoutId: Int = R.layout.activity_article_detail

    override val bindingVariable: Int = 3

    /**
     * Reading viewModel here resolves the lazy injection while the activity is constructed, so
     * both properties hold the same instance.
     */
    override val activityViewModel: ArticleDetailViewModel = viewModel

    override fun initViews() {
    }

    /**
     * Shows the icon of the mode the user can switch to: the web icon while in reader mode,
     * otherwise the reader icon. invalidateOptionsMenu then reruns onCreateOptionsMenu, which sets
     * the icon again from the view model's read-view flag, so that flag must already match.
     */
    private fun changeModeIcon(isReaderMode: Boolean) {
        val modeItem = viewDataBinding?.toolbar?.menu?.findItem(R.id.articleMode)
        modeItem?.icon = ContextCompat.getDrawable(
            this,
            if (isReaderMode) R.drawable.ic_web else
                R.drawable.ic_readview
        )

        invalidateOptionsMenu()
    }

    /**
     * Puts the share link from exportPath on the clipboard as plain text and confirms with a
     * toast.
     */
    private fun copyTextToClipboard() {
        //set to clipboard
        val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", exportPath())
        clipboard.setPrimaryClip(clip)
        ToastHelper.success(this, getString(R.string.copied_lbl))
    }

    /**
     * Builds the share link from a fixed prefix, the title slug cut to 20 characters, "-pid" and
     * the article id. Example: if decodeHTML leaves "Hello World: News?" unchanged, the slug is
     * "Hello-World-News", and with id 42 the link ends in "Hello-World-News-pid42". With no
     * article loaded the slug is empty and the id appends as "null".
     */
    private fun exportPath(): String {
        val sanityPath = sanityURL(viewModel.articleDetail?.title)
        return StringBuilder("https://news.example/posts/")
            .append(truncateByWord(sanityPath, 20))
            .append("-pid")
            .append(viewModel.articleDetail?.id)
            .toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is the edit screen (from onChangeViewMode) and 1006 the comment screen (from the
        // comment button); both re-fetch on success because the article may have changed.
        if (resultCode == RESULT_OK && (requestCode == 1000 || requestCode == 1006)) {
            viewModel.getArticleDetail(id!!)
            isChange = true
        }
    }

    /**
     * Returns 0 for a null view, so a missing binding adds nothing to the width sum.
     */
    private fun getWidth(view: View?): Int {
        return view?.width ?: 0
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_2)
        supportActionBar?.title = getString(R.string.back)
        val extras = intent.extras
        isFrom = extras?.getString(CommonConstant.IS_FROM)
        listReadView = arrayListOf(
            ChangeViewModeItem(
                R.drawable.ic_web,
                resources.getString(R.string.show_reader_view)
            ),
            ChangeViewModeItem(
                R.drawable.ic_safari,
                resources.getString(R.string.open_in_browser)
            )
        )
        listWebView = arrayListOf(
            ChangeViewModeItem(
                R.drawable.ic_readview,
                resources.getString(R.string.show_web_view)
            ),
            ChangeViewModeItem(
                R.drawable.ic_safari,
                resources.getString(R.string.open_in_browser)
            )
        )
        listWithoutWebView = arrayListOf()

        // For signed-out users the comment box cannot take focus or a long press but stays
        // clickable, so a tap reaches the click listener in initListener, which offers login
        // instead of opening the keyboard.
        if (StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this))) {
            viewDataBinding?.edtArticleDetailComment?.isFocusable = false
            viewDataBinding?.edtArticleDetailComment?.isLongClickable = false
            viewDataBinding?.edtArticleDetailComment?.isClickable = true
        }

        // Runs on each layout pass until articleTitleLayout has a width, then unregisters itself
        // and caps the author name at the room left. Example: a 1000px layout, 200px category,
        // 100px avatar, 90px for margin_30dp and 120px for margin_40dp gives 1000 − (390 + 120) =
        // 490px.
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            //Get Width
            val articleTitleLayoutWidth = viewDataBinding?.articleTitleLayout?.width ?: 0
            // Before the first measure the width is 0; returning early keeps the listener attached
            // for the next pass.
            if (articleTitleLayoutWidth == 0) return@OnGlobalLayoutListener
            viewDataBinding?.articleTitleLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(
                onGlobalLayoutListener
            )

            //Get another view width
            val anotherViewWidth =
                getWidth(viewDataBinding?.articleDetailCategory) + getWidth(
                    viewDataBinding?.imvArticleDetailAvatar
                ) + resources.getDimensionPixelOffset(R.dimen.margin_30dp)

            //Set UserName MaxWidth
            viewDataBinding?.tvArticleDetailCreatedBy?.maxWidth =
                (articleTitleLayoutWidth - (anotherViewWidth + resources.getDimensionPixelOffset(
                    R.dimen.margin_40dp
                )))

            //Set Layout
            viewDataBinding?.tvArticleDetailCreatedBy?.requestLayout()
        }

        viewDataBinding?.articleTitleLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            onGlobalLayoutListener
        )


        // Listeners, observers and web view settings are in place before the fetch starts, so the
        // response is handled by the observers.
        initListener()
        initObservation()
        initWebview()


        // When a notificationId extra is present, that notification is marked read.
        extras?.getString("notificationId")?.let {
            viewModel.readNotification(it)
        }

        // The fetch only starts when ARTICLE_DETAIL is present; without it nothing loads and id
        // keeps its empty initial value.
        extras?.getString(CommonConstant.ARTICLE_DETAIL)?.let {
            id = it
            viewModel.getArticleDetail(it)
        }
    }


    /**
     * Runs at creation and after every invalidateOptionsMenu. The mode icon is set only once the
     * read-view flag is non-null, and a true value in isHideModeItem or isHideSettingItem makes
     * the matching item visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.detail_article_menu, menu)
        val articleModeButton: MenuItem? = menu?.findItem(R.id.articleMode)
        val articleMenuButton: MenuItem? = menu?.findItem(R.id.articleMenu)
        viewModel.getIsReadView().get()?.let { isActiveReadView ->
            articleModeButton?.icon = ContextCompat.getDrawable(
                this,
                if (isActiveReadView) R.drawable.ic_web else R.drawable.ic_readview
            )
        }
        articleModeButton?.isVisible = viewModel.isHideModeItem
        articleMenuButton?.isVisible = viewModel.isHideSettingItem
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * articleMode flips between reader and web view. Each branch saves the mode per resourceId
     * (true means web view), updates the flag, swaps the dialog list, renders, and finally updates
     * the icon. These branches require articleDetail to be loaded.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.articleMenu -> showChangeViewModeDialog()
            R.id.articleMode -> {
                // The flag is null until the view model sets it; the tap then passes straight to
                // super and changes nothing.
                val isActiveReadView =
                    viewModel.getIsReadView().get() ?: return super.onOptionsItemSelected(item)

                //Get Article Detail to save Preference(readView , openBrowser)
                if (isActiveReadView) {
                    //Save WebView Mode
                    PreferenceImpl.setOpenLinkMode(
                        viewModel.articleDetail!!.resourceId,
                        true,
                        this@ArticleDetailActivity
                    )
                    viewModel.setIsReadView(false)
                    showWebView(viewModel.articleDetail!!.originLink)
                    updateMenuItem(listReadView)
                } else {
                    //Save ReadView Mode
                    PreferenceImpl.setOpenLinkMode(
                        viewModel.articleDetail!!.resourceId,
                        false,
                        this@ArticleDetailActivity
                    )
                    viewModel.setIsReadView(true)
                    updateMenuItem(listWebView)
                    showReaderView(viewModel.articleDetail!!)
                }

                // Passes the new mode, which is the inverse of the one read above.
                changeModeIcon(!isActiveReadView)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The reload intent, if any, becomes the result before finish; super is not called.
        reloadDataIntent?.let { setResult(Activity.RESULT_OK, it) }

        this.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {

        // The keyboard's Done action posts the comment; other actions fall through.
        viewDataBinding?.edtArticleDetailComment?.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                sendComment()
                return@setOnEditorActionListener true // consume.
            }
            false // pass on to other listeners.
        }

        // Only acts for signed-out users, whose box onCreate left clickable but not focusable.
        viewDataBinding?.edtArticleDetailComment?.setOnClickListener {
            if (StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this))) {
                showConfirmLoginDialog()
            }
        }


        // Tints the send icon icon_color while the box is empty and colorPrimary once it holds
        // text; clearing the box in sendComment brings back the empty tint.
        viewDataBinding?.edtArticleDetailComment?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    viewDataBinding?.imvArticleDetailCommentSend!!.let {
                        ImageViewCompat.setImageTintList(
                            it, ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this@ArticleDetailActivity, R.color.icon_color
                                )
                            )
                        )
                    }
                } else {
                    viewDataBinding?.imvArticleDetailCommentSend!!.let {
                        ImageViewCompat.setImageTintList(
                            it, ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this@ArticleDetailActivity, R.color.colorPrimary
                                )
                            )
                        )
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // ButtonUtil wraps the click; signed-in users send, others get the login dialog.
        viewDataBinding?.imvArticleDetailCommentSend?.let {
            ButtonUtil.handleClickListener(it) {
                if (!StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this))) {
                    sendComment()
                } else {
                    showConfirmLoginDialog()
                }
            }
        }

        viewDataBinding?.imvArticleDetailLike?.let {
            ButtonUtil.handleClickListener(it) {
                if (!StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this))) {
                    // Only an article whose status is 1 can be liked; for any other status the tap
                    // does nothing.
                    if (viewModel.articleDetail?.status == 1) viewModel.likeArticle()
                } else {
                    showConfirmLoginDialog()
                }
            }
        }

        viewDataBinding?.imvArticleDetailComment?.let {
            ButtonUtil.handleClickListener(it) {
                // The comment count is held as a string; an empty value or a count of 0 leaves the
                // tap ignored, so the comment screen opens only when comments exist.
                if (StringUtil.isNullOrEmpty(viewModel.commentCount().get()!!)) {
                    return@handleClickListener
                } else {
                    if (Integer.parseInt(viewModel.commentCount().get()!!) > 0) {
                        val intent = Intent(this, CommentActivity::class.java)
                        intent.putExtra(CommonConstant.ARTICLE_DETAIL, viewModel.getArticleId())
                        intent.putExtra(
                            CommonConstant.ARTICLE_NAME,
                            viewModel.articleDetail?.title
                        )
                        intent.putExtra(
                            CommonConstant.ARTICLE_STATUS,
                            viewModel.getStatus().get().toString()
                        )
                        // Request code 1006 makes onActivityResult re-fetch the article when the
                        // comment screen returns RESULT_OK.
                        startActivityForResult(intent, 1006)
                    }
                }


            }
        }

        viewDataBinding?.imvArticleDetailShare?.let {
            ButtonUtil.handleClickListener(it) {
                // Share needs a signed-in user and an article with status 1; the dialog reports
                // the chosen item to onShareContentItemClick.
                if (StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this))) {
                    showConfirmLoginDialog()
                } else if (viewModel.articleDetail?.status == 1) {
                    val listShareItem = listOf(
                        ShareContentItem(
                            R.drawable.ic_link,
                            resources.getString(R.string.copy_link)
                        ),
                        ShareContentItem(
                            R.drawable.ic_discover_normal,
                            resources.getString(R.string.share_to_app)
                        )
                    )

                    val dialogFragment = ShareDialogFragment(listShareItem, this)
                    dialogFragment.show(supportFragmentManager, "sharePickerDialogFragment")
                }

            }
        }
    }


    private fun initObservation() {

        // The action stream is handed to ArticleDetailObserver, which receives this activity.
        viewModel.action.observe(this, ArticleDetailObserver(this))
        // Actions are ignored unless the activity is at least STARTED, so no dialog is shown while
        // it is stopped.
        viewModel.networkViewAction.observe(this, Observer<NetworkViewAction> { it ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && it != null) {
                // the first network action is the error state
                when (it.ordinal) {
                    0 -> {
                        // The error code, lowercased, names string resources "<code>_title" and
                        // "<code>_message"; for code "ABC" they are abc_title and abc_message. A
                        // null code gives "_title" and "_message".
                        val titleId = StringUtil.getResourceIdByName(
                            (viewModel.errorMessageCode?.lowercase() ?: "") + "_title",
                            this@ArticleDetailActivity
                        )
                        val messageId = StringUtil.getResourceIdByName(
                            (viewModel.errorMessageCode?.lowercase() ?: "") + "_message",
                            this@ArticleDetailActivity
                        )
                        // An id of 0 or less means no such resource, so the generic server error
                        // text is used; title and message fall back independently.
                        val message = if (messageId > 0) {
                            getString(messageId)
                        } else {
                            getString(R.string.server_error_message)
                        }
                        val title = getString(
                            if (titleId <= 0) {
                                R.string.server_error_title
                            } else {
                                titleId
                            }
                        )
                        InformationDialogFragment.newInstance(
                            message,
                            title,
                            {}
                        ).show(supportFragmentManager, "messDialog")
                    }
                    else -> {
                    }
                }
            }
        })
    }


    /**
     * Turns a title into a URL slug: HTML entities are decoded, spaces become hyphens, and / . ? %
     * the quote marks and colon are removed; other characters stay. A null title gives "".
     */
    private fun sanityURL(url: String?): String {
        return if (url != null) {
            var sanityUrl = StringUtil.decodeHTML(url)
            sanityUrl = sanityUrl.replace(" ", "-")
            sanityUrl = sanityUrl.replace("/", "")
            sanityUrl = sanityUrl.replace(".", "")
            sanityUrl = sanityUrl.replace("?", "")
            sanityUrl = sanityUrl.replace("%", "")
            sanityUrl = sanityUrl.replace("‘", "")
            sanityUrl = sanityUrl.replace("’", "")
            sanityUrl = sanityUrl.replace("'", "")
            sanityUrl = sanityUrl.replace(":", "")
            sanityUrl
        } else ""
    }

    /**
     * Two web views are set up. webview shows the original page and gets CustomWebViewClient for
     * page events. tvArticleDetailReadView shows reader HTML and gets its client in
     * showReaderView.
     */
    private fun initWebview() {
        viewDataBinding?.webview?.settings?.loadWithOverviewMode = true
        viewDataBinding?.webview?.settings?.useWideViewPort = true
        viewDataBinding?.webview?.settings?.javaScriptEnabled = true
        viewDataBinding?.webview?.settings?.domStorageEnabled = true
        viewDataBinding?.webview?.settings?.loadsImagesAutomatically = true
        viewDataBinding?.webview?.settings?.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        viewDataBinding?.webview?.webViewClient = CustomWebViewClient(viewModel)

        viewDataBinding?.tvArticleDetailReadView?.settings?.javaScriptEnabled = true
        viewDataBinding?.tvArticleDetailReadView?.settings?.domStorageEnabled = true
        viewDataBinding?.tvArticleDetailReadView?.settings?.loadsImagesAutomatically = true
        viewDataBinding?.tvArticleDetailReadView?.settings?.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    }

    /**
     * Reads style.css from assets and injects it into the loaded page through a javascript: URL
     * that adds a style element to head. Base64 with NO_WRAP keeps quotes and line breaks in the
     * CSS from breaking the JavaScript string literal, and atob decodes it in the page. Any
     * exception while reading is printed and nothing is injected.
     */
    fun injectCss(webview: WebView?) {
        try {
            val inputStream: InputStream = this.assets.open("style.css")
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val encoded: String = Base64.encodeToString(buffer, Base64.NO_WRAP)
            webview?.loadUrl(
                "javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        // the browser BASE64-decodes the string into the style
                        "style.innerHTML = window.atob('" + encoded + "');" +
                        "parent.appendChild(style)" +
                        "})()")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Blank input does nothing. Otherwise the text is posted, the keyboard hidden, and the box
     * emptied and unfocused.
     */
    private fun sendComment() {
        if (!StringUtil.isNullOrEmpty(viewDataBinding?.edtArticleDetailComment?.text.toString())) {
            viewModel.postComment(viewDataBinding?.edtArticleDetailComment?.text.toString())
            viewDataBinding?.edtArticleDetailComment?.let { SystemUtil.hideKeyboard(it) }
            viewDataBinding?.edtArticleDetailComment?.text =
                Editable.Factory.getInstance().newEditable("")
            viewDataBinding?.edtArticleDetailComment?.clearFocus()
        }
    }

    /**
     * The report dialog passes the chosen type and text to reportArticle together with this
     * screen's article id.
     */
    private fun reportContent() {
        val reportContentDialogFragment = ReportDialogFragment(
            resources.getString(R.string.report_this_content),
            object : ReportCallback {
                override fun onChooseReportItem(type: Int, content: String) {
                    viewModel.reportArticle(type, content, id!!)
                }
            }
        )
        reportContentDialogFragment.show(supportFragmentManager, "reportContentDialogFragment")
    }

    /**
     * Cuts at a character count, not at a word boundary: a 25-character slug keeps its first 20
     * characters, and shorter ones stay whole.
     */
    private fun truncateByWord(word: String, length: Int): String {
        return if (word.length >= length) word.substring(0, length) else word
    }

    /**
     * Confirming goes to the welcome screen; dismissing does nothing.
     */
    private fun showConfirmLoginDialog() {
        DialogUtil.showLoginConfirmationDialog(getString(R.string.txt_login_confirmation_message),
            getString(R.string.txt_login_confirmation_title),
            { NavigationUtil.navigateToWelcomeScreen(this@ArticleDetailActivity) },
            {},
            supportFragmentManager
        )
    }

    /**
     * Fills the header from the article, then renders content plus hashtag links in the reader web
     * view. For tag "news" the anchor text is "#news" and the href ends in "hashtag=news", both
     * HTML-escaped.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    fun showReaderView(articleDetail: ArticleDetailResponse) {

        viewDataBinding?.articleDetailTitle?.text =
            StringUtil.decodeHTML(articleDetail.title)
        viewDataBinding?.articleDetailCategory?.text = articleDetail.categoryInfo.name
        viewDataBinding?.tvArticleDetailCreatedBy?.text =
            articleDetail.createdBy.displayName
        viewDataBinding?.tvArticleDetailCreatedAt?.text =
            DateTimeUtil.getRelationTime(articleDetail.originPublishedDate)
        viewDataBinding?.imvArticleDetailAvatar?.let {
            ViewUtil.loadImage(
                it,
                articleDetail.createdBy.avatarUrl,
                true,
                R.drawable.bg_avatar
            )
        }

        val hashTagStringBuilder = StringBuilder()
        val hashTagList: MutableList<String> = articleDetail.hashTags.map {
            // Both a raw "#" and its percent-encoded form are stripped, so the query value holds
            // only the tag text.
            val href = StringBuilder("https://com.melnevex.slothnews/data?hashtag=")
                .append(it.replace("#", "").replace("%23", ""))
                .toString()
            String.format(
                HTML_HASH_TAG,
                "href=\"${TextUtils.htmlEncode(href)}\"",
                TextUtils.htmlEncode("#$it")
            )
        }.toMutableList()

        for (string in hashTagList) {
            hashTagStringBuilder.append(string).append(" ")
        }

        // The anchors, each followed by a space, come after the article content in one HTML
        // string.
        val html: String = articleDetail.content + hashTagStringBuilder.toString()

        val data: ByteArray = html.toByteArray(StandardCharsets.UTF_8)
        Base64.encodeToString(data, Base64.DEFAULT)

        // The client is installed before the HTML is handed to ReaderHtmlLoader, which receives
        // the same scheme, host, HTML and MIME type.
        viewDataBinding?.tvArticleDetailReadView?.let { readView ->
            readView.webViewClient =
                ReaderWebViewClient(this, "com.melnevex.slothnews", "hashtag", html, "text/html; charset=UTF-8")

            StringUtil.replaceSpecialThaiCharacter(html,
                ReaderHtmlLoader(
                    readView,
                    this,
                    "com.melnevex.slothnews",
                    "hashtag",
                    html,
                    "text/html; charset=UTF-8"
                )
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun showWebView(url: String?) {
        // startRenderWeb runs before loadUrl so that CustomWebViewClient, through
        // isFirstTimeRenderWeb, lets this first load stay inside the web view.
        viewModel.startRenderWeb()
        viewDataBinding?.webview?.loadUrl(url)
    }

    /**
     * Items are matched by their label text against string resources: copy link goes to the
     * clipboard, share-to-app opens a chooser with the same link.
     */
    override fun onShareContentItemClick(item: ShareContentItem) {
        if (item.content == resources.getString(R.string.copy_link)) {
            copyTextToClipboard()
        } else if (item.content == resources.getString(R.string.share_to_app)) {
            ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.app_name))
                .setText(exportPath())
                .startChooser()
        }
    }


    /**
     * Dispatches on the item's label text. The reader and web branches mirror the toolbar toggle
     * but set the icon explicitly. Edit opens PostNewsActivity with request code 1000, delete
     * passes the id to the view model, and any label not matched above opens the report dialog.
     */
    override fun onChangeViewMode(viewMode: ChangeViewModeItem) {
        if (viewMode.content == resources.getString(R.string.show_reader_view)) {

            PreferenceImpl.setOpenLinkMode(viewModel.articleDetail!!.resourceId, false, this)
            viewModel.setIsReadView(true)
            updateMenuItem(listWebView)
            showReaderView(viewModel.articleDetail!!)
            changeModeIcon(true)
        } else if (viewMode.content == resources.getString(R.string.show_web_view)) {

            PreferenceImpl.setOpenLinkMode(viewModel.articleDetail!!.resourceId, true, this)
            viewModel.setIsReadView(false)
            showWebView(viewModel.articleDetail!!.originLink)
            updateMenuItem(listReadView)
            changeModeIcon(false)
        } else if (viewMode.content == resources.getString(R.string.open_in_browser)) {

            val url = viewModel.articleDetail!!.originLink
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                // No app can handle the link; the failure is only logged.
                Timber.w(e, "No activity to open url")
            }
        } else if (viewMode.content == getString(R.string.edit)) {
            val intent = Intent(this, PostNewsActivity::class.java)
            intent.putExtra("article_id", id)
            startActivityForResult(intent, 1000)
        } else if (viewMode.content == getString(R.string.delete)) {
            id?.let { viewModel.deleteArticle(it) }
        } else {
            // report
            reportContent()
        }

    }


    /**
     * Passes the live list, so a later updateMenuItem changes the list object the dialog was built
     * with.
     */
    private fun showChangeViewModeDialog() {
        val dialogFragment = ChangeViewModeDialogFragment(listChangeViewModeDialog, this)
        dialogFragment.show(supportFragmentManager, "changeViewModeDialogFragment")
    }

    /**
     * Clears and refills in place, keeping the same list instance that showChangeViewModeDialog
     * passes out.
     */
    fun updateMenuItem(items: ArrayList<ChangeViewModeItem>) {
        listChangeViewModeDialog.clear()
        listChangeViewModeDialog.addAll(items)
    }

    /**
     * Stores the visibility in the view model and rebuilds the menu so onCreateOptionsMenu applies
     * it; an unknown id only triggers the rebuild.
     */
    fun visibleMenu(menuId: Int, status: Boolean) {
        when (menuId) {
            R.id.articleMode -> viewModel.isHideModeItem = status
            R.id.articleMenu -> viewModel.isHideSettingItem = status
        }
        invalidateOptionsMenu()
    }


    /**
     * Page start and finish drive the view model's loading state. After the first render, each
     * link tapped in the page is handed to an outside app, and the web view stays on the current
     * page.
     */
    open class CustomWebViewClient(private val viewModel: ArticleDetailViewModel) :
        WebViewClient() {
        private fun openActionView(view: WebView?, url: String?) {
            Timber.d("=== openActionView : $url")
            // Without a URL or a view there is nothing to open.
            if (url == null || view == null) return
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "No activity to open url")
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            viewModel.hideLoading()
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            viewModel.showLoading()
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            Timber.d("=== overrideUrl web : $url")
            // During the first render the default WebViewClient handling lets the view load the
            // page. Afterwards the link opens externally, and returning true stops the web view
            // from loading it.
            return if (!viewModel.isFirstTimeRenderWeb()) {
                openActionView(view, url)
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            Timber.d("=== overrideUrl web : ${request?.url}")
            // Same rule as the String overload, for the WebResourceRequest form of the callback.
            return if (!viewModel.isFirstTimeRenderWeb()) {
                openActionView(view, request?.url.toString())
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }

        }
    }
}
