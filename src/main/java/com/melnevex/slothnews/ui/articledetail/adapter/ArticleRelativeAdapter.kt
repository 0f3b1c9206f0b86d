/*
 * Shows related articles in a RecyclerView, one row per HomeArticleItem, with an optional cover
 * image, the HTML-decoded title, the author's name, a relative publish time and a circular author
 * avatar. onCreateViewHolder inflates item_article_detail_relative, and onBindViewHolder gives
 * each holder its item, the click callback and the whole list, so the holder can hide the divider
 * under the last row. A tap on a row's container passes that row's item to the
 * ArticleRelativeCallback. No code in this class reassigns the list after construction.
 */
package com.melnevex.slothnews.ui.articledetail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil
import com.melnevex.slothnews.view.ArticleImageView
import de.hdodenhof.circleimageview.CircleImageView

class ArticleRelativeAdapter(
    data: List<HomeArticleItem>,
    val btnlistener: ArticleRelativeCallback
) : RecyclerView.Adapter<ArticleRelativeAdapter.ArticleRelativeViewHolder>() {

    private var data: List<HomeArticleItem> = data
    var mClickListener: ArticleRelativeCallback? = btnlistener
    /**
     * items refers to the same list as data; getItemCount and onBindViewHolder read only items.
     */
    private var items: List<HomeArticleItem> = data

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: ArticleRelativeViewHolder, position: Int) {
        // The whole list goes to the holder only so that it can compare its position with the list
        // size when deciding the divider's visibility.
        viewHolder.bindData(items[viewHolder.bindingAdapterPosition], mClickListener, items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleRelativeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_article_detail_relative, parent, false)
        return ArticleRelativeViewHolder(rootView = view)
    }

    class ArticleRelativeViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        private val imvCover = rootView.findViewById<ArticleImageView>(R.id.imvArticleDetailRelativeCover)
        private val title: TextView = rootView.findViewById(R.id.tvArticleDetailRelativeContent)
        private val tvCreateBy: TextView = rootView.findViewById(R.id.tvArticleDetailRelativeCreatedBy)
        private val tvCreateAt: TextView = rootView.findViewById(R.id.tvArticleDetailRelativeCreatedAt)
        private val imvArticleDetailRelativeAvatar: CircleImageView =
            rootView.findViewById(R.id.imvArticleDetailRelativeAvatar)

        private val llArticleDetailRelativeContainer = rootView.findViewById<LinearLayout>(R.id.llArticleDetailRelativeContainer)

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindData(
            homeArticleItem: HomeArticleItem,
            mClickListener: ArticleRelativeCallback?,
            items: List<HomeArticleItem>
        ) {
            // Set Image
            val meida = homeArticleItem.mediaContents.getOrNull(0)
            // Only the first media entry is used; getOrNull returns null for an empty
            // mediaContents list, and the else branch then collapses the cover.
            if (meida != null) {
                ViewUtil.loadArticleImage(
                    imageView = imvCover,
                    mediaUrl = meida.mediaURL,
                    errorDrawable = R.drawable.bg_article_place_holder_small
                )
                // Visibility is set in both branches because a recycled holder may still be GONE
                // from an earlier item that had no media.
                imvCover.visibility = View.VISIBLE
            } else {
                imvCover.visibility = View.GONE
            }

            title.text = StringUtil.decodeHTML(homeArticleItem.title)
            tvCreateBy.text = homeArticleItem.createdBy.displayName
            // The raw originPublishedDate is turned into a time relative to now by
            // DateTimeUtil.getRelationTime.
            tvCreateAt.text = DateTimeUtil.getRelationTime(homeArticleItem.originPublishedDate)
            // Load Image
            ViewUtil.loadImage(
                view = imvArticleDetailRelativeAvatar,
                url = homeArticleItem.createdBy.avatarUrl,
                isCircle = true,
                errorDraw = R.drawable.bg_avatar
            )

            // The listener is set again on each bind, so a recycled row always reports the item it
            // currently shows.
            llArticleDetailRelativeContainer.setOnClickListener {
                mClickListener!!.onArticleRelativeItem(
                    homeArticleItem = homeArticleItem
                )
            }

            // The divider is hidden only on the last row: with 3 items, position 2 gets GONE and
            // positions 0 and 1 get VISIBLE, which also resets recycled rows.
            rootView.findViewById<View>(R.id.bottom_line).visibility = if (bindingAdapterPosition == items.size -1) View.GONE else View.VISIBLE
        }

    }
}
