/*
 * Supplies one ViewPager2 page per category in a mutable list: position 0 becomes a
 * ForYouFragment, every other position an OtherFragment for that item's id. Page ids are hashes of
 * category ids, so after updateItems or removeCategory the pager keeps or drops saved fragments by
 * id. A transaction callback acts when a page is raised to RESUMED, loading OtherFragment data
 * each time and refreshing ForYouFragment only after refreshForYouFragment set the shared flag.
 */
package com.melnevex.slothnews.ui.home.hometab.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.ui.home.hometab.HomeFragment
import com.melnevex.slothnews.ui.home.hometab.fragment.ForYouFragment
import com.melnevex.slothnews.ui.home.hometab.fragment.OtherFragment
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import timber.log.Timber

class HomeCategoryCollectionPagerAdapter(
        private val parentFragment: HomeFragment,
        private val fm: FragmentManager,
        private var data: ArrayList<CategoryItemResponse> = arrayListOf(),
        lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Set by refreshForYouFragment and cleared once the refresh runs, so one request causes one
     * refresh.
     */
    internal var isRefreshForYouFragment = false

    init {
        registerFragmentTransactionCallback(object : FragmentTransactionCallback() {
            override fun onFragmentMaxLifecyclePreUpdated(fragment: Fragment, maxLifecycleState: Lifecycle.State): OnPostEventListener {
                if (maxLifecycleState == Lifecycle.State.RESUMED) {
                    // The listener runs after the lifecycle change is applied, so the page is
                    // already resumed when it loads or refreshes.
                    return OnPostEventListener {
                        if (fragment is OtherFragment) {
                            fragment.initData()
                        } else if (fragment is ForYouFragment && isRefreshForYouFragment) {
                            Timber.d("=== refreshForYouTab")
                            fragment.refreshData()
                            isRefreshForYouFragment = false
                        }
                    }
                } else {
                    return super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return itemIdOf(data[position])
    }

    override fun containsItem(itemId: Long): Boolean {
        return data.any { itemIdOf(it) == itemId }
    }

    private fun itemIdOf(item: CategoryItemResponse): Long {
        // A null id maps to 0, and categories whose ids have the same hash share one item id.
        return (item.id?.hashCode() ?: 0).toLong()
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment<*, *, *> = if (position == 0) {
            ForYouFragment.instance(parentFragment)
        } else {
            val item = getItem(position)
            // The !! throws if the position is past the list end or the item's id is null.
            OtherFragment.instance(parentFragment, item?.id!!)
        }
        Timber.d("=== fragment ${fragment.javaClass.simpleName}")
        return fragment
    }

    fun getItem(position: Int): CategoryItemResponse? {
        // Out-of-range positions give null; with 3 items, position 3 returns null.
        return data.takeIf { it.size > position }?.let {
            data[position]
        }
    }

    fun getItem(id: String): CategoryItemResponse? {
        // Finds the index via equals against a probe carrying only the id; a result of -1 yields
        // null.
        val index = data.indexOf(CategoryItemResponse("", id, ""))
        return data.takeIf { index != -1 }?.let {
            data[index]
        }
    }

    fun removeCategory(categoryID: String) {
        val index = data.indexOf(CategoryItemResponse("", categoryID, ""))
        data.takeIf { index != -1 }?.run {
            data.removeAt(index)
            // Item ids follow category ids, so the pager drops the removed page; the whole list is
            // rebound.
            notifyDataSetChanged()
        }
    }

    /**
     * Refills the same list instance in place; the pager then rebinds every page.
     */
    fun updateItems(categories: List<CategoryItemResponse>) {
        data.clear()
        data.addAll(categories)
        notifyDataSetChanged()
    }

    fun refreshForYouFragment() {
        isRefreshForYouFragment = true
    }
}
