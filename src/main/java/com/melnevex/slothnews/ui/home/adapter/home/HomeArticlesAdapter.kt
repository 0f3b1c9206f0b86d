/*
 * Feeds a RecyclerView of article groups, where each row shows a group name, a nested
 * non-scrolling list of that group's articles, a no-data view when the group is empty, and a
 * view-more link when it has more than six articles. Groups are added by addItems, which appends
 * them, or by updateItems, which replaces the list using a diff. Both methods stamp each article
 * with its group's id, so updateItemChange can later find the group and patch counts in place.
 * Every nested list shares one RecycledViewPool, and taps from rows and nested items go to a
 * single HomeArticlesCallback.
 */
package com.melnevex.slothnews.ui.home.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.articledetail.ArticleDetailResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponse
import com.melnevex.slothnews.util.ButtonUtil
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class HomeArticlesAdapter(
    btnlistener: HomeArticlesCallback,
    val context: Context?
) : RecyclerView.Adapter<HomeArticlesAdapter.HomeArticleViewHolder>() {
    /**
     * Holds the groups in display order; addItems, updateItems and updateItemChange each follow
     * their change with a matching notify call.
     */
    var items: ArrayList<HomeArticleListResponse>
    /**
     * The same pool is handed to every view holder, so the nested article lists can reuse one
     * another's item views.
     */
    val viewPool = RecyclerView.RecycledViewPool()
    var mClickListener: HomeArticlesCallback? = btnlistener

    init {
        this.items = arrayListOf()
    }

    fun addItems(ldata: List<HomeArticleListResponse>) {
        ldata.forEach { parent ->
            parent.articles.forEach {
                // This stamp is what lets a caller later pass an article's groupId to
                // updateItemChange and reach the right group.
                it.groupId = parent.id
            }
        }
        // This is read before addAll; for example, with 3 groups present and 2 added, it reports 2
        // rows inserted starting at position 3.
        val positionStart = items.size
        items.addAll(ldata)
        notifyItemRangeInserted(positionStart, ldata.size)
    }

    /**
     * Returns null for any position outside 0 until size, including every position when the list
     * is empty.
     */
    fun getItem(position: Int): HomeArticleListResponse? =
        if (position in items.indices) items[position] else null

    override fun getItemCount(): Int = items.size

    /**
     * The id is the hash of the group's id string, so two distinct ids can map to the same Long.
     */
    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong()

    /**
     * Returning the position makes each row its own view type, so a holder inflated for one
     * position is never rebound to another.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(viewHolder: HomeArticleViewHolder, position: Int) {
        viewHolder.bindData(
            items[viewHolder.bindingAdapterPosition],
            mClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeArticleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_article, parent, false)
        return HomeArticleViewHolder(itemView, viewPool)
    }

    class HomeArticleViewHolder(
        rootView: View,
        private val viewPool: RecyclerView.RecycledViewPool
    ) : RecyclerView.ViewHolder(rootView) {
        private val articleTitle: TextView = rootView.findViewById(R.id.tvHomeArticleTitle)
        private val articleListItem: RecyclerView = rootView.findViewById(R.id.listHomeArticleItems)
        private val container: ConstraintLayout = rootView.findViewById(R.id.clHomeArticleContainer)
        private val imvCate: CircleImageView = rootView.findViewById(R.id.imvCategory)
        private val tvViewMore: TextView = rootView.findViewById(R.id.tvViewMore)
        private val bottomLine: View = rootView.findViewById(R.id.bottomLine)
        private val line2: View = rootView.findViewById(R.id.line2)
        private val imvNoData: LinearLayout = rootView.findViewById(R.id.imvNoData)


        /**
         * Each bind builds a fresh layout manager and nested adapter for the group's articles.
         */
        fun bindData(
            homeArticleListResponse: HomeArticleListResponse,
            mClickListener: HomeArticlesCallback?
        ) {
            Timber.d("=== onBind ${homeArticleListResponse.name}")

            articleTitle.text = homeArticleListResponse.name
            if (homeArticleListResponse.articles.isEmpty()) {
                imvNoData.visibility = View.VISIBLE
                articleListItem.visibility = View.GONE
            } else {
                imvNoData.visibility = View.GONE
                articleListItem.visibility = View.VISIBLE
                // The nested list is laid out in full and never scrolls on its own
                val verticalLayoutManager = object : LinearLayoutManager(
                    itemView.context, VERTICAL,
                    false
                ) {
                    override fun canScrollVertically(): Boolean = false
                }
                // The prefetch count equals the article count, so all nested items are prepared
                // together when the row is laid out.
                verticalLayoutManager.initialPrefetchItemCount =
                    homeArticleListResponse.articles.size
                val adapter = HomeArticleListItemAdapter(
                    homeArticleListResponse.articles,
                    object : HomeArticleListItemCallback {
                        override fun onHomeArticleListItemClick(homeArticleItem: HomeArticleItem) {
                            mClickListener!!.onClickArticleListItem(homeArticleItem)
                        }

                        override fun onHomeCreatedByClick(homeArticleItem: HomeArticleItem) {
                            mClickListener!!.onClickCreatedBy(homeArticleItem)
                        }
                    },
                    itemView.context
                )
                articleListItem.layoutManager = verticalLayoutManager
                articleListItem.adapter = adapter
                articleListItem.setRecycledViewPool(viewPool)
            }
            // The position is read when the tap happens, so it reflects the row's current place
            // even after rows were inserted above it.
            ButtonUtil.handleClickListener(tvViewMore) {
                mClickListener?.onClickViewMore(
                    bindingAdapterPosition
                )
            }

            // Uses the articleCount from the response rather than the size of the articles list: 7
            // shows the link and divider, 6 hides them.
            if (homeArticleListResponse.articleCount > 6) {
                line2.visibility = View.VISIBLE
                tvViewMore.visibility = View.VISIBLE
            } else {
                line2.visibility = View.GONE
                tvViewMore.visibility = View.GONE
            }
        }

    }

    /**
     * Scans every group and, in the group whose id matches, copies the comment count, like count
     * and liked flag onto the article with the same id, then redraws that whole group row. If no
     * group or article matches, nothing is notified.
     */
    fun updateItemChange(groupId: String, item: ArticleDetailResponse) {
        items.forEachIndexed { index, parent ->

            if (parent.id == groupId) {
                val element = parent.articles.firstOrNull { it.id == item.id }
                if (element != null) {
                    element.commentCount = item.commentCount
                    element.likeCount = item.likeCount
                    element.isReacted = item.isLiked

                    Timber.e("updateItemChange Update item = $item groupIndex $index")
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun updateItems(ldata: List<HomeArticleListResponse>) {
        ldata.forEach { parent ->
            parent.articles.forEach {
                it.groupId = parent.id
            }
        }

        // The diff is computed before items is cleared, because the callback is given this same
        // list object as the old data.
        val diffCallback = ArticleHomeDiffCallback(this.items, ldata)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.items.clear()
        this.items.addAll(ldata)
        // Dispatching after the new data is in place means rows that rebind read the new groups.
        diffResult.dispatchUpdatesTo(this)
    }
}
