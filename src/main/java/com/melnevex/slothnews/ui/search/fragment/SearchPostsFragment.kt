/*
 * Shows post search results in a vertical list, using the search view model owned by the hosting
 * SearchActivity rather than one of its own. initView installs a SearchPostAdapter first and only
 * then subscribes to the posts LiveData, since the observer casts the list's adapter to that type.
 * Each emission replaces the shown posts when postPageIndex is 1 and appends them otherwise.
 * Reaching the bottom asks the view model to search again with the current key, and onDetach
 * empties and unsets the adapter.
 */
package com.melnevex.slothnews.ui.search.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.databinding.FragmentSearchPostsBinding
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticlesCallback
import com.melnevex.slothnews.ui.search.activity.SearchActivity
import com.melnevex.slothnews.ui.search.adapter.SearchPostAdapter
import com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel
import com.melnevex.slothnews.util.NavigationUtil

class SearchPostsFragment : BaseSearchableFragment<FragmentSearchPostsBinding>(), Searchable {
    override val bindingVariable: Int = -1
    override val layoutId: Int = R.layout.fragment_search_posts

    companion object {
        fun getInstance(): SearchPostsFragment {
            val fragment = SearchPostsFragment()
            return fragment;
        }
    }

    /**
     * Resolved lazily on first use, so attachedActivity must already be a SearchActivity by then;
     * the users tab reads the same activityViewModel, so both share one searchKey.
     */
    override val fragmentViewModel: SearchViewModel by lazy {
        (attachedActivity as SearchActivity).activityViewModel
    }

    private fun initObservation() {

        // getViewLifeCycleOwner must return non-null when initView runs, or the !! throws.
        fragmentViewModel.getPosts().observe(getViewLifeCycleOwner()!!, Observer {

            val postsAdapter = viewDataBinding?.recyclerviewPosts?.adapter as SearchPostAdapter

            // Page 1 counts as a fresh result set and replaces the old items; page 2 or later is
            // added after the posts already shown.
            if (fragmentViewModel.postPageIndex == 1) {
                postsAdapter.updateItems(it)
            } else {
                postsAdapter.addItems(it)
            }

            // Runs after every emission, whether the items were replaced or appended, with the key
            // in effect at that moment.
            checkShowDataAvailable(arrayOf(postsAdapter), viewDataBinding?.recyclerviewPosts!!, fragmentViewModel.searchKey)
        })

    }

    override fun initToolbar() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * No injection is requested, because the view model comes from the activity.
     */
    override fun isPerformDependencyInjection(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter must exist before observation starts, because the observer's cast needs it.
        this.initRecyclerView()
        this.initObservation()
    }

    private fun initRecyclerView() {
        val postsAdapter = SearchPostAdapter(emptyList(), object : HomeArticlesCallback {
            override fun onClickArticleListItem(homeArticleItem: HomeArticleItem) {
                // Opens the detail screen for the tapped item's id; activity!! throws if the
                // fragment is no longer attached.
                NavigationUtil.navigateToArticleDetail(activity!!, homeArticleItem.id)
            }

            override fun onClickCreatedListItemBy(homeArticleListResponseBy: HomeArticleListResponseBy) {

            }

            override fun onClickArticleListItemBy(position: Int) {
                //Nothing here
            }

            override fun onClickCreatedBy(homeArticleItem: HomeArticleItem) {
                //Nothing here
            }

            override fun onInformationIconClick(position: Int) {
                //Nothing here
            }

            override fun onClickViewMore(position: Int) {
                //Nothing here
            }

            // Fires the next search with the same key, so paging always continues the current
            // query.
            override fun onReachBottomItem() {
                fragmentViewModel.searchPost(fragmentViewModel.searchKey, false)
            }

        })

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        viewDataBinding?.recyclerviewPosts?.layoutManager = layoutManager
        viewDataBinding?.recyclerviewPosts?.adapter = postsAdapter
    }

    /**
     * The adapter is emptied and detached from the list before the base class handles detach.
     */
    override fun onDetach() {
        (viewDataBinding?.recyclerviewPosts?.adapter as SearchPostAdapter).clear()
        viewDataBinding?.recyclerviewPosts?.adapter = null
        super.onDetach()
    }

}
