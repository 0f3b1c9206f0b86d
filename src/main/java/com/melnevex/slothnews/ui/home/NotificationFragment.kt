/*
 * Shows the user's notifications in a pull-to-refresh list, fed by NotificationFragmentViewModel,
 * and opens an article or comment screen when an item is tapped. initView builds the RecyclerView
 * and calls initListener and initObservation. The view model's notificationItems LiveData either
 * replaces the list or appends a page to it. Its action LiveData updates the home badge or removes
 * one deleted row. The adapter reports taps, deletes and reaching the bottom through
 * NotificationCallbacks. The settings dialog reports mark-all-read and delete-all through
 * OnChangeNotificationConfirm. The fragment also acts as a () -> Unit whose invoke shows a
 * "deleted" toast.
 */
package com.melnevex.slothnews.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.remote.model.response.notification.NotificationItemResponse
import com.melnevex.slothnews.databinding.FragmentNotificationBinding
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.comment.activity.CommentActivity
import com.melnevex.slothnews.ui.home.adapter.NotificationAdapter
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.util.ToastHelper
import com.melnevex.slothnews.view.NotificationConfirmDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NotificationFragment : BaseFragment<FragmentNotificationBinding, NotificationFragmentViewModel, HomeActivity>(),
    NotificationConfirmDialogFragment.OnChangeNotificationConfirm, (() -> Unit), NotificationAdapter.NotificationCallbacks {

    override fun isPerformDependencyInjection(): Boolean = true

    private lateinit var adapter: NotificationAdapter

    /**
     * Resolved from the injection scope on first access; the !! throws if scope is still null at
     * that moment.
     */
    override val fragmentViewModel: NotificationFragmentViewModel by lazy { scope!!.get<NotificationFragmentViewModel>() }

    override val bindingVariable: Int = 3

    override val layoutId: Int = R.layout.fragment_notification

    /**
     * Callers pass whether the adapter is empty, so the settings icon is hidden exactly when no
     * notifications are shown.
     */
    private fun hideMenu(flag: Boolean) {
        viewDataBinding?.imvSetting?.visibility = if (flag) View.GONE else View.VISIBLE
    }

    private fun initListener() {
        viewDataBinding?.imvSetting?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val unreadCount: Int? = this@NotificationFragment.fragmentViewModel.notificationUnreadCount.get()
                // The dialog opens only after the view model has set an unread count; the second
                // argument is true when that count is zero.
                if (unreadCount != null) {
                    this@NotificationFragment.fragmentManager?.let { manager ->
                        val pickerDialogFragment = NotificationConfirmDialogFragment(this@NotificationFragment, unreadCount == 0)
                        pickerDialogFragment.show(manager, "pickerDialogFragment")
                    }
                }
            }
        })
        viewDataBinding?.refreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Reloads from the first page; the spinner is cleared by the timer below rather
                // than by the arrival of data.
                this@NotificationFragment.fragmentViewModel.getDataFromInit()
                // Hide the refresh indicator after three seconds
                Observable.interval(3, TimeUnit.SECONDS).take(1).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
                    // interval emits once after three seconds and take(1) stops it, so this runs a
                    // single time per pull, on the main thread.
                    override fun accept(l: Long) {
                        this@NotificationFragment.viewDataBinding?.refreshLayout?.isRefreshing = false
                    }
                })
            }
        })
    }

    private fun initObservation() {
        this.fragmentViewModel.notificationItems.observe(this.getViewLifeCycleOwner()!!, Observer<List<NotificationItemResponse>> { list ->
            "=== notification index : ${this.fragmentViewModel.pageIndex}".also(Timber::d)
            // Page index 0 or 1 counts as a first load: the list is replaced and the empty-state
            // views are toggled. For example, at index 2 the items are only appended, and the
            // empty view and menu are left as they were.
            if (this.fragmentViewModel.pageIndex == 0 || this.fragmentViewModel.pageIndex == 1) {
                viewDataBinding?.rvNotifications?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                viewDataBinding?.layoutNoData?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                this.adapter.updateItems(list)
                hideMenu(adapter.getItems().isEmpty())
            } else {
                this.adapter.addItems(list)
            }
        })

        this.fragmentViewModel.action.observe(this.getViewLifeCycleOwner()!!, Observer<NotificationViewAction> { viewAction ->
            viewAction?.let {
                when (it) {
                    NotificationViewAction.COUNT_NOTIFICATION_SUCCESSFULLY -> {
                        (activity as HomeActivity).setNotificationBadge(fragmentViewModel.notificationUnreadCount.get() ?: 0)
                    }
                    NotificationViewAction.DELETE_NOTIFICATION_SUCCESSFULLY -> {
                        // deletePosition is the position passed to deleteNotification from
                        // onClickDeleteNotificationItem; it is used here before being reset.
                        this.adapter.deleteItem(fragmentViewModel.deletePosition)
                        this@NotificationFragment.fragmentViewModel.resetDeletePosition()
                        hideMenu(adapter.getItems().isEmpty())
                    }
                    else -> {}
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initToolbar() {}

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        // The refresh spinner cycles through these four colours.
        viewDataBinding?.refreshLayout?.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light)
        this.initListener()
        this.initObservation()
        val notificationRecyclerView: RecyclerView? = viewDataBinding?.rvNotifications
        // Orientation 1 is vertical, and the final false keeps the list in normal, non-reversed
        // order.
        val layoutManager = LinearLayoutManager(this.activity, 1, false)
        notificationRecyclerView?.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(context, 1)
        // The custom divider replaces the default one only when the drawable loads.
        val drawable: Drawable? = this.context!!.getDrawable(R.drawable.divider)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        notificationRecyclerView?.addItemDecoration(dividerItemDecoration)
        // Rows fade in from the left when they are added and fade out when removed.
        notificationRecyclerView?.itemAnimator = FadeInLeftAnimator()
        // The adapter starts empty and sends its callbacks to this fragment.
        adapter = NotificationAdapter(ArrayList<NotificationItemResponse>(), this)
        notificationRecyclerView?.adapter = adapter
        notificationRecyclerView?.addOnScrollListener(onScrollListener)
    }

    /**
     * context!! throws if the fragment is no longer attached when this runs.
     */
    override fun invoke() {
        ToastHelper.success(this.context!!, "deleted")
    }

    override fun onClickDeleteNotificationItem(position: Int) {
        val notificationItemResponse: NotificationItemResponse? = this.adapter.getItem(position)
        // The tap is ignored when there is no item at that position or the item has no id.
        if (notificationItemResponse != null) {
            notificationItemResponse.id?.let {
                this.fragmentViewModel.deleteNotification(it, position)
            }
        }
    }

    override fun onClickNotificationItem(position: Int) {
        val notificationItemResponse: NotificationItemResponse? = this.adapter.getItem(position)
        if (notificationItemResponse != null) {
            // The unread count drops only the first time an item is opened. The item is then
            // marked read locally and rebound, so it shows as read on return.
            if (!notificationItemResponse.isRead) this.fragmentViewModel.decreaseNotificationUnread()
            notificationItemResponse.isRead = true
            this.adapter.notifyItemChanged(position)
            var intent: Intent? = null
            val actionType: Int? = notificationItemResponse.actionType
            // Action types 0 and 1 open the article; 2 and 3 open its comments. Any other value,
            // or null, opens nothing, but the item has still been marked read. For example,
            // actionType 3 starts CommentActivity with the entityId and the content title.
            if ((actionType != null && actionType == 1) || (actionType != null && actionType == 0)) {
                intent = Intent(this.activity!!, ArticleDetailActivity::class.java)
                intent.putExtra(CommonConstant.ARTICLE_DETAIL, notificationItemResponse.entityId)
                intent.putExtra(CommonConstant.IS_FROM, "profile_fragment")
            } else if ((actionType != null && actionType == 2) || (actionType != null && actionType == 3)) {
                intent = Intent(this.activity!!, CommentActivity::class.java)
                intent.putExtra(CommonConstant.ARTICLE_DETAIL, notificationItemResponse.entityId)
                intent.putExtra(CommonConstant.ARTICLE_NAME, notificationItemResponse.content?.title)
            }

            if (intent != null) {
                // The notification id is attached only when it is non-null.
                notificationItemResponse.id?.let { intent.putExtra("notificationId", it) }
                this.startActivity(intent)
            }
        }
    }

    /**
     * Called back from the settings dialog.
     */
    override fun onDeleteAll() {
        this.fragmentViewModel.deleteAllNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the same listener instance that initView added.
        this.viewDataBinding?.rvNotifications?.removeOnScrollListener(this.onScrollListener)
    }

    /**
     * Called back from the settings dialog.
     */
    override fun onMarkRead() {
        this.fragmentViewModel.readAllNotification()
    }

    /**
     * The position is not used; the view model decides which page to fetch next.
     */
    override fun onReachBottomItem(position: Int) {
        this.fragmentViewModel.getListNotification()
    }

    /**
     * This listener overrides nothing; it exists only to be added in initView and removed in
     * onDestroy.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {}

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }
}
