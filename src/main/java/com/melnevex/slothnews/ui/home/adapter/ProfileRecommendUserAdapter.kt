/*
 * Shows recommended users in a RecyclerView, each row with name, follower text, avatar and a
 * follow button styled by follow state. Rows report follow taps and row taps to
 * RecommendUserCallbacks as adapter positions, which the host can resolve through getItem. The
 * update methods change the backing list in place. Single rows are found by user id and rebound
 * with notifyItemChanged, while whole-list swaps go through DiffUtil.
 */
package com.melnevex.slothnews.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.ui.home.adapter.discover.RecommendedUserDiffCallback
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class ProfileRecommendUserAdapter(
    private var items: ArrayList<RecommendUserItem> = ArrayList(),
    val btnlistener: RecommendUserCallbacks,
    val context: Context?
) : RecyclerView.Adapter<ProfileRecommendUserAdapter.ProfileRecommendUserViewHolder>() {
    /**
     * Starts as btnlistener but can be replaced or cleared. Each bind captures the value current
     * at that moment, so a change reaches already bound rows only after they rebind.
     */
    var mListener: RecommendUserCallbacks? = btnlistener

    /**
     * Positions at or beyond the end, or negative, return null instead of throwing.
     */
    fun getItem(position: Int): RecommendUserItem? {
        if (position in items.indices) {
            return items[position]
        }
        return null
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: ProfileRecommendUserViewHolder, position: Int) {
        viewHolder.bindData(items[position], mListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileRecommendUserViewHolder {
        val listItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile_recommend_user, parent, false)
        return ProfileRecommendUserViewHolder(listItem)
    }

    class ProfileRecommendUserViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        private val name: TextView = rootView.findViewById(R.id.tvName)
        private val following: TextView = rootView.findViewById(R.id.tvFollowing)
        private val textFollow: TextView = rootView.findViewById(R.id.tvFollow)
        private val avatar: CircleImageView = rootView.findViewById(R.id.imvAvatar)

        @SuppressLint("SetTextI18n")
        fun bindData(recommendUserItem: RecommendUserItem, mListener: RecommendUserCallbacks?) {
            name.text = recommendUserItem.displayName
            following.text = "${recommendUserItem.followerCount.toString()} ${itemView.resources.getString(R.string.following)}"
            // Both branches set the background along with the text because rows are recycled.
            // Setting only one state would leave a reused row showing the previous user's
            // drawable.
            textFollow.text = if (recommendUserItem.isFollowed) {
                textFollow.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_bottom_following
                )
                StringUtil.uppercaseFirstChar(itemView.resources.getString(R.string.following))
            } else {
                textFollow.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.border_bottom_yellow
                )
                itemView.resources.getString(R.string.btn_profile_follow)
            }

            ViewUtil.loadImage(avatar, recommendUserItem.avatarUrl, true, R.drawable.bg_avatar)
            // bindingAdapterPosition is read when the click happens, so the callback gets the
            // row's current position even after moves. Mid-removal it can be NO_POSITION (-1),
            // which getItem maps to null.
            ButtonUtil.handleClickListener(textFollow) { mListener?.onFollowUser(bindingAdapterPosition) }
            ButtonUtil.handleClickListener(rootView) {
                mListener?.onRecommendUserClick(bindingAdapterPosition)
            }
        }
    }

    /**
     * Sets the count to the given total rather than adjusting it. The row is found by indexOf on
     * an item built from only the id, so matching depends on RecommendUserItem's equals.
     */
    fun updateFolloweUser(status: Boolean, followedUserCount: Int, userId: String) {
        val item = items.indexOf(RecommendUserItem(userId))
        if (item != -1) {
            getItem(item)?.let { recommendUserItem ->
                recommendUserItem.followerCount = followedUserCount
                recommendUserItem.isFollowed = status
                notifyItemChanged(item)
            }
        }
    }

    /**
     * Status 1 marks the user followed and adds one to the count; any other value unfollows and
     * subtracts one, so a count of 10 becomes 11 or 9. A null count stays null.
     */
    fun updateItem(userID: String, status: Int) {
        val item = items.indexOf(RecommendUserItem(userID))
        if (item != -1) {
            items[item] = items[item].apply {
                this.isFollowed = status == 1
                this.followerCount = if (status == 1) followerCount?.plus(1) else
                    followerCount?.minus(1)
            }
            notifyItemChanged(item)
        }
    }
    /**
     * The diff must be calculated before items is cleared, because the diff callback holds this
     * same list object. Clearing first would compare the new data with itself and dispatch no
     * updates.
     */
    fun updateRecommendUsers(ldata: List<RecommendUserItem>) {
        Timber.d("=== Profile size : ${ldata.size}")
        val result = DiffUtil.calculateDiff(RecommendedUserDiffCallback(items, ldata))
        items.clear()
        items.addAll(ldata)
        result.dispatchUpdatesTo(this)
    }

}
