/*
 * Screen for writing a new news article or editing an existing one, holding a title, an HTML body,
 * a category and hashtags. When the intent carries "article_id" it loads that article through the
 * view model and submit updates it; otherwise it restores a local draft from PreferenceImpl after
 * 500 ms and writes each later change back to that draft. The body is edited in
 * EditArticleActivity (request code 1000), returns as "html_content" and is shown in a WebView
 * that gets extra CSS injected. Changes to the title, body or category re-check validateSubmitBtn
 * and recolour the submit menu item, and the view model holds the fields that submit sends.
 */
package com.melnevex.slothnews.ui.postnews

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.model.response.createarticle.HashTagItem
import com.melnevex.slothnews.databinding.ActivityPostNewsBinding
import com.melnevex.slothnews.ui.editarticle.activity.EditArticleActivity
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.postnews.adapter.BackConfirmationCallback
import com.melnevex.slothnews.ui.postnews.adapter.CategoryNameCallback
import com.melnevex.slothnews.ui.postnews.adapter.HashTagCallback
import com.melnevex.slothnews.ui.postnews.adapter.HashtagAdapter
import com.melnevex.slothnews.util.KeyboardManager
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ToastHelper
import com.melnevex.slothnews.util.ViewUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.apache.commons.text.StringEscapeUtils
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Also listens for the soft keyboard; the listener is registered in onResume and removed in
 * onPause.
 */
class PostNewsActivity : BaseActivity<ActivityPostNewsBinding, PostNewsViewModel>(), KeyboardManager.OnKeyboardListener {

    /**
     * Set only by the keyboard callbacks at the bottom of the class.
     */
    private var isKeyboardShowed = false
    private var keyboardManager: KeyboardManager? = null
    /**
     * Koin's inject is a lazy delegate, but activityViewModel below reads it in its initializer,
     * so the view model is resolved when the activity is constructed.
     */
    private val viewModel by inject<PostNewsViewModel>()
    private var adapterCreateHashTag: HashtagAdapter? = null
    /**
     * Backs the HashtagAdapter; it is changed in place and followed by notify calls, except in
     * initSavedArticle, which swaps in a new list and passes it to updateHashTagItems.
     */
    var hashTagList: ArrayList<HashTagItem> = ArrayList()
    private var articleId: String? = null
    /**
     * Set to true whenever a draft field gets content, whether restored or entered.
     */
    var isShowBackConfirmDialog: Boolean? = false
    private val mimeType = "text/html; charset=UTF-8"
    /**
     * Tells WebView.loadData that the data string is Base64 encoded; it is used with the Base64
     * payload built for GET_ARTICLE_DETAIL_SUCCESS.
     */
    private val encodingType = "base64"

    override val layoutId: Int = R.layout.activity_post_news

    override val bindingVariable: Int = 3

    override val activityViewModel: PostNewsViewModel = viewModel


    override fun initViews() {
    }

