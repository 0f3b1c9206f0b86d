/*
 * Feeds a RecyclerView of home-feed articles, choosing one of four row layouts per article from
 * its position and how many media items it carries. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and calls that holder's bind method. The three must agree on the numbers 0 to 3, or
 * a cast fails. Each bind fills the title, author, relative date and avatar, and routes taps to
 * the shared callback. It also hides the divider line on the last row, judged against the items
 * list that the adapter hands to every holder.
 */
package com.melnevex.slothnews.ui.home.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil

import de.hdodenhof.circleimageview.CircleImageView

class HomeArticleListItemAdapter (
    private var data: List<HomeArticleItem>?,
    val btnlistener: HomeArticleListItemCallback, val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the same list reference as data in init. Holders use it only for its size, to find the
     * last row.
     */
    var items: List<HomeArticleItem>? = listOf()
    /**
     * Holders receive this callback on every bind and call it with !!, so it must be set before
     * any row is tapped.
     */
    var mClickListener: HomeArticleListItemCallback? = btnlistener

    init {
        this.items = data
    }

    /**
     * The row count comes from data, and the last-row checks in the holders use items. The two
     * match as long as both still point to the list given to the constructor.
     */
    override fun getItemCount(): Int = data!!.size

    /**
     * The ID is the position, so a row's ID changes when rows are inserted or removed above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Position 0 always gets type 0, the large layout, whatever its media count. Other rows are
     * typed by mediaContents.size: 1 or 2 gives type 1, 3 or more gives type 2, and 0 gives type
     * 3. For example, position 4 with 2 media is type 1, and position 0 with 5 media is type 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data?.get(position)
        // The media count is read before the position check, so position 0 also dereferences its
        // item.
        val size = item!!.mediaContents.size
        if(position == 0)
            return 0
        else if(1 <= size && 2 >= size)
            return 1
        else if (size >= 3)
            return 2
        return 3
    }

    /**
     * Tests position == 0 directly, which gives the same result as getItemViewType returning 0.
     * Every other branch asks getItemViewType again, so the cast matches the holder that
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            val holder : HomeArticleItemFullViewHolder = viewHolder as HomeArticleItemFullViewHolder
            holder.bindDataFull(data!![position], mClickListener, items)
        } else if(getItemViewType(position) == 1) {
            val holder : HomeArticleOneImageFullViewHolder = viewHolder as HomeArticleOneImageFullViewHolder
            holder.bindOneImageData(data!![position], mClickListener, items)
        } else if(getItemViewType(position) == 2) {
            val holder : HomeArticleMultiImagesFullViewHolder = viewHolder as HomeArticleMultiImagesFullViewHolder
            holder.bindMultiImagesData(data!![position], mClickListener, items)
        } else {
            val holder : HomeArticleNoImageFullViewHolder = viewHolder as HomeArticleNoImageFullViewHolder
            holder.bindNoImageData(data!![position], mClickListener, items)
        }
    }

    /**
     * Maps each view type to its layout and holder class. Any type other than 0, 1 or 2 falls to
     * the no-image layout, which matches type 3 from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_article_item_full, parent, false)
                HomeArticleItemFullViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_article_one_image, parent, false)
                HomeArticleOneImageFullViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_article_multi_images, parent, false)
                HomeArticleMultiImagesFullViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_article_no_image, parent, false)
                HomeArticleNoImageFullViewHolder(view)
            }
        }
    }


    /**
     * Large first-row card with an optional cover, author block, like and comment counts, and a
     * like icon.
     */
    class HomeArticleItemFullViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {
        private val imageCover: ImageView = rootView.findViewById(R.id.imvCover)
        private val fullTitle: TextView = rootView.findViewById(R.id.tvFullTitle)
        private val tvFullCreateBy: TextView = rootView.findViewById(R.id.tvCreatedBy)
        private val tvFullCreatedAt: TextView = rootView.findViewById(R.id.tvCreatedAt)
        private val tvNumLike: TextView = rootView.findViewById(R.id.tvNumLike)
        private val tvNumComment: TextView = rootView.findViewById(R.id.tvNumComment)
        private val imgvLike: ImageView = rootView.findViewById(R.id.imvLike)
        private val container: ConstraintLayout = rootView.findViewById(R.id.clContainer)
        private val avatarCreateBy: CircleImageView = rootView.findViewById(R.id.imvFullAvatar)
        private val line: View = rootView.findViewById(R.id.lineFull)
        private val llCreateBy: LinearLayout = rootView.findViewById(R.id.llCreateBy)

        fun bindDataFull(homeArticleItem: HomeArticleItem, mClickListener: HomeArticleListItemCallback?,
                         items:List<HomeArticleItem>?) {
            // Position 0 can have any media count, including none. With no media the cover is set
            // to GONE, and it is set back to VISIBLE when a recycled view gets an article with
            // media.
            if (!homeArticleItem.mediaContents.isNullOrEmpty()) {
                imageCover.visibility = View.VISIBLE
                // Only the first media item is shown, with the large placeholder.
                ViewUtil.loadArticleImage(imageCover, homeArticleItem.mediaContents[0].mediaURL, R.drawable.bg_article_place_holder_large)

            } else {
                imageCover.visibility = View.GONE
            }

            fullTitle.text = StringUtil.decodeHTML(homeArticleItem.title)
            tvFullCreatedAt.text = DateTimeUtil.getRelationTime(homeArticleItem.originPublishedDate)
            tvFullCreateBy.text = homeArticleItem.createdBy.displayName
            ViewUtil.loadImage(avatarCreateBy, homeArticleItem.createdBy.avatarUrl, true, R.drawable.bg_avatar)
            // likeCount and commentCount are assigned straight to the TextViews without
            // formatting.
            tvNumLike.text = homeArticleItem.likeCount
            tvNumComment.text = homeArticleItem.commentCount

            // A null isReacted is treated like false, so the row shows the plain heart icon.
            ViewUtil.loadImage(imgvLike, if (homeArticleItem.isReacted == true) R.drawable.ic_liked else R.drawable.ic_heart,false, R.drawable.bg_avatar)

            ButtonUtil.handleClickListener(container) {
                mClickListener!!.onHomeArticleListItemClick(homeArticleItem)
            }

            // Tapping the avatar and tapping the author row (llCreateBy) both fire
            // onHomeCreatedByClick. Tapping the rest of the card fires the article click.
            ButtonUtil.handleClickListener(avatarCreateBy) {
                mClickListener!!.onHomeCreatedByClick(homeArticleItem)
            }

            ButtonUtil.handleClickListener(llCreateBy) {
                mClickListener!!.onHomeCreatedByClick(homeArticleItem)
            }
            // The divider is hidden only on the final row. With 10 items, position 9 hides it.
            // Both branches set visibility so that a recycled view does not keep the previous
            // row's state.
            if (bindingAdapterPosition == items!!.size - 1) {
                line.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Row for articles with one or two media items. Only the first item is shown as a small cover.
     */
    class HomeArticleOneImageFullViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {

        private val imageOneImageCover: ImageView = rootView.findViewById(R.id.imvOneImageCover)
        private val tvOneImageCreateBy: TextView = rootView.findViewById(R.id.tvOneImageCreatedBy)
        private val tvOneImageContent: TextView = rootView.findViewById(R.id.tvOneImageContent)
        private val imvOneImageAvatar: CircleImageView = rootView.findViewById(R.id.imvOneImageAvatar)
        private val container: LinearLayout = rootView.findViewById(R.id.llOneImageContainer)
        private val tvCreateAt: TextView = rootView.findViewById(R.id.tvOneImageCreatedAt)
        private val lineOneImage: View = rootView.findViewById(R.id.line)
        private val llCreatedBy: LinearLayout = rootView.findViewById(R.id.llCreatedBy)

        fun bindOneImageData(homeArticleItem: HomeArticleItem, mClickListener: HomeArticleListItemCallback?,
                             items: List<HomeArticleItem>?) {

            // getOrNull keeps the bind from throwing if the list is empty. Type 1 normally
            // guarantees at least one item, so this case is only reached if the holder is bound to
            // another kind of row.
            val cover = homeArticleItem.mediaContents.getOrNull(0)
            if (cover != null) {
                imageOneImageCover.visibility = View.VISIBLE
                ViewUtil.loadArticleImage(imageOneImageCover, cover.mediaURL, R.drawable.bg_article_place_holder_small)
            } else {
                imageOneImageCover.visibility = View.GONE
            }

            tvOneImageContent.text = StringUtil.decodeHTML(homeArticleItem.title)
            tvOneImageCreateBy.text = (homeArticleItem.createdBy.displayName)
            tvCreateAt.text = DateTimeUtil.getRelationTime(homeArticleItem.originPublishedDate)
            ViewUtil.loadImage(imvOneImageAvatar, homeArticleItem.createdBy.avatarUrl, true, R.drawable.bg_avatar)

            ButtonUtil.handleClickListener(container) {
                mClickListener!!.onHomeArticleListItemClick(homeArticleItem)
            }

            // Same last-row rule as the full card: with items.size 5, position 4 hides the line
            // and positions 0 to 3 show it.
            lineOneImage.visibility = if (bindingAdapterPosition != items!!.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Only the author row carries the created-by click here. The avatar itself gets no
            // separate listener in this holder.
            ButtonUtil.handleClickListener(llCreatedBy) {
                mClickListener!!.onHomeCreatedByClick(homeArticleItem)
            }
        }

    }

    /**
     * Row for articles with three or more media items, shown as a strip of three thumbnails.
     * rootView is kept as a property because the image group is looked up again on each bind.
     */
    class HomeArticleMultiImagesFullViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val imageMultiImagesCoverOne: ImageView = rootView.findViewById(R.id.imvMultiImagesOne)
        private val imageMultiImagesCoverTwo: ImageView = rootView.findViewById(R.id.imvMultiImagesTwo)
        private val imageMultiImagesCoverThree: ImageView = rootView.findViewById(R.id.imvMultiImagesThree)
        private val tvMultiImagesContent: TextView = rootView.findViewById(R.id.tvMultiImagesContent)
        private val tvMultiCreateBy: TextView = rootView.findViewById(R.id.tvMultiImagesCreatedBy)
        private val tvMultiCreateAt: TextView = rootView.findViewById(R.id.tvMultiImagesCreatedAt)
        private val container: LinearLayout = rootView.findViewById(R.id.llMultiImagesContainer)
        private val imvMultiImagesAvatar: CircleImageView = rootView.findViewById(R.id.imvMultiImagesAvatar)
        private val lineMulti: View = rootView.findViewById(R.id.lineMulti)
        private val llCreateby: LinearLayout = rootView.findViewById(R.id.llCreateby)

        fun bindMultiImagesData(homeArticleItem: HomeArticleItem, mClickListener: HomeArticleListItemCallback?, items: List<HomeArticleItem>?) {
            // Cover
            if (homeArticleItem.mediaContents.size >= 3) {
                ViewUtil.loadArticleImage(imageMultiImagesCoverOne, homeArticleItem.mediaContents[0].mediaURL, R.drawable.bg_article_place_holder_small)
                ViewUtil.loadArticleImage(imageMultiImagesCoverTwo, homeArticleItem.mediaContents[1].mediaURL, R.drawable.bg_article_place_holder_small)
                ViewUtil.loadArticleImage(imageMultiImagesCoverThree, homeArticleItem.mediaContents[2].mediaURL, R.drawable.bg_article_place_holder_small)
                rootView.findViewById<ConstraintLayout>(R.id.imageLayout).visibility = View.VISIBLE
            } else {
                // Hiding the whole imageLayout group covers the case of fewer than three media
                // items without indexing past the end of the list.
                rootView.findViewById<ConstraintLayout>(R.id.imageLayout).visibility = View.GONE
            }

            tvMultiImagesContent.text = StringUtil.decodeHTML(homeArticleItem.title)
            tvMultiCreateAt.text = DateTimeUtil.getRelationTime(homeArticleItem.originPublishedDate)
            tvMultiCreateBy.text = homeArticleItem.createdBy.displayName
            ViewUtil.loadImage(imvMultiImagesAvatar, homeArticleItem.createdBy.avatarUrl, true, R.drawable.bg_avatar)

            ButtonUtil.handleClickListener(container) {
                mClickListener!!.onHomeArticleListItemClick(homeArticleItem)
            }

            // The divider follows the same last-position rule against items.size as the other
            // holders.
            lineMulti.visibility = if (bindingAdapterPosition != items!!.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            ButtonUtil.handleClickListener(llCreateby) {
                mClickListener!!.onHomeCreatedByClick(homeArticleItem)
            }
        }


    }

    /**
     * Text-only row, used for type 3, which is any position other than 0 whose article has no
     * media.
     */
    class HomeArticleNoImageFullViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val tvNoImageContent: TextView = rootView.findViewById(R.id.tvNoImageContent)
        private val tvNoImageCreateBy: TextView = rootView.findViewById(R.id.tvNoImageCreatedBy)
        private val tvNoImageCreateAt: TextView = rootView.findViewById(R.id.tvNoImageCreatedAt)
        private val container: LinearLayout = rootView.findViewById(R.id.llNoImageContainer)
        private val imvNoImageAvatar: CircleImageView = rootView.findViewById(R.id.imvNoImageAvatar)
        private val lineNoImage: View = rootView.findViewById(R.id.lineNoImage)
        private val llCreatedNoImageBy: LinearLayout = rootView.findViewById(R.id.llCreatedNoImageBy)

        fun bindNoImageData(homeArticleItem: HomeArticleItem, mClickListener: HomeArticleListItemCallback?, items: List<HomeArticleItem>?) {
            // Has no cover handling, because type 3 is only chosen when mediaContents is empty.
            tvNoImageContent.text = StringUtil.decodeHTML(homeArticleItem.title)
            tvNoImageCreateAt.text = DateTimeUtil.getRelationTime(homeArticleItem.originPublishedDate)
            tvNoImageCreateBy.text = homeArticleItem.createdBy.displayName
            ViewUtil.loadImage(imvNoImageAvatar, homeArticleItem.createdBy.avatarUrl, true, R.drawable.bg_avatar)
            ButtonUtil.handleClickListener(container) {
                mClickListener!!.onHomeArticleListItemClick(homeArticleItem)
            }

            // The divider on the last row is hidden the same way as in the other holders.
            lineNoImage.visibility = if (bindingAdapterPosition != items!!.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The author row opens the creator through onHomeCreatedByClick. The container tap
            // opens the article.
            ButtonUtil.handleClickListener(llCreatedNoImageBy) {
                mClickListener!!.onHomeCreatedByClick(homeArticleItem)
            }

        }

    }

}
