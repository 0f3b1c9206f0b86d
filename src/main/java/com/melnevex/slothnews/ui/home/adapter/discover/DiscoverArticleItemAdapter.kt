/*
 * Shows discover articles in a RecyclerView, each row inflated from the one-image layout. The
 * adapter keeps its own mutable item list. The list is seeded in init from the optional
 * constructor data and replaced through updateItems, which diffs the old list against the new one
 * before swapping. Each bind passes the row's item, the listener and the whole list to the view
 * holder. The holder fills in the cover, title, author, relative time and avatar, hides the
 * divider on the last row, and sends row and author taps to the callback.
 */
package com.melnevex.slothnews.ui.home.adapter.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleItem
import com.melnevex.slothnews.data.remote.model.response.home.MediaContent
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil
import com.melnevex.slothnews.view.ArticleImageView
import de.hdodenhof.circleimageview.CircleImageView

class DiscoverArticleItemAdapter(
    data: List<DiscoverArticleItem>?,
    val btnlistener: DiscoverArticleItemCallback,
    val context: Context?
) : RecyclerView.Adapter<DiscoverArticleItemAdapter.DiscoverArticleItemViewHolder>() {

    var items: ArrayList<DiscoverArticleItem> = ArrayList()
    /**
     * Starts as the constructor's btnlistener and is passed to every row at bind time.
     */
    var mClickListener: DiscoverArticleItemCallback? = btnlistener

    init {
        // A null list leaves items empty, so getItemCount returns 0.
        data?.let {
            items.clear()
            items.addAll(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DiscoverArticleItemViewHolder, position: Int) {
        val discoverArticleItem = items[holder.bindingAdapterPosition]
        holder.bindData(discoverArticleItem, mClickListener, items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverArticleItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_discover_article_one_image, parent, false)
        return DiscoverArticleItemViewHolder(view)
    }

    /**
     * Looks up its views once at creation, so rebinding a recycled row only sets values.
     */
    class DiscoverArticleItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val imageCover: ArticleImageView = rootView.findViewById(R.id.imvDiscoverOneImageCover)
        private val tvContent: TextView = rootView.findViewById(R.id.tvDiscoverOneImageContent)
        private val tvCreateBy: TextView = rootView.findViewById(R.id.tvDiscoverOneImageCreatedBy)
        private val tvCreatAt: TextView = rootView.findViewById(R.id.tvDiscoverOneImageCreatedAt)
        private val line3: View = rootView.findViewById(R.id.line3)
        private val llContainer: LinearLayout = rootView.findViewById(R.id.llContainer)
        private val imvDiscoverOneImageAvatar: CircleImageView = rootView.findViewById(R.id.imvDiscoverOneImageAvatar)
        private val llCreateByDiscover: LinearLayout = rootView.findViewById(R.id.llCreateByDiscover)

        fun bindData(
            discoverArticleItem: DiscoverArticleItem,
            mClickListener: DiscoverArticleItemCallback?,
            items: ArrayList<DiscoverArticleItem>
        ) {
            // A null or empty media list both give null here and hide the cover. Only the first
            // media entry is shown.
            val image: MediaContent? = discoverArticleItem.mediaContents?.getOrNull(0)
            if (image != null) {
                imageCover.visibility = View.VISIBLE
                ViewUtil.loadArticleImage(imageCover, image.mediaURL, R.drawable.bg_article_place_holder_small)
            } else {
                imageCover.visibility = View.GONE
            }

            tvContent.text = StringUtil.decodeHTML(discoverArticleItem.title)
            tvCreateBy.text = discoverArticleItem.createdBy.displayName
            tvCreatAt.text = DateTimeUtil.getRelationTime(discoverArticleItem.originPublishedDate)
            ViewUtil.loadImage(imvDiscoverOneImageAvatar, discoverArticleItem.createdBy.avatarUrl, true, R.drawable.bg_avatar)

            llContainer.setOnClickListener { mClickListener!!.onDiscoverArticleItemClick(discoverArticleItem) }
            // The divider is hidden only on the last index, so with 3 items the rows at 0 and 1
            // show it and the row at 2 does not.
            line3.visibility = if (bindingAdapterPosition != items.size - 1) View.VISIBLE else View.GONE

            ButtonUtil.handleClickListener(llCreateByDiscover) {
                mClickListener!!.onDiscoverArticleItemCreatedByClick(discoverArticleItem)
            }
        }
    }

    fun updateItems(data: List<DiscoverArticleItem>) {
        // The callback keeps a reference to this.items itself, so the diff must be calculated
        // before the clear below empties that list.
        val postDiffCallback = DiscoverArticleItemDiffCallback(this.items, data)
        val diffResult = DiffUtil.calculateDiff(postDiffCallback)
        this.items.clear()
        this.items.addAll(data)
        // Updates are dispatched after the swap, so any rebinds they cause read the new items.
        diffResult.dispatchUpdatesTo(this)
    }
}
