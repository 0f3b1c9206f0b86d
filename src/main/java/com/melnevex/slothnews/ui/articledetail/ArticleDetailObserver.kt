/*
 * Turns ArticleDetailAction events into changes on the article detail screen: menu item lists,
 * view visibility, navigation and result intents for the calling screen. Events are acted on only
 * while the activity lifecycle is at least STARTED; others are ignored, not queued. A detail
 * success builds role-based menu items, chooses reader or web mode from a saved per-resource
 * choice or the article's own default, then sets comment areas by status. Comment and like success
 * store a reload intent keyed by the launch group id, delete success finishes with a result, and
 * not-found shows a 404 layout.
 */
package com.melnevex.slothnews.ui.articledetail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.articledetail.ArticleDetailData
import com.melnevex.slothnews.data.remote.model.response.articledetail.ChangeViewModeItem
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.ui.articledetail.adapter.ArticleRelativeAdapter
import com.melnevex.slothnews.ui.articledetail.adapter.ArticleRelativeCallback
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ToastHelper
import timber.log.Timber

/**
 * Holds the activity it drives and reaches straight into its viewModel, viewDataBinding, menu
 * lists, intent and result fields; the view model must already hold the matching data when an
 * event arrives, since it is read with !!.
 */
class ArticleDetailObserver(private val activity : ArticleDetailActivity) :
    Observer<ArticleDetailAction?> {
    override fun onChanged(actionSingleEvent: ArticleDetailAction?) {
        // Events are handled from STARTED on; null events are dropped.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && actionSingleEvent != null) {
            when (actionSingleEvent) {
                ArticleDetailAction.GET_ARTICLE_DETAIL_SUCCESS -> {
                    // own article: can edit and delete
                    if (!StringUtil.isNullOrEmpty(PreferenceImpl.getUserId(activity)) && activity.viewModel.articleDetail?.createdBy?.id == PreferenceImpl.getUserId(
                            activity
                        )
                    ) {
                        // indexOf compares with equals, so these freshly built items match ones
                        // added by an earlier event only when ChangeViewModeItem's equals compares
                        // icon and title rather than identity.
                        val change = ChangeViewModeItem(R.drawable.ic_edit, activity.resources.getString(R.string.edit))
                        val delete = ChangeViewModeItem(R.drawable.ic_delete, activity.resources.getString(R.string.delete))

                        // update list
                        if (activity.listReadView.indexOf(change) == -1) {
                            activity.listReadView.add(change)
                        }
                        if (activity.listReadView.indexOf(delete) == -1) {
                            activity.listReadView.add(delete)
                        }
                        if (activity.listWebView.indexOf(change) == -1) {
                            activity.listWebView.add(change)
                        }
                        if (activity.listWebView.indexOf(delete) == -1) {
                            activity.listWebView.add(delete)
                        }
                        if (activity.listWithoutWebView.indexOf(change) == -1) {
                            activity.listWithoutWebView.add(change)
                        }
                        if (activity.listWithoutWebView.indexOf(delete) == -1) {
                            activity.listWithoutWebView.add(delete)
                        }
                    } else if (!StringUtil.isNullOrEmpty(
                            PreferenceImpl.getUserId(
                                activity
                            )
                        )
                    ) {
                        // logged-in user viewing another user's article: can report
                        val report =
                            ChangeViewModeItem(R.drawable.ic_flag, activity.resources.getString(R.string.report_this_content))

                        // update list
                        if (activity.listReadView.indexOf(report) == -1) {
                            // A logged-in non-owner gets only the report item, added to the same
                            // three lists under the same duplicate check; a user with no stored id
                            // gets neither branch.
                            activity.listReadView.add(report)
                        }
                        if (activity.listWebView.indexOf(report) == -1) {
                            activity.listWebView.add(report)
                        }
                        if (activity.listWithoutWebView.indexOf(report) == -1) {
                            activity.listWithoutWebView.add(report)
                        }
                    }

                    // visible menu
                    activity.visibleMenu(R.id.articleMenu, true)

                    // set layout for show layout default
                    val originLink = activity.viewModel.articleDetail?.originLink
                    // Mode switching is offered only when both the detail and its origin link are
                    // present; otherwise the else branch below shows reader mode with the mode
                    // toggle hidden.
                    if (activity.viewModel.articleDetail != null && originLink != null) {
                        // The saved mode is a nullable flag stored per resourceId, where null
                        // means the user never chose one for this resource.
                        var isOpenFirst = PreferenceImpl.getOpenLinkMode(
                            activity.viewModel.articleDetail!!.resourceId,
                            activity
                        )

                        // user's saved mode first, else the article's default
                        if (isOpenFirst == null) {
                            // For example, with no saved choice and isOpenLinkFirst true, the web
                            // view opens; a saved false would open the reader view whatever the
                            // article default is.
                            isOpenFirst = activity.viewModel.articleDetail!!.isOpenLinkFirst
                        }

                        // open Reader View
                        if (!isOpenFirst) {
                            // The list applied is the opposite of the mode's name: listWebView
                            // while the reader view shows, and listReadView while the web view
                            // shows.
                            activity.updateMenuItem(activity.listWebView)
                            activity.viewModel.setIsReadView(true)
                            activity.showReaderView(activity.viewModel.articleDetail!!)

                            // open Web View
                        } else if (isOpenFirst) {
                            // The view model's read-view flag is set before the view is shown, in
                            // both branches.
                            activity.updateMenuItem(activity.listReadView)
                            activity.viewModel.setIsReadView(false)
                            activity.showWebView(originLink)
                        }

                        // visible menu mode
                        activity.visibleMenu(R.id.articleMode, true)

                        // no origin link: show Reader View only
                    } else {
                        // Without an origin link there is no web view to switch to, so the mode
                        // toggle is hidden and the read-view flag is forced true.
                        activity.visibleMenu(R.id.articleMode, false)

                        activity.viewModel.setIsReadView(true)
                        // If nothing was ever put into listWithoutWebView, there are no actions to
                        // offer, so the whole article menu is hidden instead of showing an empty
                        // one.
                        if (!activity.listWithoutWebView.isEmpty()) {
                            activity.updateMenuItem(activity.listWithoutWebView)
                        } else {
                            activity.visibleMenu(R.id.articleMenu, false)
                        }
                        activity.showReaderView(activity.viewModel.articleDetail!!)
                    }

                    // set visible line and comment
                    when (activity.viewModel.getStatus().get()) {
                        // Status 3 or 4 leaves visibility as it is; 2 hides the second divider and
                        // the comment input while showing its container; 0 shows the container but
                        // hides the input; any other value only shows the container.
                        3, 4 -> {
                        }
                        2 -> {
                            activity.viewDataBinding?.vArticleDetailLine2?.visibility = View.GONE
                            activity.viewDataBinding?.llCommentContainer?.visibility = View.VISIBLE
                            activity.viewDataBinding?.commentLayout?.visibility = View.GONE
                        }
                        0 -> {
                            activity.viewDataBinding?.llCommentContainer?.visibility = View.VISIBLE
                            activity.viewDataBinding?.commentLayout?.visibility = View.GONE
                        }
                        else -> {
                            activity.viewDataBinding?.llCommentContainer?.visibility = View.VISIBLE
                        }
                    }
                    // isChange is set once a comment is posted, so a later detail reload rebuilds
                    // the result intent with the fresh detail.
                    if (activity.isChange) {
                        // A result is prepared only when the screen was launched with an
                        // ARTICLE_GROUP extra; without it nothing is stored.
                        val groupId = activity.intent.getStringExtra(CommonConstant.ARTICLE_GROUP)
                        if (groupId != null) {
                            val resultIntent = Intent().apply {
                                putExtra("EXTRA_RETURN_ARTICLE", ArticleDetailData(groupId, activity.viewModel.articleDetail!!))
                            }
                            // The intent is only kept on the activity here; setResult is not
                            // called in this branch.
                            activity.reloadDataIntent = resultIntent
                        }
                    }
                }

                ArticleDetailAction.GET_ARTICLE_DETAIL_RELATIVES_SUCCESS -> {
                    // The section title is shown only when there is at least one related article,
                    // so an empty list leaves no heading.
                    if (!activity.viewModel.articleDetailRelatives!!.relatives.isEmpty()) {
                        activity.viewDataBinding?.tvArticleRelativeTitle?.visibility =
                            View.VISIBLE
                    } else {
                        activity.viewDataBinding?.tvArticleRelativeTitle?.visibility =
                            View.GONE
                    }
                    // A new layout manager and adapter are built on every relatives event,
                    // replacing whatever the list showed before.
                    val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    val adapter = ArticleRelativeAdapter(
                        activity.viewModel.articleDetailRelatives!!.relatives,
                        object : ArticleRelativeCallback {
                            override fun onArticleRelativeItem(item: HomeArticleItem) {
                                // Tapping a related article starts a new ArticleDetailActivity on
                                // top of this one for that article's id, leaving this screen in
                                // the back stack.
                                val intent = Intent(activity, ArticleDetailActivity::class.java)
                                intent.putExtra(CommonConstant.ARTICLE_DETAIL, item.id)
                                activity.startActivity(intent)
                                // The slide transition is applied right after startActivity so it
                                // covers this launch.
                                activity.overridePendingTransition(
                                    R.anim.slide_left_to_right,
                                    R.anim.slide_right_to_left
                                )
                            }

                        })
                    activity.viewDataBinding?.rvArticleRelative?.layoutManager = layoutManager
                    activity.viewDataBinding?.rvArticleRelative?.adapter = adapter
                }
                ArticleDetailAction.ACTION_POST_COMMENT_SUCCESS,
                -> {
                    // Unlike the like branch, a posted comment also marks the screen changed, so
                    // the next detail success refreshes the stored result too.
                    activity.isChange = true
                    // The reload intent carries the group id and the current detail under
                    // EXTRA_RETURN_ARTICLE, the same key the detail and like branches use.
                    val groupId = activity.intent.getStringExtra(CommonConstant.ARTICLE_GROUP)
                    if (null != groupId) {
                        val resultIntent = Intent().apply {
                            putExtra("EXTRA_RETURN_ARTICLE", ArticleDetailData(groupId, activity.viewModel.articleDetail!!))
                        }
                        activity.reloadDataIntent = resultIntent
                    }
                    // Logged at error level so the article state after posting shows up in logs.
                    Timber.e("ACTION_POST_COMMENT_SUCCESS item = ${activity.viewModel.articleDetail}")
                }
                // The result is refreshed with the current detail, but isChange is left as it is.
                ArticleDetailAction.ACTION_LIKE_UNLIKE_ARTICLE_SUCCESS -> {
                    val groupId = activity.intent.getStringExtra(CommonConstant.ARTICLE_GROUP)
                    if (null != groupId) {
                        val resultIntent = Intent().apply {
                            putExtra(
                                "EXTRA_RETURN_ARTICLE",
                                ArticleDetailData(groupId, activity.viewModel.articleDetail!!)
                            )
                        }

                        activity.reloadDataIntent = resultIntent
                    }
                    Timber.e("ACTION_LIKE_UNLIKE_ARTICLE_SUCCESS item = ${activity.viewModel.articleDetail}")
                }
                // Reporting only shows a success toast; menus and lists stay the same.
                ArticleDetailAction.REPORT_ARTICLE_SUCCESS -> {
                    ToastHelper.success(
                        activity,
                        activity.getString(R.string.msg_tst_reported_successfully)
                    )
                }
                // Deletion returns RESULT_OK with is_delete true and closes the screen at once, so
                // any stored reloadDataIntent is not used by this branch.
                ArticleDetailAction.DELETE_ARTICLE_SUCCESS -> {
                    val resultIntent = Intent().apply {
                        putExtra("is_delete", true)
                    }
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
                // Not-found hides the content, the comments, the web view and both menus, so only
                // the 404 layout remains; the binding is read with !! here, where the other
                // branches use ?.
                ArticleDetailAction.RESOURCE_NOT_FOUND -> {
                    activity.viewDataBinding!!.llCommentContainer.visibility = View.GONE
                    activity.viewDataBinding!!.vArticleDetailLine3.visibility = View.GONE
                    activity.viewDataBinding!!.webview.visibility = View.GONE
                    activity.viewDataBinding!!.scrollMain.visibility = View.GONE
                    activity.visibleMenu(R.id.articleMode, false)
                    activity.visibleMenu(R.id.articleMenu, false)
                    activity.viewDataBinding!!.layout404.visibility = View.VISIBLE
                }
            }
        }
    }
}
