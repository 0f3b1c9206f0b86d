/*
 * Supplies the ViewPager2 pages for the discover categories: page 0 is always a general page, and
 * each later page shows the category at that position, looked up by its id. The backing list sets
 * both the page count and the stable ids, which come from the hash codes of the category ids.
 * updateItems and removeCategory change that list and then notify the pager. A transaction
 * callback reloads a page's content when that page becomes the resumed one.
 */
package com.melnevex.slothnews.ui.home.discovertab.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.ui.home.adapter.discover.CategoryItemTabDiffCallback
import com.melnevex.slothnews.ui.home.discovertab.DiscoverFragment
import com.melnevex.slothnews.ui.home.discovertab.fragment.DiscoverOtherFragment
import com.melnevex.slothnews.ui.home.discovertab.fragment.GeneralFragment
import com.melnevex.slothnews.ui.mvbase.BaseFragment

import timber.log.Timber

class DiscoverCategoryCollectionPagerAdapter(
    private val parentFragment: DiscoverFragment,
    private val fm: FragmentManager,
    private var data: ArrayList<CategoryItemResponse> = ArrayList(),
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    private var isRefreshForYouFragment: Boolean = false

    init {
        // Reload a page's content once it becomes the resumed (visible) page.
        registerFragmentTransactionCallback(object : FragmentTransactionCallback() {
            // The listener returned here runs only after the new max lifecycle state has been
            // applied, so the reload happens on a page that is already resumed; every other state
            // gets the default, which does nothing on post.
            override fun onFragmentMaxLifecyclePreUpdated(
                fragment: Fragment,
                maxLifecycleState: Lifecycle.State
            ): OnPostEventListener {
                return if (maxLifecycleState == Lifecycle.State.RESUMED) {
                    object : OnPostEventListener {
                        override fun onPost() {
                            when (fragment) {
                                is DiscoverOtherFragment -> fragment.initData()
                                is GeneralFragment -> fragment.refreshData()
                            }
                        }
                    }
                } else {
                    super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)
                }
            }
        })
    }

    override fun createFragment(position: Int): Fragment {
        return if(position == 0) {
            // Position 0 ignores data[0] and always builds the general page, so the first entry of
            // the list only counts toward the page total and the stable id.
            GeneralFragment.getInstance(parentFragment)
        } else {
            DiscoverOtherFragment.getInstance(parentFragment, getItem(position)?.id!!)
        }.also {
            Timber.d("=== fragment ${it::class.java.simpleName}")
        }
    }

    fun getItem(position: Int): CategoryItemResponse? {
        // An out-of-range position returns null instead of throwing; for example, with 3 items,
        // getItem(5) gives null.
        return if (data.size > position) data[position] else null
    }

    fun getItem(id: String): CategoryItemResponse? {
        // indexOf relies on CategoryItemResponse.equals, and the probe object here carries only
        // the id, so this finds a match only if equality depends on the id field.
        val item = data.indexOf(CategoryItemResponse("", id, ""))
        return if (item != -1) data[item] else null
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // FragmentStateAdapter keys its saved fragments by this id, so a page keeps its fragment
        // while its category id stays the same, even when its position moves.
        return data[position].id.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Must use the same hashing as getItemId, otherwise the pager would treat a live page as
        // removed and discard its fragment.
        return data.any { it.id.hashCode().toLong() == itemId }
    }

    fun removeCategory(categoryID: String) {
        val idx = data.indexOf(CategoryItemResponse("", categoryID, ""))
        if (idx != -1) {
            data.removeAt(idx)
            // Only the removed position is reported, so the pages after it shift down by one
            // without being recreated.
            notifyItemRemoved(idx)
        }
    }

    fun updateItems(categories: List<CategoryItemResponse>) {
        // The callback is given this.data itself, so the diff has to be calculated before the list
        // is cleared below.
        val diffCallback = CategoryItemTabDiffCallback(this.data, categories)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.data.clear()
        this.data.addAll(categories)
        // Dispatch comes after the list is replaced, so the adapter already reports the new count
        // and ids when the pager applies the changes.
        diffResult.dispatchUpdatesTo(this)
    }
}
