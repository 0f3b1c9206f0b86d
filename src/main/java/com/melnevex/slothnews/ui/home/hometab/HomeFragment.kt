/*
 * Shows a ViewPager2 of category tabs: the first three pages are fixed local tabs with ids "0",
 * "1" and "2", and the rest are the categories the view model loads. initView builds the adapter
 * with only the fixed tabs, attaches the tab titles, and then wires the observer and the
 * listeners. When the view model emits GET_HOME_CATEGORY_SUCCESS, the observer rebuilds the full
 * list and returns to the page whose id matches selectedTabId. User swiping is turned off, so
 * pages change through tab taps or through the public navigate methods, which the host calls.
 * Articles returned from the detail screen arrive in onActivityResult and are passed on to
 * articleChangeListener.
 */
package com.melnevex.slothnews.ui.home.hometab

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.articledetail.ArticleDetailData
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.hometab.adapter.HomeCategoryCollectionPagerAdapter
import com.melnevex.slothnews.ui.home.hometab.fragment.OtherFragment
import com.melnevex.slothnews.ui.home.hometab.viewmodel.HomeFragment2ViewModel
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.postnews.PostNewsActivity
import com.melnevex.slothnews.ui.search.activity.SearchActivity
import com.melnevex.slothnews.util.ButtonUtil.Companion.handleClickListener
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.databinding.FragmentHomeTabBinding
import timber.log.Timber