    /**
     * Views are wired before the mode is chosen, so the text watcher and adapter already exist
     * when a draft or article detail fills them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebview()
        initListener()
        initObservation()
        initHashtagList()

        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_2)

        // Must be created here, because onResume dereferences it with !!.
        keyboardManager = KeyboardManager(this)


        // A non-null id means edit mode: the WebView is shown at once and nothing is read from or
        // written to the draft.
        articleId = intent.getStringExtra("article_id")
        articleId?.let { articleIdNonNull ->
            setTitle(getString(R.string.article_update_header))
            viewDataBinding?.contentTv?.visibility = View.GONE
            viewDataBinding?.webview?.visibility = View.VISIBLE
            viewModel.getArticleDetail(articleIdNonNull)
        } ?: run {
            setTitle(getString(R.string.txt_article_add_new))
            viewDataBinding?.contentTv?.visibility = View.VISIBLE
            viewDataBinding?.webview?.visibility = View.GONE
            // Restore the saved draft after a short delay
            Observable.interval(500L, TimeUnit.MILLISECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        initSavedArticle()
                    }
                })
        }
    }


    /**
     * Handles only a successful result from the editor launched with request code 1000; a
     * cancelled or empty result leaves the current body unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null) {
            data.getStringExtra("html_content")?.let { html ->
                viewModel.articleContent = html

                StringUtil.replaceSpecialThaiCharacter(viewModel.articleContent) { article ->
                    val parseArticle = "<style>img{display: inline;height: auto;max-width: 100%; aspect-ratio: attr(width) / attr(height);}</style>$article"
                    // The android_asset base URL makes relative references resolve against the app
                    // assets, and unescapeJava turns Java-style escapes in the body back into
                    // characters before rendering.
                    viewDataBinding?.webview?.loadDataWithBaseURL("file:///android_asset", StringEscapeUtils.unescapeJava(parseArticle), mimeType, "UTF-8", null)
                    viewDataBinding?.contentTv?.visibility = View.GONE
                    viewDataBinding?.webview?.visibility = View.VISIBLE
                    // Only new articles keep a draft, and the raw html is stored, not the styled
                    // text.
                    if (articleId == null) {
                        PreferenceImpl.saveArticleContent(html, this@PostNewsActivity)
                    }
                    enableSubmitMenu(validateSubmitBtn())
                }
            }
        }
    }

    private fun initListener() {
        // The placeholder text view is shown while there is no body; tapping it opens the editor
        // without passing any html_content.
        viewDataBinding?.contentTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PostNewsActivity, EditArticleActivity::class.java)
                articleId?.let {
                    intent.putExtra("article_id", articleId)
                }
                startActivityForResult(intent, 1000)
            }
        })

        // Any gesture that ends in ACTION_UP on the WebView opens the editor with the current
        // body, with each backtick replaced by "SlothNews". Returning false lets the WebView still
        // handle the touch itself.
        viewDataBinding?.webview?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = Intent(this@PostNewsActivity, EditArticleActivity::class.java)
                articleId?.let {
                    intent.putExtra("article_id", articleId)
                }
                intent.putExtra("html_content", viewModel.articleContent.replace("`", "SlothNews"))
                startActivityForResult(intent, 1000)
            }
            return@setOnTouchListener false
        }
        viewDataBinding?.edtAddHashtag?.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                // Spaces are removed, so "breaking news" becomes the tag "breakingnews";
                // duplicates are not checked.
                val hashTagText = viewDataBinding?.edtAddHashtag?.text.toString().replace(" ", "")
                // Empty input adds nothing, but the Done action is still consumed by returning
                // true below.
                if (!StringUtil.isNullOrEmpty(hashTagText)) {
                    adapterCreateHashTag?.let {
                        hashTagList.add(HashTagItem(hashTagText))
                        // The item was just appended, so its position is size - 1.
                        adapterCreateHashTag!!.notifyItemInserted(hashTagList.size - 1)
                        viewDataBinding?.rvHashTag?.scrollToPosition(hashTagList.size - 1)
                        viewDataBinding?.edtAddHashtag?.text?.clear()
                        if (articleId == null) {
                            PreferenceImpl.saveArticleHashTag(hashTagList, this)
                        }
                        // The view model gets the same list object after each change.
                        viewModel.setHashTagList(hashTagList)

                        if (hashTagList.isNotEmpty()) {
                            isShowBackConfirmDialog = true
                        }
                    }
                }
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        // Setting a background drawable can replace the view's padding, so the same padding is
        // applied again after each focus change.
        val padding = resources.getDimensionPixelOffset(R.dimen.padding_10dp)
        viewDataBinding?.edtAddHashtag?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                view?.background = ContextCompat.getDrawable(this@PostNewsActivity, if (hasFocus) R.drawable.border_category_orange else R.drawable.border_category)
                view?.setPadding(padding, padding, padding, padding)
            }
        }

        viewDataBinding?.edtCategoryName?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only starts the fetch; the picker dialog opens when GET_CATEGORY_SUCCESS arrives
                // in initObservation.
                viewModel.getCategories()
            }
        })
        initTextChangeListener()
    }

    private fun initObservation() {
        // Actions that arrive while the activity is below STARTED are ignored, not queued.
        viewModel.postNewsAction.observe(this) { action ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                action?.let { actionNonNull ->
                    when (actionNonNull) {
                        // Only the create path clears the draft, since edit mode never writes one.
                        PostNewsAction.CREATE_ARTICLE_SUCCESS -> {
                            clearPreference()
                            ToastHelper.success(this, resources.getString(R.string.create_success))
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        PostNewsAction.UPDATE_ARTICLE_SUCCESS -> {
                            ToastHelper.success(this, resources.getString(R.string.create_success))
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        PostNewsAction.GET_CATEGORY_SUCCESS -> {
                            val ft = supportFragmentManager.beginTransaction()
                            // Removes any category dialog already shown under the same tag, so
                            // repeated fetches do not stack dialogs.
                            val prev = supportFragmentManager.findFragmentByTag("categoryNameDialog")
                            if (prev != null) {
                                ft.remove(prev)
                            }
                            ft.addToBackStack(null)

                            val categoryNameDialog = CategoryNameDialogFragment(viewModel.categories, object : CategoryNameCallback {
                                override fun onChooseCategoryName(categoryItemResponse: CategoryItemResponse) {
                                    viewDataBinding?.edtCategoryName?.setText(Editable.Factory.getInstance().newEditable(categoryItemResponse.name))
                                    viewModel.categoryId = categoryItemResponse.id
                                    if (articleId == null) {
                                        // Stored as the JSON from export2Json; initSavedArticle
                                        // rebuilds it with CategoryItemResponse(JSONObject).
                                        PreferenceImpl.saveArticleCategory(categoryItemResponse.export2Json().toString(), this@PostNewsActivity)
                                    }
                                    isShowBackConfirmDialog = true
                                    enableSubmitMenu(validateSubmitBtn())
                                }
                            })
                            categoryNameDialog.show(ft, "categoryNameDialog")
                        }
                        PostNewsAction.GET_ARTICLE_DETAIL_SUCCESS -> {
                            Timber.d("=== content : ${viewModel.articleContent}")
                            StringUtil.replaceSpecialThaiCharacter(viewModel.articleContent) { articleContentString ->
                                val addStyledArticleContent = "<style>img{display: inline;height: auto;max-width: 100%; aspect-ratio: attr(width) / attr(height);}</style>$articleContentString"
                                // This path uses loadData with a Base64 payload and no asset base
                                // URL, and skips unescapeJava, unlike the editor-result and draft
                                // paths.
                                val data: String = Base64.encodeToString(addStyledArticleContent.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                                viewDataBinding?.webview?.loadData(data, mimeType, encodingType)
                                viewDataBinding?.edtTitle?.setText(viewModel.articleTitle)

                                viewDataBinding?.edtCategoryName?.setText(Editable.Factory.getInstance().newEditable(viewModel.categoryName))
                                // viewModel.hashTagList holds plain strings; each one is wrapped
                                // in a HashTagItem and added through the adapter.
                                adapterCreateHashTag?.let {
                                    for (hashtag in viewModel.hashTagList) {
                                        it.addItem(HashTagItem(hashtag))
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores each draft part on its own, and any part that is present turns on
     * isShowBackConfirmDialog. Here the style block is added before replaceSpecialThaiCharacter,
     * while the editor-result path adds it inside the callback.
     */
    private fun initSavedArticle() {
        PreferenceImpl.getArticleContent(this)?.let { savedContent ->
            viewModel.articleContent = savedContent
            val articleContent = "<style>img{display: inline;height: auto;max-width: 100%; aspect-ratio: attr(width) / attr(height);}</style>$savedContent"

            StringUtil.replaceSpecialThaiCharacter(articleContent) { article ->
                viewDataBinding?.webview?.loadDataWithBaseURL("file:///android_asset", StringEscapeUtils.unescapeJava(article), mimeType, "UTF-8", null)
                viewDataBinding?.webview?.visibility = View.VISIBLE
                viewDataBinding?.contentTv?.visibility = View.GONE
                isShowBackConfirmDialog = true
            }
        }

        PreferenceImpl.getArticleCategory(this)?.let { articleCategoryResponse ->
            val category = CategoryItemResponse(JSONObject(articleCategoryResponse))
            viewDataBinding?.edtCategoryName?.setText(Editable.Factory.getInstance().newEditable(category.name))
            viewModel.categoryId = category.id
            isShowBackConfirmDialog = true
        }

        var preferenceHashTagList: ArrayList<HashTagItem>? = null
        PreferenceImpl.getArticleHashTag(this)?.let {
            preferenceHashTagList = it
        }

        // An empty saved list is ignored, so the initial empty list stays bound to the adapter.
        if (preferenceHashTagList != null && preferenceHashTagList!!.isNotEmpty()) {
            hashTagList = preferenceHashTagList!!
            adapterCreateHashTag?.updateHashTagItems(hashTagList)
            viewModel.setHashTagList(hashTagList)
            isShowBackConfirmDialog = true
        }

        // setText fires the watcher from initTextChangeListener, registered earlier in onCreate,
        // which writes the title back to the draft and re-validates submit.
        PreferenceImpl.getArticleTitle(this)?.let { articleTitle ->
            viewDataBinding?.edtTitle?.setText(StringUtil.getEditableText(articleTitle))
            viewModel.articleTitle = articleTitle
            isShowBackConfirmDialog = true
        } ?: run {
            viewDataBinding?.edtTitle?.setText(StringUtil.getEditableText(""))
            enableSubmitMenu(validateSubmitBtn())
        }
    }

