/*
 * Shows the Discover tab, a tab strip bound to a non-swipeable pager with one page per news
 * category. The pager adapter starts with only a local "general" entry, and the view model's
 * category load fills in the rest. When the view model reports GET_CATEGORY_SUCCESS, the list is
 * rebuilt as the general entry followed by the loaded categories. initView creates the adapter
 * before it starts observing, so that update always has an adapter to reach. The screen also gates
 * posting behind a stored access token, opens search, and lets other code switch tabs or open an
 * article.
 */
package com.melnevex.slothnews.ui.home.discovertab

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.databinding.FragmentDiscoverTabBinding
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.discovertab.adapter.DiscoverCategoryCollectionPagerAdapter
import com.melnevex.slothnews.ui.home.discovertab.fragment.DiscoverFragment2ViewAction
import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverFragment2ViewModel
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.postnews.PostNewsActivity
import com.melnevex.slothnews.ui.search.activity.SearchActivity
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil

class DiscoverFragment :
    BaseFragment<FragmentDiscoverTabBinding, DiscoverFragment2ViewModel, HomeActivity>() {

    private var categoryTabAdapter: DiscoverCategoryCollectionPagerAdapter? = null

    override val fragmentViewModel: DiscoverFragment2ViewModel by lazy {
        // Throws if scope is null when the view model is first read.
        scope!!.get<DiscoverFragment2ViewModel>()
    }

    override val bindingVariable: Int = 3

    override val layoutId: Int = R.layout.fragment_discover_tab

    override fun initData(savedInstanceState: Bundle?) {
        fragmentViewModel.getAllCategories()
    }

    override fun initToolbar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        categoryTabAdapter =
                DiscoverCategoryCollectionPagerAdapter(
                    this,
                    childFragmentManager,
                    arrayListOf(getCategories(context?.resources!!)),
                    lifecycle
                )
        viewDataBinding?.pager?.adapter = categoryTabAdapter
        viewDataBinding?.pager?.offscreenPageLimit = 3
        // Swiping is off, so pages change only through the tabs or navigateCategoryTab.
        viewDataBinding?.pager?.isUserInputEnabled = false

        TabLayoutMediator(
            viewDataBinding?.tabLayout!!,
            viewDataBinding?.pager!!
        ) { tab, position ->
            categoryTabAdapter?.let {
                val categoryItem = it.getItem(position)
                // If the adapter has no item at this position, the tab is left without a label.
                categoryItem?.let { item ->
                    tab.text = item.name
                }
            }
        }.attach()


        initListener()
        initObservation()
    }

    override fun isPerformDependencyInjection(): Boolean = false

    private fun initListener() {
        viewDataBinding?.btnNewPost?.let {
            ButtonUtil.handleClickListener(it) {
                // A null or empty stored token counts as logged out.
                if (StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(activity!!))) {
                    showConfirmLoginDialog()
                } else {
                    val intent = Intent(context, PostNewsActivity::class.java)
                    // Request code 1005 is what identifies this launch's result.
                    startActivityForResult(intent, 1005)
                }
            }
        }

        viewDataBinding?.edtSearch?.let {
            ButtonUtil.handleClickListener(it) {
                startActivity(Intent(activity!!, SearchActivity::class.java))
            }
        }

    }

    fun navigateCategoryTab(categoryID: String) {
        // The lookup builds a probe from the id alone, with empty name and icon, so it finds a
        // match only if CategoryItemResponse equality treats that probe as equal to a loaded item.
        // For example, a match at list index 2 selects pager item 3.
        val index = fragmentViewModel.categories
            .indexOf(CategoryItemResponse(name = "", id = categoryID, iconUrl = ""))
        // An unknown id gives -1, and the pager stays where it is.
        if (index != -1) {
            // The first tab is the "general" entry, so category tabs are shifted by one
            viewDataBinding?.pager?.currentItem = index + 1
        }
    }

    private fun initObservation() {
        fragmentViewModel.action.observe(getViewLifeCycleOwner()!!, Observer { action ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (action) {
                    DiscoverFragment2ViewAction.GET_CATEGORY_SUCCESS -> {

                        // Four loaded categories produce five tabs, with general at position 0,
                        // which matches the shift used in navigateCategoryTab.
                        val categories = arrayListOf(getCategories(resources))
                        categories.addAll(fragmentViewModel.categories)
                        categoryTabAdapter?.updateItems(categories)

                    }
                    else -> {}
                }
            }
        })
    }

    private fun getCategories(resources: Resources): CategoryItemResponse {
        // The general entry uses id "0" and a localized name.
        return CategoryItemResponse(
            name = resources.getString(R.string.general),
            id = "0",
            iconUrl = ""
        )
    }

    private fun showConfirmLoginDialog() {
        DialogUtil.showLoginConfirmationDialog(
            getString(R.string.txt_login_confirmation_message),
            getString(R.string.txt_login_confirmation_title),
            {
                // Confirming goes to the welcome screen, and the second, empty callback makes
                // cancel do nothing.
                NavigationUtil.navigateToWelcomeScreen(activity!!)
            },
            {},
            fragmentManager!!
        )
    }

    fun navigateToArticleDetail(id: String) {
        val intent = Intent(activity!!, ArticleDetailActivity::class.java)
        // The article id and an origin of "home" travel as extras, and the slide animation is
        // applied after the launch.
        intent.putExtra(CommonConstant.ARTICLE_DETAIL, id)
        intent.putExtra(CommonConstant.IS_FROM, "home")
        startActivity(intent)
        activity!!.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
    }

    companion object {
        fun getInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }

}
