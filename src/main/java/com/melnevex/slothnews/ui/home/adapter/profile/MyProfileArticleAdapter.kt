/*
 * Shows the user's own articles in a RecyclerView. Each row has a title, an optional cover image,
 * a relative publish time and a coloured status badge. The adapter renders its own ArrayList,
 * which is seeded from the constructor list, extended by addItems when more pages arrive, and
 * replaced wholesale by updateItems. Binding the final row calls onReachBottomItem on the
 * callback, so the caller can fetch the next page and pass it to addItems. Taps on a row or its
 * info icon report the holder's current adapter position, which the caller can turn back into an
 * article with getItem.
 */
package com.melnevex.slothnews.ui.home.adapter.profile

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticlesCallback
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.ViewUtil

class MyProfileArticleAdapter(
    private var data: List<HomeArticleListResponseBy>?,
    val btnlistener: HomeArticlesCallback,
    val context: Context?
) : RecyclerView.Adapter<MyProfileArticleAdapter.HomeArticleListByViewHolder>() {

    /**
     * This is the list that is rendered and counted. The constructor list's elements are copied
     * into it once, so later changes to that list are not seen here.
     */
    var items = ArrayList<HomeArticleListResponseBy>()
    var mClickListener: HomeArticlesCallback? = null

    init {
        mClickListener = btnlistener
        data?.let { items.addAll(it) }
    }

    fun addItems(data: List<HomeArticleListResponseBy>) {
        val initialSize = items.size
        this.items.addAll(data)
        // For example, with 3 existing items, startPosition is 2 and the change range covers 1
        // row, then 4 new rows are inserted starting at position 3. With an empty list,
        // startPosition is 0 and the change range has length 0, so only the insert is announced.
        val startPosition = if (initialSize > 0) initialSize - 1 else initialSize
        // The old last row is rebound so its line shows again; the new rows are inserted after it.
        notifyItemRangeChanged(startPosition, initialSize - startPosition)
        notifyItemRangeInserted(initialSize, data.size)
    }

    /**
     * Returns null for any position at or past the end, or negative, instead of throwing. For
     * example, position 5 on a 5-item list gives null.
     */
    fun getItem(position: Int): HomeArticleListResponseBy? {
        return if (position in this.items.indices) {
            this.items[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: HomeArticleListByViewHolder, position: Int) {
        viewHolder.bindData(items[position], mClickListener, items)
        // This runs on every bind of the current last row, including rebinds. After addItems
        // appends rows, the new final row triggers the callback again once it is bound. For
        // example, with 10 items, binding position 9 fires it.
        if (viewHolder.bindingAdapterPosition == items.size - 1) {
            mClickListener?.onReachBottomItem()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeArticleListByViewHolder {
        return HomeArticleListByViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_my_profile_article,
                parent,
                false
            )
        )
    }

    /**
     * Every row is rebound, so each divider and the bottom-reached check are computed again
     * against the new list.
     */
    fun updateItems(ldata: List<HomeArticleListResponseBy>) {
        items.clear()
        items.addAll(ldata)
        notifyDataSetChanged()
    }

    /**
     * The child views are looked up once per inflated row and reused on every bind.
     */
    class HomeArticleListByViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val imvOneImageCover: ImageView = rootView.findViewById(R.id.imvOneImageCover)
        private val tvOneImageContent: TextView = rootView.findViewById(R.id.tvOneImageContent)
        private val tvStatus: TextView = rootView.findViewById(R.id.tvStatus)
        private val tvOneImageCreatedAt: TextView = rootView.findViewById(R.id.tvOneImageCreatedAt)
        private val llOneImageContainer: LinearLayout = rootView.findViewById(R.id.llOneImageContainer)
        private val line: View = rootView.findViewById(R.id.line)
        private val llCreatedBy: LinearLayout? = rootView.findViewById(R.id.llCreatedBy)

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindData(homeArticleListResponseBy: HomeArticleListResponseBy, mClickListener: HomeArticlesCallback?, items: ArrayList<HomeArticleListResponseBy>) {
            tvOneImageContent.text = homeArticleListResponseBy.title
            // Only the first media entry is used as the cover. A null or empty mediaContents hides
            // the image. Visibility is set in both branches because a recycled holder may still
            // carry the previous article's state.
            homeArticleListResponseBy.mediaContents?.getOrNull(0)?.also {
                imvOneImageCover.visibility = View.VISIBLE
                ViewUtil.loadArticleImage(
                    imvOneImageCover,
                    it.mediaURL,
                    R.drawable.bg_article_place_holder_small
                )
            } ?: run {
                imvOneImageCover.visibility = View.GONE
            }
            // The stored publish date is shown as a time relative to now, not as a fixed date.
            tvOneImageCreatedAt.text =
                DateTimeUtil.getRelationTime(
                    homeArticleListResponseBy.originPublishedDate
                )

            // bindingAdapterPosition is read when the click happens, not at bind time. This way
            // the reported index stays correct after rows are inserted above it without a rebind.
            ButtonUtil.handleClickListener(llOneImageContainer) {
                mClickListener!!.onClickArticleListItemBy(this.bindingAdapterPosition)
            }

            // The separator is hidden only on the final row. This is why addItems rebinds the old
            // last row: once rows are appended, it is no longer last and needs its line back.
            line.visibility = if (bindingAdapterPosition == items.size - 1) View.GONE else View.VISIBLE
            val infoIcon = rootView.findViewById<ImageView>(R.id.infoIcon)
            ButtonUtil.handleClickListener(infoIcon) {
                mClickListener?.onInformationIconClick(this.bindingAdapterPosition)
            }

            // The info icon appears only for status 4, the same code that shows the rejected label
            // below.
            rootView.findViewById<ImageView>(R.id.infoIcon).visibility =
                if (homeArticleListResponseBy.status == 4) View.VISIBLE else View.GONE

            // Status codes map to badges as follows: 0 is in review, 1 is active, 2 is inactive, 3
            // is hidden and 4 is rejected. Each branch sets the background, text and text colour
            // together.
            when (homeArticleListResponseBy.status) {
                0 -> {
                    tvStatus.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.border_new_status)
                    tvStatus.text =
                        itemView.resources.getString(R.string.txt_post_status_in_review)

                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.colorAccent
                        )
                    )
                }
                1 -> {
                    tvStatus.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.border_published_status
                        )
                    tvStatus.text =
                        itemView.resources.getString(R.string.txt_post_status_active)

                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.published_status
                        )
                    )
                }
                2 -> {
                    tvStatus.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.border_category_orange
                        )
                    tvStatus.text =
                        itemView.resources.getString(R.string.txt_post_status_in_active)

                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.colorPrimary
                        )
                    )
                }
                // Codes 3 and 4 share the rejected border and colour and differ only in their
                // label text.
                3 -> {
                    tvStatus.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.border_rejected_status)
                    tvStatus.text =
                        itemView.resources.getString(R.string.txt_post_status_hidden)

                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.rejected_status
                        )
                    )
                }
                4 -> {
                    tvStatus.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.border_rejected_status)
                    tvStatus.text =
                        itemView.resources.getString(R.string.txt_post_status_rejected)

                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.rejected_status
                        )
                    )
                }
            }

        }
    }
}
