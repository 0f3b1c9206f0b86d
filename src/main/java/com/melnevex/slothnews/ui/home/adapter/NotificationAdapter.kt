/*
 * Binds notification rows that have a swipe-to-reveal delete area, built on RecyclerSwipeAdapter
 * and its mItemManger. Each row's text comes from actionType, and for type 1 also from
 * content.newData; it is rendered as HTML with the name or title in bold, and the avatar, relative
 * time and a read or unread background follow. Taps on the delete area or on the row surface go to
 * NotificationCallbacks with the row's current adapter position. Binding the last row calls
 * onReachBottomItem, so the caller can append a page through addItems. The list is changed in
 * place, and updateItems, addItems and deleteItem each send a matching notify.
 */
package com.melnevex.slothnews.ui.home.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.notification.NotificationItemResponse
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil

import de.hdodenhof.circleimageview.CircleImageView

class NotificationAdapter(
    private var notificationDatas: ArrayList<NotificationItemResponse>,
    private val listener: NotificationCallbacks
) : RecyclerSwipeAdapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Returns the backing list itself, so changes made through it alter what the adapter shows
     * without any notify.
     */
    fun getItems(): ArrayList<NotificationItemResponse> {
        return notificationDatas
    }

    /**
     * Returns null for a position at or past the end, e.g. getItem(5) with 5 items, or a negative one.
     */
    fun getItem(position: Int): NotificationItemResponse? {
        return if (position in notificationDatas.indices) {
            notificationDatas[position]
        } else
            null
    }

    /**
     * Keeps the same list object and replaces its contents, then redraws all rows because every
     * position may have changed.
     */
    fun updateItems(items: List<NotificationItemResponse>) {
        notificationDatas.clear()
        notificationDatas.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * For example, 10 items plus 5 new ones inserts at 10 and notifies positions 10 through 14,
     * leaving the existing rows untouched.
     */
    fun addItems(items: List<NotificationItemResponse>) {
        val positionStart = notificationDatas.size
        notificationDatas.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }

    fun deleteItem(position: Int) {
        // A position equal to or past the size, for example 3 in a list of 3, does nothing.
        if (position < notificationDatas.size) {
            notificationDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Every row uses the same SwipeLayout id, which the swipe manager looks up to open and close
     * rows.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun getItemCount(): Int {
        return notificationDatas.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bindData(notificationDatas[position], mItemManger, listener)
        // For example, with 20 items, binding position 19 fires onReachBottomItem(19). This
        // repeats each time the last row is bound again.
        if (holder.bindingAdapterPosition == notificationDatas.size - 1) {
            listener?.onReachBottomItem(holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return NotificationViewHolder(listItem)
    }

    class NotificationViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val tvGender: TextView = rootView.findViewById(R.id.text_data)
        private val container: LinearLayout = rootView.findViewById(R.id.llContainer)

        fun bindData(
            notificationData: NotificationItemResponse,
            im: SwipeItemRecyclerMangerImpl,
            mClickListener: NotificationCallbacks?
        ) {
            // Codes 0, 2 and 3 format the creator's display name into a string resource. Code 1
            // formats the content title and picks the resource by newData 1, 2 or 4. Any other
            // code gives empty text.
            val text = when (notificationData.actionType) {
                1 -> {
                    val content = notificationData.content
                    when (content?.newData) {
                        1 -> rootView.context.getString(
                            R.string.txt_noti_post_published,
                            "<b>${notificationData.content?.title?.let { StringUtil.truncateWord(it, 20) }}</b>"
                        )
                        2 -> rootView.context.getString(
                            R.string.txt_noti_post_unpublished,
                            "<b>${notificationData.content?.title?.let { StringUtil.truncateWord(it, 20) }}</b>"
                        )
                        4 -> rootView.context.getString(
                            R.string.txt_noti_post_rejected,
                            "<b>${notificationData.content?.title?.let { StringUtil.truncateWord(it, 20) }}</b>"
                        )
                        else -> ""
                    }
                }
                2 -> rootView.context.getString(
                    R.string.txt_noti_commented_post,
                    "<b>${
                        notificationData.createdBy?.displayName?.let {
                            StringUtil.truncateWord(it, 20)
                        }
                    }</b>"
                )
                3 -> rootView.context.getString(
                    R.string.txt_noti_replied,
                    "<b>${
                        notificationData.createdBy?.displayName?.let {
                            StringUtil.truncateWord(it, 20)
                        }
                    }</b>"
                )
                0 -> rootView.context.getString(
                    R.string.txt_noti_like_post,
                    "<b>${notificationData.createdBy?.displayName?.let { StringUtil.truncateWord(it, 20) }}</b>"
                )
                else -> ""
            }
            // The <b> tags become bold spans here. API N and later pass an explicit legacy mode,
            // and older versions use the single-argument form.
            tvGender.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(text)
            }
            ViewUtil.loadImage(
                rootView.findViewById<CircleImageView>(R.id.imvAvatar),
                notificationData.createdBy?.avatarUrl, true, R.drawable.bg_avatar
            )

            notificationData.createdAt?.let {
                rootView.findViewById<TextView>(R.id.tvTime).text = DateTimeUtil.getRelationTime(it)
            }
            // Unread rows use notification_unread_bg and read rows use color_white. The color is
            // set on every bind, so a recycled row never keeps the wrong shade.
            container.setBackgroundColor(
                if (!notificationData.isRead)
                    ContextCompat.getColor(rootView.context, R.color.notification_unread_bg)
                else
                    ContextCompat.getColor(rootView.context, R.color.color_white)
            )

            // bindingAdapterPosition is read at tap time, not at bind time, so the reported index
            // stays right after earlier rows are inserted or removed.
            rootView.findViewById<LinearLayout>(R.id.llDelete).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    mClickListener?.let {
                        it.onClickDeleteNotificationItem(bindingAdapterPosition)
                    }
                }
            })
            rootView.findViewById<SwipeLayout>(R.id.swipe).surfaceView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Closes any open swipe rows before reporting the tap.
                    im.closeAllItems()
                    mClickListener?.let {
                        it.onClickNotificationItem(bindingAdapterPosition)
                    }
                }
            })
            // Ties this row's swipe state in the swipe manager to its position.
            im.bindView(rootView, bindingAdapterPosition)
        }
    }

    /**
     * Every method receives an adapter position, which getItem turns into the item or null.
     */
    interface NotificationCallbacks {
        fun onClickDeleteNotificationItem(position: Int)
        fun onClickNotificationItem(position: Int)
        fun onReachBottomItem(position: Int)
    }
}