    private fun initTextChangeListener() {
        // Each edit updates the view model title, saves it to the draft for new articles and
        // recolours submit.
        viewDataBinding?.edtTitle?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.articleTitle = s.toString()
                if (articleId == null) {
                    PreferenceImpl.saveArticleTitle(s.toString(), this@PostNewsActivity)
                }
                enableSubmitMenu(validateSubmitBtn())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebview() {
        // JavaScript is needed because injectCss runs a javascript: URL.
        viewDataBinding?.webview?.settings?.javaScriptEnabled = true
        viewDataBinding?.webview?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        viewDataBinding?.webview?.webViewClient = object : WebViewClient() {
            // CSS is injected again when loading finishes, and the WebView is faded in only when
            // progress reports 100.
            override fun onPageFinished(view: WebView?, url: String?) {
                injectCss(view)
                if (viewDataBinding?.webview?.progress == 100) {
                    viewDataBinding?.webview?.let { webview ->
                        ViewUtil.smoothShow(webview)
                    }
                }
                super.onPageFinished(view, url)
            }

            // Called on API 23 and above when the new page is about to be drawn, so the CSS is
            // injected before onPageFinished.
            @TargetApi(Build.VERSION_CODES.M)
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                injectCss(view)
                super.onPageCommitVisible(view, url)
            }
        }
    }

