/*
 * Shows news articles as RecyclerView rows, each with a cover image, a decoded title, author
 * avatar and name, and a relative publish time. Rows come from the constructor list, from addItems
 * (which appends) or from updateItems (which replaces the list and applies a DiffUtil result). The
 * view holder reads the adapter's own items list to find the last row. It sends row clicks, author
 * clicks and the reaching of the last row to a HomeArticlesCallback.
 */
package com.melnevex.slothnews.ui.home.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil
import de.hdodenhof.circleimageview.CircleImageView

class HomeArticleByAdapter(
    data: List<HomeArticleListResponseBy>?,
    val btnlistener: HomeArticlesCallback,
    val context: Context?
) : RecyclerView.Adapter<HomeArticleByAdapter.HomeArticleListByViewHolder>() {
    /**
     * The methods here change this list in place rather than replacing it, and onBindViewHolder
     * passes it into every bind.
     */
    var items: ArrayList<HomeArticleListResponseBy> = ArrayList()
    var mClickListener: HomeArticlesCallback? = btnlistener


    init {
        // A null list gives an adapter that starts with no rows.
        if (data != null) items.addAll(data)
        setHasStableIds(true)
    }

    fun addItems(ldata: List<HomeArticleListResponseBy>) {

        // The old size is where the new rows begin. For example, with 10 rows, appending 5 calls
        // notifyItemRangeInserted(10, 5).
        val positionlast = items.size
        this.items.addAll(ldata)

        notifyItemRangeInserted(
            positionlast,
            ldata.size
        )
    }

    fun getItem(position: Int): HomeArticleListResponseBy? {
        // Positions past the end, and negative ones, return null.
        return if (position in items.indices) items[position] else null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(
        viewHolder: HomeArticleListByViewHolder,
        position: Int
    ) {
        // The item is read at the holder's current adapter position rather than at the position
        // argument.
        val item = items[viewHolder.bindingAdapterPosition]
        viewHolder.bindData(item, mClickListener, items)
    }

    class HomeArticleListByViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val imvOneImageCover: ImageView =
            rootView.findViewById(R.id.imvOneImageCover)
        private val tvOneImageContent: TextView =
            rootView.findViewById(R.id.tvOneImageContent)
        private val imvOneImageAvatar: CircleImageView =
            rootView.findViewById(R.id.imvOneImageAvatar)
        private val tvOneImageCreatedBy: TextView =
            rootView.findViewById(R.id.tvOneImageCreatedBy)
        private val tvOneImageCreatedAt: TextView =
            rootView.findViewById(R.id.tvOneImageCreatedAt)
        private val llOneImageContainer: LinearLayout =
            rootView.findViewById(R.id.llOneImageContainer)
        private val line: View =
            rootView.findViewById(R.id.line)
        private val llCreatedBy: LinearLayout =
            rootView.findViewById(R.id.llCreatedBy)

        fun bindData(
            homeArticleListResponseBy: HomeArticleListResponseBy,
            mClickListener: HomeArticlesCallback?,
            items: ArrayList<HomeArticleListResponseBy>
        ) {

            tvOneImageContent.text = StringUtil.decodeHTML(homeArticleListResponseBy.title)

            // Only the first media entry is used. A null or empty list hides the cover instead.
            homeArticleListResponseBy.mediaContents?.getOrNull(0)?.let {
                imvOneImageCover.visibility = View.VISIBLE
                ViewUtil.loadArticleImage(
                    imvOneImageCover,
                    it.mediaURL,
                    R.drawable.bg_article_place_holder_small
                )
            }
                ?: kotlin.run { imvOneImageCover.visibility = View.GONE }

            // With no author, the avatar goes back to the placeholder and the name is cleared, so
            // a reused row keeps no old author.
            homeArticleListResponseBy.createdBy?.let {
                ViewUtil.loadImage(imvOneImageAvatar, it.avatarUrl, false, R.drawable.bg_avatar)
                tvOneImageCreatedBy.text = it.displayName
            }
                ?: kotlin.run {
                    imvOneImageAvatar.setImageResource(R.drawable.bg_avatar)
                    tvOneImageCreatedBy.text = ""
                }
            tvOneImageCreatedAt.text =
                DateTimeUtil.getRelationTime(homeArticleListResponseBy.originPublishedDate)

            // The position is read when the click happens, so the callback gets the row's position
            // at that moment.
            ButtonUtil.handleClickListener(llOneImageContainer) {
                mClickListener?.onClickArticleListItemBy(bindingAdapterPosition)
            }

            // The last row hides its divider and asks for more data each time it is bound. For
            // example, with 20 items this happens when position 19 is bound, and again if it is
            // rebound.
            if (bindingAdapterPosition == items.size - 1) {
                line.visibility = View.GONE
                // reach bottom. load more
                mClickListener?.onReachBottomItem()
            } else {
                line.visibility = View.VISIBLE
            }
            ButtonUtil.handleClickListener(llCreatedBy) {
                mClickListener?.onClickCreatedListItemBy(homeArticleListResponseBy)
            }
        }

    }

    /**
     * Every view type inflates the same one-image layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeArticleListByViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_article_one_image, parent, false)
        return HomeArticleListByViewHolder(itemView)

    }

    /**
     *  [updateItems]
     *  update items from new data,
     *  dispatching the changes computed by DiffUtil
     */
    fun updateItems(ldata: List<HomeArticleListResponseBy>) {

        // The diff has to be computed before the clear, because the diff callback is given this
        // same list object. Clearing first would make the old list look empty.
        val diffResult = DiffUtil.calculateDiff(ArticleByDiffCallback(items, ldata))
        this.items.clear()
        this.items.addAll(ldata)
        diffResult.dispatchUpdatesTo(this)
    }

}
