/*
 * Base for search fragments that switches between a result view and the shared llNoData panel,
 * depending on whether any of the given adapters has rows. The private helpers look that panel up
 * in the fragment's inflated view. They, and checkShowDataAvailable, must therefore only run while
 * that view exists, or the non-null assertion throws.
 */
package com.melnevex.slothnews.ui.search.fragment

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.melnevex.slothnews.R
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.search.activity.SearchActivity
import com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel
import com.melnevex.slothnews.util.ViewUtil

abstract class BaseSearchableFragment<BindingType : ViewDataBinding> : BaseFragment<BindingType, SearchViewModel, SearchActivity>(), Searchable {

    private fun showDataAvailable(dataView: View) {
        val llNoData = view!!.findViewById<View>(R.id.llNoData)
        ViewUtil.showDataAvailable(llNoData, dataView)
    }

    private fun showNoData(keyword: String, dataView: View) {
        val llNoData = view!!.findViewById<View>(R.id.llNoData)
        ViewUtil.showNoSearchData(llNoData, keyword, dataView)
    }

    fun <ViewHolderType : RecyclerView.ViewHolder,
            AdapterType : RecyclerView.Adapter<ViewHolderType>> checkShowDataAvailable(
        adapters: Array<AdapterType>,
        dataView: View,
        keyword: String? = null
    ) {
        // There is no data only when every adapter is empty. An empty array also gives 0 == 0, so
        // it counts as no data.
        val isDataEmptyList = adapters.filter {
            it.itemCount == 0
        }

        val isNoData = isDataEmptyList.count() == adapters.count()

        if (isNoData) {
            if (keyword != null) {
                showNoData(keyword, dataView)
                return
            } else {
                // Without a keyword, an empty result leaves the views as they are.
                return
            }
        } else {
            showDataAvailable(dataView)
        }
    }
}