class HomeFragment :
    BaseFragment<FragmentHomeTabBinding, HomeFragment2ViewModel, HomeActivity>() {
    /**
     * Id of the category on the last selected page. It stays empty until the first page selection,
     * and while empty the observer reopens page 0.
     */
    private var selectedTabId: String = ""
    private var categoryTabAdapter: HomeCategoryCollectionPagerAdapter? = null
    override val bindingVariable: Int = 3
    override val layoutId: Int = R.layout.fragment_home_tab
    /**
     * Resolved from the injection scope on first access, so nothing may read it before the scope
     * is set.
     */
    override val fragmentViewModel: HomeFragment2ViewModel
            by lazy { scope!!.get<HomeFragment2ViewModel>() }

    /**
     * Set by the host. It receives each article the detail screen returns under request code 1001.
     */
    var articleChangeListener: ((articleDetailData: ArticleDetailData) -> Unit)? = null

    override fun isPerformDependencyInjection(): Boolean = true

    /**
     * Requests categories only when the view model holds none, so repeated calls do not reload;
     * refreshCategories always reloads.
     */
    fun initData() {
        if (fragmentViewModel.categories.isNullOrEmpty())
            fragmentViewModel.getMyCategories(PreferenceImpl.getUserId(activity!!))

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initToolbar() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter starts with only the three fixed tabs; the observer appends the loaded
        // categories later.
        categoryTabAdapter =
            HomeCategoryCollectionPagerAdapter(
                this,
                this.childFragmentManager,
                ArrayList<CategoryItemResponse>().apply {
                    add(
                        CategoryItemResponse(
                            context?.resources!!.getString(R.string.for_you),
                            "0",
                            ""
                        )
                    )
                    add(
                        CategoryItemResponse(
                            context?.resources!!.getString(R.string.trending),
                            "1",
                            ""
                        )
                    )
                    add(
                        CategoryItemResponse(
                            context?.resources!!.getString(R.string.hot_news),
                            "2",
                            ""
                        )
                    )
                },
                lifecycle
            )
        viewDataBinding?.pager?.adapter = categoryTabAdapter
        // Keeps up to three pages on each side of the current one alive, so fixed tabs are not
        // recreated when the user moves between them.
        viewDataBinding?.pager?.offscreenPageLimit = 3
        viewDataBinding?.pager?.isUserInputEnabled = false
        // Each tab title comes from the adapter item at that position; a position with no item
        // leaves the tab text unset.
        TabLayoutMediator(viewDataBinding?.tabLayout!!, viewDataBinding?.pager!!, { tab, position ->
            categoryTabAdapter?.getItem(position)?.let {
                tab.text = it.name
            }
        }).attach()
        // Called after the adapter is attached, because the observer and the page callback both
        // read categoryTabAdapter and the pager.
        initObservation()
        initListener()
    }

    private fun initListener() {
        viewDataBinding?.pager?.isEnabled = false
        viewDataBinding?.pager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                categoryTabAdapter?.getItem(position)?.let {
                    Timber.d("=== selected category ${it.name}")
                    selectedTabId = it.id
                    // Only pages past the three fixed tabs are category pages. An existing page
                    // fragment is refreshed only when its id differs from the selected one, for
                    // example after updateItems has shifted categories to new positions, so
                    // selecting the same tab again does not reload it.
                    if (position > 2) {
                        // ViewPager2 tags its page fragments as "f" + position
                        childFragmentManager.findFragmentByTag("f$position")?.let { fragment ->
                            (fragment as OtherFragment).let { otherFragment ->
                                if (otherFragment.fragmentId != selectedTabId) {
                                    otherFragment.fragmentId = selectedTabId
                                    otherFragment.refreshData()
                                }
                            }
                        }
                    }
                }

            }
        })
        viewDataBinding?.btnNewPost?.handleClickListener {
            // Posting needs a stored access token; without one, the login prompt is shown instead
            // of the post screen.
            if (StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(activity!!))) {
                showConfirmLoginDialog()
            } else {
                val intent = Intent(context, PostNewsActivity::class.java)
                startActivityForResult(intent, 1005)
            }
        }
        viewDataBinding?.edtSearch?.handleClickListener {
            startActivity(Intent(activity!!, SearchActivity::class.java))
        }
    }

    private fun initObservation() {
        fragmentViewModel.action.observe(viewLifecycleOwner, Observer {
            // Emissions are handled from STARTED on, so one that arrives before resume is not lost.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (it) {
                    HomeFragmentViewAction.GET_HOME_CATEGORY_SUCCESS -> {
                        // Page 0 is the first fixed tab and is the fallback when no tab has been
                        // selected yet.
                        var currentIndex = 0
                        val mergedList = ArrayList<CategoryItemResponse>().apply {
                            addAll(arrayListOf(
                                CategoryItemResponse(
                                    context?.resources!!.getString(R.string.for_you),
                                    "0",""
                                ),
                                CategoryItemResponse(
                                    context?.resources!!.getString(R.string.trending),
                                    "1",
                                    ""
                                ),
                                CategoryItemResponse(
                                    context?.resources!!.getString(R.string.hot_news),
                                    "2",
                                ""
                            )))

                            addAll(fragmentViewModel.categories)
                        }
                        if (selectedTabId != "") {
                            // Looks up the old tab with a probe item that carries only the id, so
                            // the match depends on how CategoryItemResponse defines equality.
                            // Example: with selectedTabId "7" at list index 4, the pager reopens
                            // page 4.
                            currentIndex = mergedList.indexOf(CategoryItemResponse("", selectedTabId,""))
                        }
                        // Items must reach the adapter before currentItem is set, or the pager
                        // would still hold only the three fixed pages when the index is applied.
                        categoryTabAdapter?.updateItems(mergedList)
                        viewDataBinding?.pager?.currentItem = currentIndex
                    }
                    else -> {}
                }
            }
        })
    }

    private fun showConfirmLoginDialog() {
        // The first callback opens the welcome screen and the second does nothing, so the user
        // simply stays on this screen.
        DialogUtil.showLoginConfirmationDialog(
            getString(R.string.txt_login_confirmation_message),
            getString(R.string.txt_login_confirmation_title),
            { NavigationUtil.navigateToWelcomeScreen(activity!!) }, {},
            fragmentManager!!
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Expects the adapter set in initView. It drops the category first, then refreshes the first
     * page and shows it, so the pager lands on freshly loaded content.
     */
    fun navigateAndRefreshForYouTab(categoryID: String) {
        (viewDataBinding?.pager?.adapter as HomeCategoryCollectionPagerAdapter).run {
            removeCategory(categoryID)
        }
        (viewDataBinding?.pager?.adapter as HomeCategoryCollectionPagerAdapter).run {
            refreshForYouFragment()
        }
        viewDataBinding?.pager?.setCurrentItem(0)
    }
    fun navigateCategoryTab(categoryID: String) {
        val index = fragmentViewModel.categories.indexOf(CategoryItemResponse("", categoryID,""))
        // The index comes from the view model's list, which lacks the fixed tabs, so index 2 maps
        // to page 5. An id that is not found gives -1, and the page stays unchanged.
        if (index!=-1) {
                viewDataBinding?.pager?.apply {
                    // the first three tabs are the fixed ones
                    setCurrentItem((index+3))
                }
        }
    }
    fun refreshCategories(){
        // Reloads without the empty check that initData makes, so the observer rebuilds the tabs
        // even when categories are already loaded.
        fragmentViewModel.getMyCategories(PreferenceImpl.getUserId(activity!!))
    }

    fun navigateToArticleDetail(id: String, groupId: String?) {
        // The group id may be null and is passed as it is; the "home" value marks where the detail
        // screen was opened from.
        val intent = Intent(activity!!, ArticleDetailActivity::class.java).apply {
            putExtra(CommonConstant.ARTICLE_GROUP, groupId)
            putExtra(CommonConstant.ARTICLE_DETAIL, id)
            putExtra(CommonConstant.IS_FROM, "home")
        }
        // Request code 1001 is the only code that onActivityResult acts on.
        startActivityForResult(intent, 1001)
        // Applied right after the start call, so the slide animation is used for this transition.
        activity!!.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful detail result that carries data is handled; any other request code,
        // including 1005 from posting, falls through with no effect here.
        if (requestCode == 1001
            && resultCode == RESULT_OK
            && data != null
        ) {
            // A missing extra skips the callback; a present extra is cast to ArticleDetailData
            // before it is passed to the listener.
            data.getSerializableExtra("EXTRA_RETURN_ARTICLE")?.run {
                Timber.e("onActivityResult item = $this")
                (this as ArticleDetailData).apply { articleChangeListener?.invoke(this) }
            }
        }
    }

}
