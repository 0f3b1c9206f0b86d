/*
 * Shows an article's comments in an expandable list and lets a signed-in user post a comment,
 * reply to one, or load more comments and replies. onCreate sets up the toolbar, the adapter, the
 * input's signed-in state, the observers and the listeners. It then reads the extras to mark a
 * notification read, decide whether the comment box shows, and request the comments. The view
 * model fetches and posts, and reports each result through `action`, after which the adapter is
 * refreshed from `viewModel.comments`. Reply mode is state shared with the view model: showReplyTo
 * stores the target comment id, the cancel button clears it, and sendComment posts or replies
 * depending on whether that id is empty.
 */
package com.melnevex.slothnews.ui.comment.activity

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.databinding.ActivityCommentBinding
import com.melnevex.slothnews.ui.comment.adapter.CommentExpandableAdapter
import com.melnevex.slothnews.ui.comment.adapter.CommentItemClickListener
import com.melnevex.slothnews.ui.comment.viewmodel.CommentViewModel
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.util.ButtonUtil.Companion.handleClickListener
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil.decodeHTML
import com.melnevex.slothnews.util.StringUtil.isNullOrEmpty
import com.melnevex.slothnews.util.SystemUtil.hideKeyboard
import com.melnevex.slothnews.util.SystemUtil.showKeyboard
import org.koin.android.ext.android.inject

