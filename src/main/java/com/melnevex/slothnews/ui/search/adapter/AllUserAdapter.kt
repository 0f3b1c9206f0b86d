/*
 * Shows user search results, with each row holding an avatar, a name and a follower count. The
 * adapter reports back through UserSearchCallback. A click sends the row's position, and binding
 * the last row calls reachBottom, so the caller can fetch more users and append them with
 * addItems. updateItems replaces the whole list. updateUser changes one user's follower count in
 * place and redraws only that row.
 */
package com.melnevex.slothnews.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.ui.search.fragment.UserSearchCallback
import com.melnevex.slothnews.util.ViewUtil
import kotlinx.android.synthetic.main.user_search_all_item.view.*

class AllUserAdapter(
    items: List<RecommendUserItem> = listOf(),
    val dataListener: UserSearchCallback
) :
    RecyclerView.Adapter<AllUserAdapter.ViewHolder>() {

    private val mItems = mutableListOf<RecommendUserItem>()

    init {
        this.mItems.addAll(items)
    }

    class ViewHolder(
        private val view: View,
        val dataListener: UserSearchCallback
    ) : RecyclerView.ViewHolder(view) {

        fun onBind(item: RecommendUserItem, isBottom: Boolean) {
            ViewUtil.loadImage(view.imvAvatar, item.avatarUrl, true, R.drawable.bg_avatar)
            view.tvName.text = item.displayName
            // A null count shows as 0, followed by the label, for example "12" and then the label
            // text.
            view.tvFollowing.text =
                "${item?.followerCount ?: 0} ${view.resources.getString(R.string.following)}"
            // Only the position at click time is passed on, so the receiver must map it back to a
            // user, for example through getItem, which returns null for positions out of range.
            view.setOnClickListener {
                dataListener.navigateToUser(bindingAdapterPosition)
            }
            // This runs on every bind of the last row, including scrolling back to it or a
            // notifyItemChanged on it, so reachBottom can fire more than once for the same page.
            if (isBottom) {
                dataListener.reachBottom()
            }
        }
    }

    fun addItems(items: List<RecommendUserItem>) {
        val positionStart = mItems.size
        mItems.addAll(items)
        // Only the new range is announced. With 20 rows and 10 added, positions 20 to 29 are
        // inserted and the old rows are not rebound, so the next reachBottom comes from row 29.
        notifyItemRangeInserted(positionStart, items.size)
    }

    fun clear() {
        this.mItems.clear()
    }

    fun getItem(position: Int): RecommendUserItem? {
        if (position in mItems.indices) {
            return mItems[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[holder.bindingAdapterPosition]
        holder.onBind(item, holder.bindingAdapterPosition == mItems.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.user_search_all_item,
            parent,
            false
        )
        return ViewHolder(view, dataListener)
    }

    fun updateItems(items: List<RecommendUserItem>) {
        this.mItems.clear()
        this.mItems.addAll(items)
        notifyDataSetChanged()
    }

    fun updateUser(followUserCount: Int, userId: String) {
        // Items are matched by user id
        val index = mItems.indexOf(RecommendUserItem(userId))
        // An id that is not in the list leaves it untouched. A match is changed in place, and only
        // that row rebinds.
        if (index != -1) {
            mItems[index].followerCount = followUserCount
            notifyItemChanged(index)
        }
    }

}