    private fun injectCss(webview: WebView?) {
        try {
            val inputStream = assets.open("style.css")
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // NO_WRAP keeps the Base64 free of line breaks so it fits inside the single-quoted
            // JavaScript string, where window.atob decodes it before it is appended to the page
            // head.
            val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
            webview?.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('$encoded');parent.appendChild(style)})()")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initHashtagList() {
        // The removal callback receives an adapter position; when getItem returns null for it,
        // nothing is removed.
        adapterCreateHashTag = HashtagAdapter(hashTagList, object : HashTagCallback {
            override fun onRemoveHashTag(position: Int) {
                adapterCreateHashTag?.let {
                    it.getItem(position)?.let { hashTag ->
                        hashTagList.remove(hashTag)
                        adapterCreateHashTag!!.notifyItemRemoved(position)
                        if (articleId == null) {
                            PreferenceImpl.saveArticleHashTag(hashTagList, this@PostNewsActivity)
                        }
                        viewModel.setHashTagList(hashTagList)
                    }
                }

                // The flag is set only while tags remain; removing the last tag does not clear it.
                if (hashTagList.isNotEmpty()) {
                    isShowBackConfirmDialog = true
                }
            }
        }, this)
        // Tags scroll horizontally in a single row.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding?.rvHashTag?.layoutManager = layoutManager
        viewDataBinding?.rvHashTag?.adapter = adapterCreateHashTag
    }

    /**
     * Finishes at once in edit mode, or when the body, title, category id and the view model's
     * hashtag list are all empty. Otherwise it asks: discard deletes the saved draft, and save
     * draft just finishes, because every change was already written to the draft as it happened.
     */
    private fun checkBackStatus() {
        if (articleId != null || (StringUtil.isNullOrEmpty(viewModel.articleContent) &&
            StringUtil.isNullOrEmpty(viewDataBinding?.edtTitle?.text.toString()) &&
            StringUtil.isNullOrEmpty(viewModel.categoryId) &&
            (viewModel.hashTagList.isEmpty()))
        ) {
            finish()
        } else {
            val backConfirmationDialogFragment = BackConfirmationDialogFragment(object : BackConfirmationCallback {
                override fun onClickDiscard() {
                    clearPreference()
                    finish()
                }

                override fun onClickSaveDraft() {
                    finish()
                }
            })
            backConfirmationDialogFragment.show(supportFragmentManager, "backConfirmationDialogFragment")
        }
    }

    /**
     * Back presses and the toolbar home button both go through the same draft check.
     */
    override fun onBackPressed() {
        checkBackStatus()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.create_article_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                checkBackStatus()
            }
            // Submit updates when an article id exists and creates otherwise; the result comes
            // back through postNewsAction.
            R.id.menuSubmit -> {
                articleId?.let {
                    viewModel.updateArticle(it)
                } ?: run {
                    viewModel.createNewArticle()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the view model's subscriptions after the activity is torn down.
        viewModel.clearDispose()
    }

    private fun clearPreference() {
        PreferenceImpl.clearDraftArticle(this)
    }

    override fun onKeyboardVisible() {
        isKeyboardShowed = true
    }

    override fun onKeyboardHidden() {
        isKeyboardShowed = false
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume.
        keyboardManager!!.unregisterKeyboardListener()
    }

    override fun onResume() {
        super.onResume()
        // Registered against the scroll view, so keyboard changes are measured from that view.
        keyboardManager!!.registerKeyboardListener(this, viewDataBinding?.scrollView)
    }

    private fun enableSubmitMenu(enableSubmitBtn: Boolean) {
        // Posted to the toolbar so it runs after pending layout, when the inflated menu item can
        // be found. This lets it be called from onCreate-time paths and callbacks alike.
        viewDataBinding?.toolbar?.post(Runnable {
            Timber.d("=== enableSubmitBtn $enableSubmitBtn")
            val color = if (enableSubmitBtn) {
                R.color.colorPrimary
            } else {
                R.color.bottom_text_color
            }

            val menuItem: View? = findViewById(R.id.menuSubmit)
            // When the submit item is rendered as a TextView its text colour is set directly;
            // otherwise the menu title is rebuilt with a colour span covering the whole title.
            if (menuItem is TextView) {
                (menuItem as TextView).setTextColor(ContextCompat.getColor(this@PostNewsActivity, color))
            } else {
                viewDataBinding?.toolbar?.menu?.findItem(R.id.menuSubmit)?.let { menu ->
                    val s = SpannableString(menu.title.toString())
                    s.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PostNewsActivity, color)), 0, s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    menu.title = s
                }
            }
        })
    }

    private fun validateSubmitBtn(): Boolean {
        // Strips the markup and newlines before checking the body, so "<p><br></p>" gives an empty
        // string and submit stays disabled. On API 24 and above flag 0 selects legacy HTML
        // parsing.
        val articleText = (if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(viewModel.articleContent, 0) else Html.fromHtml(viewModel.articleContent)).toString().replace("\n", "")
        // All three must be non-empty: body text, the title as it currently stands in the field,
        // and a chosen category id. Hashtags are not required.
        return !StringUtil.isNullOrEmpty(articleText) && !StringUtil.isNullOrEmpty(viewDataBinding?.edtTitle?.text.toString()) && !StringUtil.isNullOrEmpty(viewModel.categoryId)
    }
}