class CommentActivity : BaseActivity<ActivityCommentBinding, CommentViewModel>(),
    CommentItemClickListener {

    /**
     * Starts with an empty list; every later update goes through setData with the view model's
     * full comment list.
     */
    private var adapter: CommentExpandableAdapter? = null
    /**
     * Becomes true after a post, a reply or a more-replies load succeeds; finish reads it to
     * return RESULT_OK to the caller.
     */
    private var isChange = false
    override val layoutId: Int = R.layout.activity_comment
    private val viewModel: CommentViewModel by inject()
    override val activityViewModel: CommentViewModel = viewModel
    override val bindingVariable: Int = 3
    /**
     * Stays "0" until onCreate reads the extras; onReplyItemClick allows replies only while it is
     * "1".
     */
    private var articleStatus = "0"


    override fun initViews() {
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_2)

        viewDataBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        // Passing this activity as the listener routes reply and load-more taps back to
        // onReplyItemClick and onLoadMoreReply.
        adapter = CommentExpandableAdapter(ArrayList(), this)
        viewDataBinding?.recyclerView?.adapter = adapter

        adapter?.let {
            it.setExpanded(true)
        }

        val bundle = intent.extras
        // Without an access token the field cannot take focus or long-click but stays clickable,
        // so a tap reaches the click listener in initListener, which shows the login prompt
        // instead of opening the keyboard.
        if (isNullOrEmpty(PreferenceImpl.getAccessToken(this))) {
            viewDataBinding?.edtArticleDetailComment?.isFocusable = false
            viewDataBinding?.edtArticleDetailComment?.isLongClickable = false
            viewDataBinding?.edtArticleDetailComment?.isClickable = true
        }


        // Both are registered before getArticleComments is called further down, so the first
        // result reaches the observer.
        initObservation()
        initListener()
        /**
         * bundle sent for notification
         */

        bundle?.getString("notificationId")?.let {
            viewModel.readNotification(it)
        }
        // Comments opened from a notification or push carry no status; they are treated as a
        // published article ("1"), so the comment box shows and replies work.
        articleStatus = bundle?.getString(CommonConstant.ARTICLE_STATUS) ?: "1"
        // "1" and any unlisted value show the comment box; "0", "2" and "4" hide it; "3" leaves
        // the visibility set by the layout.
        when (articleStatus) {
            "0" -> {
                viewDataBinding?.commentLayout?.visibility = View.GONE
            }
            "1" -> {
                viewDataBinding?.commentLayout?.visibility = View.VISIBLE
            }
            "2" -> {
                viewDataBinding?.commentLayout?.visibility = View.GONE
            }
            "3" -> {
            }
            "4" -> {
                viewDataBinding?.commentLayout?.visibility = View.GONE
            }
            else -> {
                viewDataBinding?.commentLayout?.visibility = View.VISIBLE
            }
        }
        // Comments load only when the ARTICLE_DETAIL extra is present, and its value is used as
        // the article id; the title is HTML-decoded from ARTICLE_NAME and is not set when that
        // extra is missing.
        bundle?.getString(CommonConstant.ARTICLE_DETAIL)?.let {
            viewModel.getArticleComments(it)
            supportActionBar?.title = intent.getStringExtra(CommonConstant.ARTICLE_NAME)?.let { name -> decodeHTML(name) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // back to the previous page
                if (isChange) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets the result on every way out of the screen, including system back, not only the toolbar
     * home button.
     */
    override fun finish() {
        if (isChange) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    private fun initObservation() {
        viewModel.action.observe(this, Observer { action: CommentViewAction? ->
            run {
                // Actions are handled once the screen is at least started. The latest value is
                // delivered again when the screen becomes active.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || action == null)
                    return@Observer
                when (action) {
                    CommentViewAction.ACTION_GET_COMMENT_SUCCESS -> {
                        // This re-anchors the app bar and the list to the remaining count first;
                        // the line after setData applies the same visibility rule again.
                        showHideViewMoreComment(viewModel.getRemainingItems())
                        adapter?.setData(viewModel.comments)
                        viewDataBinding?.tvViewmore?.visibility = if (viewModel.getRemainingItems() > 0) View.VISIBLE else View.GONE
                    }
                    CommentViewAction.ACTION_POST_COMMENT_SUCCESS -> {
                        adapter?.setData(viewModel.comments)
                        isChange = true
                    }
                    // Reply results are not rendered on this action; replies appear through the
                    // load-more and reply-success actions.
                    CommentViewAction.ACTION_GET_REPLY_COMMENT_SUCCESS -> {
                    }
                    CommentViewAction.ACTION_GET_MORE_REPLY_SUCCESS -> {
                        adapter?.setData(viewModel.comments)
                        isChange = true
                    }
                    CommentViewAction.ACTION_REPLY_COMMENT_SUCCESS -> {
                        adapter?.setData(viewModel.comments)
                        isChange = true
                    }
                }

            }

        })
    }

    private fun initListener() {
        // Leaves reply mode. The cleared id and the position of -1 make the next send post a
        // top-level comment.
        viewDataBinding?.cancelTv?.handleClickListener {
            showReplyTo("", false, "")
            viewModel.setCommentId("")
            viewModel.setProcessingCommentPosition(-1)
            viewDataBinding?.edtArticleDetailComment?.hideKeyboard()
            viewDataBinding?.edtArticleDetailComment?.clearFocus()
        }
        viewDataBinding?.imvArticleDetailCommentSend?.handleClickListener {
            // Sending needs an access token; without one, the login confirmation is shown instead.
            if (!isNullOrEmpty(PreferenceImpl.getAccessToken(this)))
                sendComment()
            else
                showConfirmLoginDialog()
        }
        viewDataBinding?.tvViewmore?.handleClickListener {
            // Requests comments again with the article id kept by the view model from the first
            // load.
            viewModel.getArticleComments(viewModel.articleId)
        }
        viewDataBinding?.edtArticleDetailComment?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only tints the send icon, primary colour when there is text and icon_color
                // otherwise; the send action itself checks the trimmed text.
                var isNotBlank = !isNullOrEmpty(s.toString())
                if (isNotBlank){
                    ImageViewCompat.setImageTintList(viewDataBinding?.imvArticleDetailCommentSend!!, ColorStateList.valueOf(ContextCompat.getColor(this@CommentActivity, R.color.colorPrimary)))
                }
                else{
                    ImageViewCompat.setImageTintList(viewDataBinding?.imvArticleDetailCommentSend!!, ColorStateList.valueOf(ContextCompat.getColor(this@CommentActivity, R.color.icon_color)))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }
        })
        // Does something only when signed out, since the field is then clickable but not
        // focusable.
        viewDataBinding?.edtArticleDetailComment?.setOnClickListener {
            if (isNullOrEmpty(PreferenceImpl.getAccessToken(this))){
                showConfirmLoginDialog()
            }
        }
    }


    /**
     * A reply needs both a token and status "1". With a token but another status, nothing happens.
     * Without a token, the login prompt appears. The position is kept so replyComment knows which
     * item the reply belongs to.
     */
    override fun onReplyItemClick(name: String, id: String, position: Int) {
        if (!isNullOrEmpty(PreferenceImpl.getAccessToken(this)) && articleStatus == "1") {
            showReplyTo(name, true, id)
            viewModel.setProcessingCommentPosition(position)
            viewDataBinding?.edtArticleDetailComment?.showKeyboard()
        } else {
            if (isNullOrEmpty(PreferenceImpl.getAccessToken(this)))
                showConfirmLoginDialog()
        }
    }

    /**
     * The loaded replies come back as ACTION_GET_MORE_REPLY_SUCCESS, which refreshes the adapter
     * and sets isChange.
     */
    override fun onLoadMoreReply(id: String, position: Int) {
        viewModel.loadMoreReply(id, position)
    }

    /**
     * Whitespace-only text is ignored. After a post or a reply, the field is emptied, the keyboard
     * is hidden and focus is cleared, so the text watcher resets the icon tint.
     */
    private fun sendComment() {
        if (!isNullOrEmpty(viewDataBinding?.edtArticleDetailComment?.text.toString().trim())) {
            if (isNullOrEmpty(viewModel.commentId))
                viewModel.postComment(viewDataBinding?.edtArticleDetailComment?.text.toString())
            else {
                // Sends the untrimmed text along with the stored comment id and position, then
                // leaves reply mode so the next send is a top-level post.
                viewModel.replyComment(viewDataBinding?.edtArticleDetailComment?.text.toString(), viewModel.commentId, viewModel.getProcessingCommentPosition())
                showReplyTo("", false, "")
            }
            viewDataBinding?.edtArticleDetailComment?.hideKeyboard()
            viewDataBinding?.edtArticleDetailComment?.setText(Editable.Factory.getInstance().newEditable(""))
            viewDataBinding?.edtArticleDetailComment?.clearFocus()
        }
    }

    /**
     * Confirming opens the welcome screen; dismissing does nothing.
     */
    private fun showConfirmLoginDialog() {
        DialogUtil.showLoginConfirmationDialog(getString(R.string.txt_login_confirmation_message),
                getString(R.string.txt_login_confirmation_title),
                {
                    NavigationUtil.navigateToWelcomeScreen(this@CommentActivity)
                },
                { },
                supportFragmentManager
        )
    }

    /**
     * When remainItem is above 0 (say 5), the view-more bar is chained between the app bar and the
     * list. At 0, the app bar and the list are chained directly to each other and the bar is
     * hidden. Both branches call requestLayout because the constraints are changed in place on the
     * existing layout params.
     */
    private fun showHideViewMoreComment(remainItem: Int) {
        if (remainItem > 0) {
            viewDataBinding?.tvViewmore?.text = getString(R.string.btn_comment_more_comment)
            viewDataBinding?.tvViewmore?.visibility = View.VISIBLE
            (viewDataBinding?.appbar?.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = viewDataBinding?.tvViewmore?.id!!
            viewDataBinding?.appbar?.requestLayout()
            (viewDataBinding?.recyclerView?.layoutParams as ConstraintLayout.LayoutParams).topToBottom = viewDataBinding?.tvViewmore?.id!!
            viewDataBinding?.recyclerView?.requestLayout()

        } else {
            (viewDataBinding?.appbar?.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = viewDataBinding?.recyclerView?.id!!
            viewDataBinding?.appbar?.requestLayout()
            (viewDataBinding?.recyclerView?.layoutParams as ConstraintLayout.LayoutParams).topToBottom = viewDataBinding?.appbar?.id!!
            viewDataBinding?.recyclerView?.requestLayout()
            viewDataBinding?.tvViewmore?.visibility = View.GONE
        }
    }

    /**
     * With flag true, shows the "replying to" label and the cancel button, drops the top padding
     * to 0 and stores commentId. With flag false, hides both, restores the 10dp top padding and
     * clears the id; name is unused in that case.
     */
    private fun showReplyTo(name: String, flag: Boolean, commentId: String) {
        var padding = resources.getDimensionPixelOffset(R.dimen.margin_20dp)
        var paddingTop = resources.getDimensionPixelOffset(R.dimen.margin_10dp)
        if (flag) {
            viewDataBinding?.replyTo?.visibility = View.VISIBLE
            viewDataBinding?.cancelTv?.visibility = View.VISIBLE
            viewDataBinding?.commentLayout?.setPadding(padding, 0, padding, paddingTop)
            val spannableStringBuilder = SpannableStringBuilder(getString(R.string.replying_to, name))
            val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary))
            // Colours the first place the name appears in the formatted label. For a label of 20
            // characters with a 4-letter name starting at index 16, the span covers 16 to 20.
            spannableStringBuilder.setSpan(foregroundColorSpan, getString(R.string.replying_to, name).indexOf(name), getString(R.string.replying_to, name).indexOf(name) + name.length, 0)

            viewDataBinding?.replyTo?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            viewModel.setCommentId(commentId)
        } else {
            viewDataBinding?.replyTo?.visibility = View.GONE
            viewDataBinding?.cancelTv?.visibility = View.GONE
            viewDataBinding?.commentLayout?.setPadding(padding, paddingTop, padding, paddingTop)
            viewModel.setCommentId("")
        }
    }
}
