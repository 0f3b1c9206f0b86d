/*
 * Shows a list of articles in a RecyclerView, one row per item, each inflated from a single
 * one-image article layout. The adapter keeps its own list, filled at construction and replaced as
 * a whole by updateItems, which redraws every row. Each ViewHolder fills its row from one item and
 * its position: the cover image, the decoded title, the author's avatar and name, the relative
 * publish time and a separator line. Tapping a row hands that item to the listener given to the
 * adapter.
 */
package com.melnevex.slothnews.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil
import kotlinx.android.synthetic.main.item_home_article_one_image.view.*

class AllPostAdapter(
    items: List<HomeArticleItem> = listOf(),
    val itemClickListener: (item: HomeArticleItem) -> Unit
) :
    RecyclerView.Adapter<AllPostAdapter.ViewHolder>() {

    // Adapter-owned list: the caller's items are added into it, so changes to the caller's list
    // only show after updateItems.
    private val mItems = mutableListOf<HomeArticleItem>()
    init {
        this.mItems.addAll(items)
    }

    class ViewHolder(
        val view: View,
        val itemClickListener: (item: HomeArticleItem) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        fun onBind(item: HomeArticleItem, mItems: MutableList<HomeArticleItem>) {
            // Only the first media entry is used; a null or empty media list hides the cover
            // instead of showing a placeholder.
            val mediaContents = item.mediaContents?.getOrNull(0)
            if (mediaContents != null) {
                ViewUtil.loadArticleImage(
                    view.imvOneImageCover,
                    mediaContents?.mediaURL,
                    R.drawable.bg_article_place_holder_small
                )
                view.imvOneImageCover.visibility = View.VISIBLE
            } else {
                view.imvOneImageCover.visibility = View.GONE
            }
            view.tvOneImageContent.text = StringUtil.decodeHTML(item.title)
            ViewUtil.loadImage(
                view.imvOneImageAvatar,
                item.createdBy.avatarUrl,
                true,
                R.drawable.bg_avatar
            )
            view.tvOneImageCreatedBy.text = item.createdBy.displayName
            view.tvOneImageCreatedAt.text = DateTimeUtil.getRelationTime(item.originPublishedDate)
            // The separator is hidden only on the last row. With 5 items, position 4 gets GONE and
            // positions 0 to 3 get VISIBLE. It is set on every bind, so a recycled view never
            // keeps the previous row's state.
            view.line.visibility = if (bindingAdapterPosition != mItems.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The listener receives the item captured at bind time, not one looked up again at
            // click time.
            view.setOnClickListener { itemClickListener(item) }
        }
    }

    fun clear() {
        this.mItems.clear()
    }

    // Positions at or past the end, and -1, give null.
    fun getItem(position: Int): HomeArticleItem? {
        if (position in mItems.indices) {
            return mItems[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is read at the holder's bindingAdapterPosition, which onBind also uses for the
        // separator check.
        val item = mItems[holder.bindingAdapterPosition]
        holder.onBind(item, mItems)
    }

    // Every row uses the same layout, so viewType is not read, and every holder shares the
    // adapter's click listener.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_home_article_one_image,
            parent,
            false
        )
        return ViewHolder(view, itemClickListener)
    }

    fun updateItems(items: List<HomeArticleItem>) {
        this.mItems.clear()
        this.mItems.addAll(items)
        // A full data-set change rebinds every visible row, so the separator moves to the new last
        // row.
        notifyDataSetChanged()
    }
}
