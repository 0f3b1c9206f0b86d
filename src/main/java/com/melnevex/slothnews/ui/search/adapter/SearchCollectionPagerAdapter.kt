/*
 * Gives a ViewPager2 three search tabs: positions 0, 1 and 2 map to the all, posts and users
 * fragments, and any other position gets a blank Fragment. The init block registers a transaction
 * callback. When a page's maximum lifecycle is raised to RESUMED, the callback reloads data, but
 * only for DiscoverOtherFragment or GeneralFragment. FragmentStateAdapter keeps off-screen pages
 * below RESUMED, so this reload happens as a page becomes the current one.
 */
package com.melnevex.slothnews.ui.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevex.slothnews.ui.home.discovertab.fragment.DiscoverOtherFragment
import com.melnevex.slothnews.ui.home.discovertab.fragment.GeneralFragment
import com.melnevex.slothnews.ui.search.fragment.SearchAllFragment
import com.melnevex.slothnews.ui.search.fragment.SearchPostsFragment
import com.melnevex.slothnews.ui.search.fragment.SearchUsersFragment

class SearchCollectionPagerAdapter(private val fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    init {
        // The callback is registered in init, before any page fragment exists, so it sees every
        // page's first resume.
        registerFragmentTransactionCallback(object : FragmentTransactionCallback() {
            override fun onFragmentMaxLifecyclePreUpdated(
                fragment: Fragment,
                maxLifecycleState: Lifecycle.State
            ): OnPostEventListener {
                // Reload the page's data once it becomes resumed
                if (maxLifecycleState == Lifecycle.State.RESUMED) {
                    return object : OnPostEventListener {
                        /**
                         * onPost runs after the lifecycle update has been applied, so the fragment
                         * is already at RESUMED when it reloads.
                         */
                        override fun onPost() {
                            if (fragment is DiscoverOtherFragment) {
                                fragment.initData()
                            } else if (fragment is GeneralFragment) {
                                fragment.refreshData()
                            }
                        }
                    }
                }
                // Any other state gets the base class's listener, with no reload.
                return super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)
            }
        })
    }

    private var isRefreshForYouFragment = false

    /**
     * ViewPager2 calls this each time it needs a page's fragment; the position-to-tab mapping is
     * fixed.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                SearchAllFragment.getInstance()
            }
            1 -> {
                SearchPostsFragment.getInstance()
            }
            2 -> {
                SearchUsersFragment.getInstance()
            }
            else -> {
                Fragment()
            }
        }
    }

    override fun getItemCount(): Int {
        // This count must match the cases handled in createFragment.
        return 3
    }

}
