/*
 * Shows the "all" search results page, which previews the first page of posts and the first page
 * of users from the SearchActivity's shared SearchViewModel. initView builds the two adapters,
 * wires the "view more" links and then subscribes to the posts and users LiveData. On page 1 each
 * observer trims the data to one page, toggles the "view more" row and refreshes the empty-state
 * views. onDetach empties and unhooks both adapters. A profile screen's OK result feeds an updated
 * follower count back into the user list.
 */
package com.melnevex.slothnews.ui.search.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.databinding.FragmentSearchAllBinding
import com.melnevex.slothnews.ui.home.adapter.MyLinearLayoutManager
import com.melnevex.slothnews.ui.search.activity.SearchActivity
import com.melnevex.slothnews.ui.search.adapter.AllPostAdapter
import com.melnevex.slothnews.ui.search.adapter.AllUserAdapter
import com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil

class SearchAllFragment : BaseSearchableFragment<FragmentSearchAllBinding>(), Searchable {

    /**
     * Read lazily from the hosting SearchActivity, so this fragment shares search key and page
     * indexes with the other search tabs; the first access needs an attached SearchActivity or the
     * cast throws.
     */
    override val fragmentViewModel: SearchViewModel by lazy {
        (attachedActivity!! as SearchActivity).activityViewModel
    }

    companion object {
        fun getInstance(): SearchAllFragment = SearchAllFragment()
    }

    /**
     * Each adapter is emptied first and then removed from its RecyclerView, before the base class
     * detaches.
     */
    override fun onDetach() {
        (viewDataBinding?.recyclerviewPosts?.adapter as AllPostAdapter).clear()

        (viewDataBinding?.recyclerviewUsers?.adapter as AllUserAdapter).clear()

        viewDataBinding?.recyclerviewPosts?.adapter = null
        viewDataBinding?.recyclerviewUsers?.adapter = null

        super.onDetach()
    }

    override fun isPerformDependencyInjection(): Boolean {
        return false
    }

    override val layoutId: Int = R.layout.fragment_search_all

    override val bindingVariable: Int = 3

