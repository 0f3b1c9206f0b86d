/*
 * Shows search results as article rows in a RecyclerView. Each row is inflated from the one-image
 * article layout and bound to a HomeArticleItem from the adapter's own list. mItems is the only
 * source of rows: updateItems replaces them and redraws everything, while addItems appends items
 * and reports only the changed and inserted ranges. During binding, each row's position is
 * compared with that list to decide whether the trailing divider shows. The HomeArticlesCallback
 * is told when the last row is shown and when a row is tapped.
 */
package com.melnevex.slothnews.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticlesCallback
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.ViewUtil

import de.hdodenhof.circleimageview.CircleImageView

class SearchPostAdapter(
        items: List<HomeArticleItem> = emptyList(),
        callback: HomeArticlesCallback
) : RecyclerView.Adapter<SearchPostAdapter.ViewHolder>() {

    // ================> Class's Properties <==================
    private val mItems = ArrayList<HomeArticleItem>()

    private var mCallback: HomeArticlesCallback = callback

    // ================> Class's Initialization <==================
    init {
        mItems.addAll(items)
    }

    // ================> Class's Methods <==================
    fun updateItems(items: List<HomeArticleItem>) {
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The old last row is rebound so its divider shows again, since only the final row hides it,
     * and the new rows are inserted after it. Example: 5 items plus 3 new rebinds row 4 and inserts
     * rows 5 to 7.
     */
    fun addItems(items: List<HomeArticleItem>) {
        val oldSize = mItems.size
        // When the list is empty, both start and the change count are zero, so only the insert is
        // reported.
        val start = if (mItems.isEmpty())
            0
        else
            mItems.size - 1
        mItems.addAll(items)
        notifyItemRangeChanged(start, oldSize - start)
        notifyItemRangeInserted(oldSize, items.size)
    }

    fun clear() {
        mItems.clear()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[holder.bindingAdapterPosition]
        holder.onBind(item, mItems, mCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_article_one_image, parent, false)
        return ViewHolder(itemView)
    }


    // ================> Class's Inner Class (ViewHolder) <==================
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item: HomeArticleItem, mItems: List<HomeArticleItem>, mCallback: HomeArticlesCallback) {
            // Only the first media entry is used. With null or empty mediaContents the cover view
            // is hidden, so a recycled row never keeps an earlier cover.
            val firstCover = item.mediaContents?.getOrNull(0)
            if (firstCover != null) {
                val imvOneImageCover = view.findViewById<ImageView>(R.id.imvOneImageCover)
                ViewUtil.loadArticleImage(imvOneImageCover, firstCover.mediaURL, R.drawable.bg_article_place_holder_small)
                imvOneImageCover.visibility = View.VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.imvOneImageCover).visibility = View.GONE
            }

            view.findViewById<TextView>(R.id.tvOneImageContent).text = item.title
            val imvOneImageAvatar = view.findViewById<CircleImageView>(R.id.imvOneImageAvatar)
            ViewUtil.loadImage(
                imvOneImageAvatar,
                item.createdBy.avatarUrl, true,
                R.drawable.bg_avatar
            )
            view.findViewById<TextView>(R.id.tvOneImageCreatedBy).text =
                    item.createdBy.displayName
            view.findViewById<TextView>(R.id.tvOneImageCreatedAt).text =
                    DateTimeUtil.getRelationTime(item.originPublishedDate)
            val line = view.findViewById<View>(R.id.line)
            // The divider and the bottom notice both compare against the full list. For example,
            // with 8 items only position 7 hides its line and calls onReachBottomItem, and it
            // calls it again each time that row is rebound.
            line.visibility = if (bindingAdapterPosition != mItems.size - 1) View.VISIBLE else View.GONE
            if (bindingAdapterPosition == mItems.size - 1) {
                mCallback.onReachBottomItem()
            }
            // The listener is set again on every bind, so a recycled view reports the item it now
            // shows.
            view.setOnClickListener {
                mCallback.onClickArticleListItem(item)
            }
        }


    }
}
