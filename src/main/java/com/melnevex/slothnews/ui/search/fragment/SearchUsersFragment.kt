/*
 * Shows user search results in a three-column grid, using the same SearchActivity view model as
 * the posts tab. initRecyclerView installs an AllUserAdapter, and then the users LiveData is
 * observed. Each emission replaces the grid when userPageIndex is 1 and appends otherwise. Tapping
 * a user opens the own-profile screen when the id matches the stored user id, and another user's
 * profile otherwise. onActivityResult with request code 1007 passes a returned count and user id
 * to the adapter's updateUser.
 */
package com.melnevex.slothnews.ui.search.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.databinding.FragmentSearchUsersBinding
import com.melnevex.slothnews.ui.search.activity.SearchActivity
import com.melnevex.slothnews.ui.search.adapter.AllUserAdapter
import com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil

class SearchUsersFragment : BaseSearchableFragment<FragmentSearchUsersBinding>(), Searchable {
    override val layoutId: Int = R.layout.fragment_search_users
    override val bindingVariable: Int = -1

    companion object {
        fun getInstance(): SearchUsersFragment {
            val fragment = SearchUsersFragment()
            return fragment
        }
    }

    /**
     * Adds the same spacing on all four sides of every cell, so two neighbouring cells sit twice
     * the spacing apart while the grid's outer edge gets it once; with spacing 10px, columns are
     * 20px apart and 10px from the edge.
     */
    class GridSpacing constructor(private var spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = this.spacing
            outRect.left = this.spacing
            outRect.bottom = this.spacing
            outRect.top = this.spacing
        }
    }

    override val fragmentViewModel: SearchViewModel by lazy {
        (attachedActivity as SearchActivity).activityViewModel
    }

    override fun initToolbar() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun isPerformDependencyInjection(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.initRecyclerView()
        this.initObservation()
    }

    private fun initObservation() {

        fragmentViewModel.getUsers().observe(getViewLifeCycleOwner()!!, Observer {

            val allUserAdapter = viewDataBinding?.recyclerviewUsers?.adapter

            // The type check skips an emission when the adapter is missing, for example after
            // onDetach has set it to null.
            if (allUserAdapter is AllUserAdapter) {
                if (fragmentViewModel.userPageIndex == 1) {
                    allUserAdapter.updateItems(it)
                } else {
                    allUserAdapter.addItems(it)
                }

                checkShowDataAvailable(arrayOf(allUserAdapter), viewDataBinding?.recyclerviewUsers!!, fragmentViewModel.searchKey)
            }

        })

    }

    private fun initRecyclerView() {
        val allUserAdapter = AllUserAdapter(emptyList<RecommendUserItem>(), object : UserSearchCallback {
            override fun navigateToUser(position: Int) {
                // The position is looked up in the adapter's current items; if getItem returns
                // null, the tap does nothing.
                val adapter = viewDataBinding?.recyclerviewUsers?.adapter as AllUserAdapter
                val selectUser = adapter.getItem(position)
                selectUser?.let {
                    // Own profile is chosen only when a stored user id exists and equals the
                    // tapped user's id; with no stored id, every tap goes to the other-user path.
                    if (!StringUtil.isNullOrEmpty(PreferenceImpl.getUserId(activity!!)) && selectUser.id == PreferenceImpl.getUserId(activity!!)) {
                        (attachedActivity as SearchActivity?)?.navigateToMyProfile()
                    } else {
                        val bundle = Bundle()
                        bundle.putString("other_user_id", selectUser.id)
                        bundle.putString("other_user_name", selectUser.displayName)
                        // A null followerCount is sent as 0 under the key following_user_count.
                        bundle.putInt("following_user_count", selectUser.followerCount ?: 0)
                        NavigationUtil.navigateToOtherUserProfile(this@SearchUsersFragment, bundle)
                    }
                }
            }

            override fun reachBottom() {
                // Loads more users for the current search key when the grid is scrolled to its
                // end.
                this@SearchUsersFragment.fragmentViewModel.searchUser(fragmentViewModel.searchKey)
            }

        })

        // Three columns per row; activity!! requires the fragment to be attached here.
        val gridLayoutManager = GridLayoutManager(activity!!, 3)
        viewDataBinding?.recyclerviewUsers?.layoutManager = gridLayoutManager
        // The 5dp dimension is converted to whole pixels for the current screen density.
        val dimenPadding = resources.getDimensionPixelOffset(R.dimen.padding_5dp)
        viewDataBinding?.recyclerviewUsers?.addItemDecoration(GridSpacing(dimenPadding))
        viewDataBinding?.recyclerviewUsers?.adapter = allUserAdapter

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold; a result with null data is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1007 && data != null) {
            val userId = data.getStringExtra("other_user_id")
            // A missing count arrives as -1, and a missing user id is passed to updateUser as an
            // empty string.
            val followingUserCount = data.getIntExtra("following_user_count", -1)
            (viewDataBinding?.recyclerviewUsers?.adapter as AllUserAdapter).updateUser(followingUserCount, userId
                    ?: "")
        }
    }

    /**
     * The adapter is cleared and unset first, which also makes later user emissions fail the
     * observer's type check.
     */
    override fun onDetach() {
        (viewDataBinding?.recyclerviewUsers?.adapter as AllUserAdapter).clear()
        viewDataBinding?.recyclerviewUsers?.adapter = null
        super.onDetach()
    }

}