    override fun initToolbar() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Order matters: the adapters must exist before observing, because the observers only push
     * data when the current adapter is the expected type.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        initListener()
        initObservation()
    }

    /**
     * Each section title is visible only while its adapter holds at least one item. Both adapters,
     * the scroll view and the current search key are then passed to checkShowDataAvailable for the
     * shared empty-state handling.
     */
    private fun checkShowNoData(
    ) {
        val postAdapter = viewDataBinding?.recyclerviewPosts?.adapter!!
        val hasPosts = postAdapter.itemCount != 0
        requireView().findViewById<TextView>(R.id.tvPostsTitle).visibility =
                if (hasPosts) View.VISIBLE else View.GONE

        val userAdapter = viewDataBinding?.recyclerviewUsers?.adapter!!
        val hasUsers = userAdapter.itemCount != 0
        requireView().findViewById<TextView>(R.id.tvUsersTitle).visibility =
                if (hasUsers) View.VISIBLE else View.GONE

        checkShowDataAvailable(
            arrayOf(
                postAdapter,
                userAdapter
            ),
            viewDataBinding?.scrollSearchAll!!,
            fragmentViewModel.searchKey
        )
    }

    private fun initListener() {
        viewDataBinding?.tvViewMorePost?.run {
            ButtonUtil.handleClickListener(this) {
                (attachedActivity as? SearchActivity)?.openTab(
                    SearchTab.POST
                )
            }
        }

        viewDataBinding?.tvViewMoreUser?.run {
            ButtonUtil.handleClickListener(this) {
                (attachedActivity as? SearchActivity)?.openTab(
                    SearchTab.USER
                )
            }
        }
    }

    private fun initObservation() {
        fragmentViewModel.getPosts()
            .observe(getViewLifeCycleOwner()!!, Observer { data: List<HomeArticleItem> ->
                if (fragmentViewModel.postPageIndex == 1 && data.size > CommonConstant.PAGE_SIZE) {
                    viewDataBinding?.bottomLinePosts?.visibility = View.VISIBLE
                    viewDataBinding?.tvViewMorePost?.visibility = View.VISIBLE
                } else if (fragmentViewModel.postPageIndex == 1) {
                    viewDataBinding?.bottomLinePosts?.visibility = View.GONE
                    viewDataBinding?.tvViewMorePost?.visibility = View.GONE
                }

                val adapter = viewDataBinding?.recyclerviewPosts?.adapter
                when {
                    // Posts are written only for page 1, so loads of further pages leave this
                    // preview as it is.
                    adapter is AllPostAdapter && fragmentViewModel.postPageIndex == 1 -> {
                        adapter.updateItems(data.take(CommonConstant.PAGE_SIZE))
                        checkShowNoData()
                    }
                }
            })

        fragmentViewModel.getUsers()
            .observe(getViewLifeCycleOwner()!!, Observer { data: List<RecommendUserItem> ->
                if (fragmentViewModel.userPageIndex == 1 && data.size > CommonConstant.SEARCH_USER_PAGE_SIZE) {
                    viewDataBinding?.bottomLineUsers?.visibility = View.VISIBLE
                    viewDataBinding?.tvViewMoreUser?.visibility = View.VISIBLE
                    viewDataBinding?.bottomViewMoreUser?.visibility = View.VISIBLE
                } else if (fragmentViewModel.userPageIndex == 1) {
                    viewDataBinding?.bottomLineUsers?.visibility = View.GONE
                    viewDataBinding?.tvViewMoreUser?.visibility = View.GONE
                    viewDataBinding?.bottomViewMoreUser?.visibility = View.GONE
                }

                val adapter = viewDataBinding?.recyclerviewUsers?.adapter
                when {
                    adapter is AllUserAdapter && fragmentViewModel.userPageIndex == 1 -> {
                        adapter.updateItems(data.take(CommonConstant.SEARCH_USER_PAGE_SIZE))
                        checkShowNoData()
                    }
                }
            })
    }

    private fun initRecyclerView() {
        val allPostAdapter =
            AllPostAdapter(emptyList()) { item: HomeArticleItem ->
                NavigationUtil.navigateToArticleDetail(activity!!, item.id)
            }

        viewDataBinding?.recyclerviewPosts?.layoutManager =
                MyLinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        viewDataBinding?.recyclerviewPosts?.adapter = allPostAdapter

        val allUserAdapter =
            AllUserAdapter(emptyList(),
                object : UserSearchCallback {
                    // The position is resolved against the current adapter at tap time; a null
                    // item does nothing.
                    override fun navigateToUser(position: Int) {
                        val adapter = viewDataBinding?.recyclerviewUsers?.adapter as AllUserAdapter
                        adapter.getItem(position)?.let {
                            // Tapping on the signed-in user opens their own profile instead
                            if (StringUtil.isNullOrEmpty(PreferenceImpl.getUserId(activity!!)) || it.id != PreferenceImpl.getUserId(
                                    activity!!
                                )
                            ) {
                                val bundle = Bundle()
                                // The keys "other_user_id" and "following_user_count" are the same
                                // ones onActivityResult reads back.
                                bundle.putString("other_user_id", it.id)
                                bundle.putString("other_user_name", it.displayName)
                                bundle.putInt(
                                    "following_user_count",
                                    it.followerCount ?: 0
                                )
                                NavigationUtil.navigateToOtherUserProfile(
                                    this@SearchAllFragment,
                                    bundle
                                )
                            } else {
                                (attachedActivity as? SearchActivity)?.navigateToMyProfile()
                            }
                        }
                    }

                    override fun reachBottom() {
                    }
                })

        // Users are laid out three per row.
        viewDataBinding?.recyclerviewUsers?.layoutManager =
                GridLayoutManager(activity!!, 3)

        viewDataBinding?.recyclerviewUsers?.addItemDecoration(GridSpacing(resources.getDimensionPixelOffset(R.dimen.padding_5dp)))

        viewDataBinding?.recyclerviewUsers?.adapter = allUserAdapter
    }

    /**
     * Every item gets the same spacing on all four sides. Two neighbouring cells are therefore 2 ×
     * spacing apart, while cells next to the RecyclerView edge get a single spacing.
     */
    class GridSpacing(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.apply {
                left = spacing
                right = spacing
                bottom = spacing
                top = spacing
            }
        }
    }

    /**
     * Only an OK result with request code 1007 is handled; anything else only reaches the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1007 -> {
                    data?.run {
                        val otherUserId = getStringExtra("other_user_id")
                        val countFollowing =
                            getIntExtra("following_user_count", -1)
                        val adapter = viewDataBinding?.recyclerviewUsers?.adapter as AllUserAdapter
                        // A missing user id is passed as an empty string.
                        adapter.updateUser(countFollowing, otherUserId ?: "")
                    }
                }
            }
        }
    }
}
