/*
 * Shows a vertical list of discover sections. Each section has a title, a cover icon, a bookmark
 * state, a nested vertical list of articles and, for signed-in users, a nested horizontal list of
 * recommended users. onBindViewHolder passes each row, the current callback, the guest flag and
 * two view pools shared by all rows to DiscoverArticleViewHolder.bindData. bindData shows or hides
 * the parts and reports clicks to DiscoverArticlesCallback with the row's adapter position.
 * Recommended users load lazily: a bind that finds recommendUsers null calls onGetRecommendUser,
 * and the caller later fills the row through updateListRecommendUser, whose notifyItemChanged
 * rebinds it. The update methods change items in place and notify only the affected row, except
 * updateItems, which reloads everything.
 */
package com.melnevex.slothnews.ui.home.adapter.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleItem
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleListResponse
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.ui.home.adapter.ProfileRecommendUserAdapter
import com.melnevex.slothnews.ui.home.adapter.RecommendUserCallbacks
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

/**
 * context must be non-null at construction, because init dereferences it to read the access token.
 * items is owned by the adapter and changed in place by the update methods.
 */
class DiscoverArticlesAdapter(
    var context: Context?,
    private var items: ArrayList<DiscoverArticleListResponse> = ArrayList(),
    private var categoriesData: List<CategoryItemResponse>,
    private val listener: DiscoverArticlesCallback
) : RecyclerView.Adapter<DiscoverArticlesAdapter.DiscoverArticleViewHolder>() {

    var categoryItems: List<CategoryItemResponse> = emptyList()
    /**
     * Every row receives these same pools, so item views dropped by one section's nested list can
     * be reused by another section's nested list instead of being inflated again.
     */
    val discoverViewPool = RecyclerView.RecycledViewPool()
    val profileViewPool = RecyclerView.RecycledViewPool()

    /**
     * Read at each bind and passed into the holder, whose click lambdas capture that value; a
     * later reassignment reaches a row only once that row is bound again.
     */
    var mClickListener: DiscoverArticlesCallback? = listener
    var mIsGuestUser = false

    init {
        categoryItems = categoriesData
        // Evaluated once: a null or empty stored access token marks a guest, and recommended users
        // are hidden for every row. A token saved after construction does not change this flag for
        // this adapter.
        mIsGuestUser = StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(context!!))
    }

    /**
     * Click handlers report bindingAdapterPosition, which is RecyclerView.NO_POSITION (-1) for a
     * row being removed, so lookups through here give null instead of throwing.
     */
    fun getItem(position: Int): DiscoverArticleListResponse? {
        // Positions past the end, and negative ones, give null.
        if (position in items.indices) return items.get(position)
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Resolves the parentPosition and child position sent by onFollowRecommendUser and
     * onRecommendUserClick. Returns null when the row is missing or childPosition is not below the
     * list size; with 3 users, childPosition 3 gives null. A row whose recommendUsers is still
     * null throws at the !!.
     */
    fun getRecommendedUser(parentPosition: Int, childPosition: Int): RecommendUserItem? {
        val parentObject = getItem(parentPosition)
        if (parentObject != null) {
            if (parentObject.recommendUsers!!.size > childPosition) {
                return parentObject.recommendUsers!!.get(childPosition)
            }
        }
        return null
    }

    override fun onBindViewHolder(viewHolder: DiscoverArticleViewHolder, position: Int) {
        Timber.d("=== binding position $position")
        // Indexes directly; the framework only passes positions below getItemCount.
        val discoverArticleListResponse = items[position]
        viewHolder.bindData(
            discoverArticleListResponse,
            mClickListener,
            mIsGuestUser,
            discoverViewPool,
            profileViewPool
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverArticleViewHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(
            R.layout.item_discover_articles,
            parent,
            false
        )
        return DiscoverArticleViewHolder(
            listItem
        )
    }

    fun updateCategoryBookmark(categoryID: String, status: Boolean) {
        // indexOf returns the first row equal to a probe holding categoryID as its fourth
        // argument, with empty strings or nulls elsewhere. A row is found only when the model's
        // equality matches on that field; otherwise index is -1 and nothing changes.
        val index =
            items.indexOf(DiscoverArticleListResponse("", "", null, categoryID, "", "", null, null, null))
        Timber.d("=== updateBookmark $categoryID index : $index")
        if (index != -1) {
            // A null isFollow counts as different from status. The row is refreshed only when the
            // value actually changes.
            if (items[index].isFollow != status) {
                items[index].isFollow = status
                notifyItemChanged(index)
            }
        }
    }

    fun updateFollowedUser(status: Int, parentId: String, childId: String) {
        // Scans every row, so each row with parentId and each matching child in it is updated, and
        // every match notifies its row. status 1 means followed and any other value unfollows:
        // followerCount 10 becomes 11 for status 1 and 9 for status 0, and a null count stays
        // null.
        items.forEachIndexed { index, discoverArticleListResponse ->
            if (discoverArticleListResponse.id.equals(parentId)) {
                discoverArticleListResponse.recommendUsers?.forEach { recommendUserItem ->
                    if (recommendUserItem.id.equals(childId)) {
                        recommendUserItem.isFollowed = status == 1
                        val count = recommendUserItem.followerCount
                        recommendUserItem.followerCount = if (status == 1) {
                            count?.plus(1)
                        } else {
                            count?.minus(1)
                        }

                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    fun updateItems(list: List<DiscoverArticleListResponse>) {
        // The same list object is kept and refilled. notifyDataSetChanged rebinds every visible
        // row, which again requests recommended users for rows whose recommendUsers is null.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateListRecommendUser(id: String, list: List<RecommendUserItem>) {
        // Same probe lookup as updateCategoryBookmark, matched on the row id.
        val index = items.indexOf(DiscoverArticleListResponse("", "", null, id, "", "", null, null, null))
        Timber.d("=== updateRecommedUser $id ${list.size} index : $index")
        if (index != -1) {
            val discover = items[index]
            // A fresh ArrayList copy is stored, so later changes to the caller's list do not reach
            // the row. An empty list still counts as loaded: bindData then hides the user strip
            // instead of calling onGetRecommendUser again.
            discover.recommendUsers = ArrayList()
            discover.recommendUsers?.addAll(list)
            items[index] = discover
            notifyItemChanged(index)
        }
    }

    fun updateNumberFollowingOfUser(
        status: Boolean,
        numFollowing: Int,
        parentId: String,
        childId: String
    ) {
        items.forEachIndexed { index, discoverArticleListResponse ->
            if (discoverArticleListResponse.id.equals(parentId)) {
                discoverArticleListResponse.recommendUsers?.forEach { recommendUserItem ->
                    if (recommendUserItem.id.equals(childId)) {
                        val count = recommendUserItem.followerCount
                        // Only a missing or different count triggers a change. If followerCount
                        // already equals numFollowing, isFollowed is left as it was and the row is
                        // not rebound: count 12 with numFollowing 12 does nothing, while count 12
                        // with numFollowing 13 sets 13 and the status.
                        if (count == null || count != numFollowing) {
                            recommendUserItem.followerCount = numFollowing
                            recommendUserItem.isFollowed = status
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Child views are looked up once per inflated row. Because holders are reused across sections,
     * bindData sets the visibility of the optional parts again on each bind.
     */
    class DiscoverArticleViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val tvDiscoverArticleTitle =
            rootView.findViewById<TextView>(R.id.tvDiscoverArticleTitle)
        private val discoverArticleListItem =
            rootView.findViewById<RecyclerView>(R.id.rvDiscoverArticlesListItem)
        private val discoverArticleRecommendUser =
            rootView.findViewById<RecyclerView>(R.id.rvDiscoverRecommendUsers)
        private val imvDiscoverImageCover =
            rootView.findViewById<CircleImageView>(R.id.imvDiscoverImageCover)
        private val tvViewMore = rootView.findViewById<TextView>(R.id.tvViewMore)
        private val imvBookmark = rootView.findViewById<ImageView>(R.id.imvBookmark)
        private val imvNoData = rootView.findViewById<LinearLayout>(R.id.imvNoData)
        private val line2 = rootView.findViewById<View>(R.id.line2)
        private val line4 = rootView.findViewById<View>(R.id.line4)


        /**
         * Called only when articles is non-empty, so the !! holds. A new layout manager and
         * adapter are built on every bind. The prefetch count asks the outer list's prefetch to
         * prepare all of this section's article views before the row appears.
         */
        private fun renderListItem(
            discoverArticleListResponse: DiscoverArticleListResponse,
            mClickListener: DiscoverArticlesCallback?,
            discoverViewPool: RecyclerView.RecycledViewPool
        ) {
            val context = itemView.context
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutManager.initialPrefetchItemCount = discoverArticleListResponse.articles!!.size

            val discoverArticleItemAdapter = DiscoverArticleItemAdapter(
                discoverArticleListResponse.articles, object : DiscoverArticleItemCallback {
                    override fun onDiscoverArticleItemClick(discoverArticleItem: DiscoverArticleItem) {
                        mClickListener!!.onDiscoverItem(discoverArticleItem)
                    }

                    override fun onDiscoverArticleItemCreatedByClick(discoverArticleItem: DiscoverArticleItem) {
                        mClickListener!!.onDiscoverArticleCreatedByItemClick(discoverArticleItem)
                    }
                }, itemView.context
            )
            discoverArticleListItem.layoutManager = layoutManager
            discoverArticleListItem.adapter = discoverArticleItemAdapter
            discoverArticleListItem.setRecycledViewPool(discoverViewPool)
        }

        /**
         * parentPosition is the row's position at bind time and is captured by both callbacks, so
         * follow and profile taps report that position together with the child's position.
         */
        private fun renderRecommendUser(
            recommendUserList: ArrayList<RecommendUserItem>,
            parentPosition: Int,
            mClickListener: DiscoverArticlesCallback?,
            profileViewPool: RecyclerView.RecycledViewPool
        ) {
            // An empty list hides both the strip and its divider line4; the else branch shows them
            // again for a reused holder.
            if (recommendUserList.isEmpty()) {
                discoverArticleRecommendUser.visibility = GONE
                line4.visibility = GONE
            } else {
                val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                layoutManager.initialPrefetchItemCount = recommendUserList.size

                val discoverRecommendUserAdapter =
                    ProfileRecommendUserAdapter(
                        recommendUserList,
                        object : RecommendUserCallbacks {
                            override fun onFollowUser(position: Int) {
                                mClickListener!!.onFollowRecommendUser(parentPosition, position)
                            }

                            override fun onRecommendUserClick(position: Int) {
                                mClickListener!!.onRecommendUserClick(parentPosition, position)
                            }
                        }, itemView.context
                    )
                discoverArticleRecommendUser.layoutManager = layoutManager
                discoverArticleRecommendUser.adapter = discoverRecommendUserAdapter
                discoverArticleRecommendUser.setRecycledViewPool(profileViewPool)
                discoverArticleRecommendUser.visibility = VISIBLE
                line4.visibility = VISIBLE
            }
        }

        fun bindData(
            discoverArticleListResponse: DiscoverArticleListResponse,
            mClickListener: DiscoverArticlesCallback?,
            mIsGuestUser: Boolean,
            discoverViewPool: RecyclerView.RecycledViewPool,
            profileViewPool: RecyclerView.RecycledViewPool
        ) {
            // Render Title, Category Image, Category Cover
            tvDiscoverArticleTitle.text = discoverArticleListResponse.name
            ViewUtil.loadImage(
                imvDiscoverImageCover,
                discoverArticleListResponse.iconUrl, true, R.drawable.bg_avatar
            )
            // Render List of Items
            if (discoverArticleListResponse.articles.isNullOrEmpty()) {
                imvNoData.visibility = VISIBLE
                discoverArticleListItem.visibility = GONE
                line2.visibility = GONE
                tvViewMore.visibility = GONE
            } else {
                imvNoData.visibility = GONE
                line2.visibility = VISIBLE
                discoverArticleListItem.visibility = VISIBLE
                renderListItem(discoverArticleListResponse, mClickListener, discoverViewPool)
            }
            // bindingAdapterPosition is read when tapped, so it follows moves since binding, and
            // it may be -1 for a row being removed.
            tvViewMore.setOnClickListener {
                mClickListener!!.onClickViewMoreDiscover(bindingAdapterPosition)
            }
            // Decides line2 and tvViewMore on articleCount alone: 5 shows both, while 3 or fewer
            // hides both even when articles are listed. articleCount must be non-null.
            if (discoverArticleListResponse.articleCount!! > 3) {
                tvViewMore.visibility = VISIBLE
                line2.visibility = VISIBLE
            } else {
                line2.visibility = GONE
                tvViewMore.visibility = GONE
            }
            // When isFollow is null the image is not set, so the holder keeps the drawable it last
            // showed.
            if (discoverArticleListResponse.isFollow != null) {
                if (discoverArticleListResponse.isFollow == true) {
                    imvBookmark.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_bookmark)
                    )
                } else {
                    imvBookmark.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_not_bookmark)
                    )
                }
            }
            // The position is read at tap time, and unlike the other handlers this one skips the
            // call when mClickListener is null.
            ButtonUtil.handleClickListener(imvBookmark) {
                mClickListener?.onBookmarkClick(bindingAdapterPosition)
            }
            // For guests, recommended users are neither requested nor rendered; only the strip is
            // hidden here.
            if (mIsGuestUser) {
                discoverArticleRecommendUser.visibility = GONE
            } else {
                if (discoverArticleListResponse.recommendUsers != null) {
                    renderRecommendUser(
                        discoverArticleListResponse.recommendUsers!!,
                        bindingAdapterPosition,
                        mClickListener,
                        profileViewPool
                    )
                } else {
                    // Requests users for this row on every bind while recommendUsers stays null.
                    // The list arrives through updateListRecommendUser, whose notifyItemChanged
                    // brings the row back here with a non-null list.
                    mClickListener!!.onGetRecommendUser(
                        bindingAdapterPosition,
                        discoverArticleListResponse.id
                    )
                }
            }
        }
    }
}
