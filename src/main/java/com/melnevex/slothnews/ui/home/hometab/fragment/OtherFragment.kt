/*
 * Shows one home tab's article list: trending, hot news or a single category, chosen by the id
 * kept in the fragment arguments. Loads go through HomeOtherTabViewModel, which reports back with
 * actions; the observer then moves the view model's article list into HomeArticleByAdapter or
 * shows the no-data image. Scrolling to the bottom requests more rows. Pull-to-refresh instead
 * goes through the parent HomeFragment: its category-loaded action makes this tab reload its first
 * page, or remove itself from the pager when its category is gone. The parent reference is shared
 * state used for navigation, category refresh and finding the pager adapter.
 */
package com.melnevex.slothnews.ui.home.hometab.fragment

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.databinding.FragmentHomeOtherTabBinding
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.adapter.MyLinearLayoutManager
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticleByAdapter
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticlesCallback
import com.melnevex.slothnews.ui.home.hometab.HomeFragment
import com.melnevex.slothnews.ui.home.hometab.HomeFragmentViewAction
import com.melnevex.slothnews.ui.home.hometab.adapter.HomeCategoryCollectionPagerAdapter
import com.melnevex.slothnews.ui.home.hometab.viewmodel.HomeOtherTabViewModel
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.otheruser.OtherUserProfileActivity
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.ViewUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

/**
 * Lives in the parent's ViewPager2; the base class is typed by the binding, this tab's view model
 * and the host activity.
 */
class OtherFragment :
    BaseFragment<FragmentHomeOtherTabBinding, HomeOtherTabViewModel, HomeActivity>() {

    /**
     * Stays null until initArticleByAdapter runs, so every use goes through ?. and is skipped
     * before then.
     */
    private var adapterHomeArticleBy: HomeArticleByAdapter? = null
    private val application: Application by inject()
    private val articleRepository: ArticleRepository by inject()
    /**
     * The view model is built by hand from the injected Application and ArticleRepository, so it
     * belongs to this fragment instance and lives as long as it does.
     */
    private val viewmodel by lazy {
        HomeOtherTabViewModel(
            application,
            articleRepository
        )
    }
    /**
     * Reading viewmodel in this initializer creates the lazy instance while the fragment is being
     * constructed; the base class and this fragment share that one object.
     */
    override val fragmentViewModel: HomeOtherTabViewModel = viewmodel

    override val bindingVariable: Int = 3


    // "1" is the trending tab, "2" the hot news tab, anything else a category id
    var fragmentId = ""
    /**
     * This is set through instance(), or from the parent fragment in onCreate when recreated.
     * Every parent access uses ?., so those steps are skipped while parent is null.
     */
    var parent: HomeFragment? = null



    private fun initArticleByAdapter() {


        adapterHomeArticleBy = HomeArticleByAdapter(null, object : HomeArticlesCallback {
            override fun onInformationIconClick(position: Int) {}
            // Passes false, while every first load and refresh in this fragment passes true; the
            // id chooses the trending, hot news or category request.
            override fun onReachBottomItem() {
                when (fragmentId) {
                    "1" ->
                        viewmodel.getHomeArticleByType(CommonConstant.TRENDING, false)
                    "2" ->
                        viewmodel.getHomeArticleByType(CommonConstant.HOT_NEWS, false)
                    else -> viewmodel.getHomeArticleByCateId(
                        fragmentId,
                        false
                    )
                }
            }

            override fun onClickArticleListItem(homeArticleItem: HomeArticleItem) {
            }

            // The row is looked up by adapter position, and a null item does nothing; a missing
            // groupId is sent as "-1".
            override fun onClickArticleListItemBy(position: Int) {
                adapterHomeArticleBy?.getItem(position)?.let { homeArticleItem ->
                    parent?.navigateToArticleDetail(homeArticleItem.id, homeArticleItem.groupId ?: "-1")
                }

            }

            // If the author is the signed-in user, the bottom navigation switches to the profile
            // tab instead of opening a profile screen; otherwise OtherUserProfileActivity starts
            // with the author's id and name as extras. Each activity!! throws if the fragment is
            // no longer attached.
            override fun onClickCreatedListItemBy(homeArticleListResponseBy: HomeArticleListResponseBy) {
                homeArticleListResponseBy.createdBy?.let { user ->
                    if (user.id == PreferenceImpl.getUserId(activity!!)) {
                        val view = activity!!.findViewById<View>(R.id.navigationView) as BottomNavigationView
                        view.selectedItemId = R.id.navProfile
                    } else {
                        val intent = Intent(activity!!, OtherUserProfileActivity::class.java)
                        intent.putExtra("other_user_id", user.id)
                        intent.putExtra("other_user_name", user.displayName)
                        startActivity(intent)
                        activity!!.overridePendingTransition(
                            R.anim.slide_left_to_right,
                            R.anim.slide_right_to_left
                        )
                    }
                }
            }

            override fun onClickViewMore(position: Int) {

            }

            override fun onClickCreatedBy(homeArticleItem: HomeArticleItem) {

            }
        }, context)

        // Vertical, not reversed; this manager and the adapter are set on the RecyclerView
        // together, so rows only appear once both exist.
        val linearLayoutManager =
            MyLinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)


        viewDataBinding?.recyclerView?.layoutManager = linearLayoutManager
        viewDataBinding?.recyclerView?.adapter = adapterHomeArticleBy


    }


    private fun initListener() {
        // Refresh only asks the parent to reload categories; this tab's own reload comes later
        // from the GET_HOME_CATEGORY_SUCCESS handler. The spinner is turned off by a one-shot
        // 3-second timer on the main thread, whether or not loading has finished.
        viewDataBinding?.refreshLayout?.setOnRefreshListener {
            parent?.refreshCategories()
            Observable.interval(3, TimeUnit.SECONDS).take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewDataBinding?.refreshLayout?.isRefreshing = false
                }
        }

        // Sends a follow request for the current user and this tab's id. The result comes back as
        // UN_FOLLOW_CATEGORY_SUCCESS, which the parent handles.
        viewDataBinding?.imvBookmark?.let { imvBookmark ->
            ButtonUtil.handleClickListener(imvBookmark) {
                viewmodel.followACategory(
                    PreferenceImpl.getUserId(activity!!),
                    fragmentId
                )
            }
        }
    }

    private fun initObservation() {
        // Actions that arrive while this fragment is not RESUMED are dropped, not queued, so a tab
        // that is not resumed misses them.
        viewmodel.getAction().observe(getViewLifeCycleOwner()!!, Observer { action ->
            val lifecycle = this.lifecycle
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@Observer
            }
            when (action) {
                ForYouViewAction.UN_FOLLOW_CATEGORY_SUCCESS -> {
                    parent?.navigateAndRefreshForYouTab(fragmentId)
                }
                // Three outcomes: an empty or null list on page 1 shows the no-data image; an
                // empty list on a later page, say page 3, leaves the rows already shown; a
                // non-empty list shows the RecyclerView and hands the adapter a copy.
                ForYouViewAction.GET_ARTICLE_BY_TYPE_SUCCESS -> {
                    val articleByResponseList = viewmodel.getArticleBy().value
                    if (articleByResponseList.isNullOrEmpty() && viewmodel.getPageIndex() == 1) {
                        setNoDataByDefault()
                    } else if (!articleByResponseList.isNullOrEmpty()) {
                        viewDataBinding!!.imvNoData.visibility = View.GONE
                        viewDataBinding!!.recyclerView.visibility = View.VISIBLE
                        adapterHomeArticleBy?.apply {
                            val list = articleByResponseList.toMutableList()
                            // The view model holds every row loaded so far: page 1 replaces the
                            // list, for example after a pull-to-refresh, and later pages add theirs.
                            updateItems(list)
                        }
                    }
                    // The bookmark icon follows categoryInfo.isFollow and is left unchanged while
                    // categoryInfo is null.
                    viewmodel.categoryInfo?.let {
                        viewDataBinding!!.imvBookmark.setImageResource(if (it.isFollow) R.drawable.ic_bookmark else R.drawable.ic_not_bookmark)
                    }
                }
                else -> {
                }
            }
        })


        // Hooked up only if parent is already set when this runs; otherwise this tab never reacts
        // to category loads.
        parent?.fragmentViewModel?.let { homeViewModel ->
            homeViewModel.action.observe(getViewLifeCycleOwner()!!, {
                val lifecycle = this.lifecycle
                if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return@observe
                }
                when (it) {
                    HomeFragmentViewAction.GET_HOME_CATEGORY_SUCCESS -> {
                        // For a category tab, the refreshed category list is searched for a
                        // CategoryItemResponse built from fragmentId, so a match depends on how
                        // that class defines equality. With -1, for example for fragmentId "42" no
                        // longer in the list, the spinner stops, the tab is removed from the pager
                        // adapter and nothing is reloaded.
                        if ("1" != fragmentId &&
                            "2" != fragmentId &&
                            homeViewModel.categories.indexOf(
                                CategoryItemResponse(
                                    "",
                                    fragmentId,
                                    ""
                                )
                            ) == -1
                        ) {
                            viewDataBinding?.refreshLayout?.isRefreshing = false
                            parent?.let {
                                val pagerAdapter = it.viewDataBinding?.pager?.adapter
                                if (pagerAdapter != null) {
                                    (pagerAdapter as HomeCategoryCollectionPagerAdapter).removeCategory(
                                        fragmentId
                                    )
                                }
                            }
                            return@observe
                        }
                        // The tab is still valid, so its first page is reloaded with true.
                        when (fragmentId) {
                            "1" ->
                                this.viewmodel.getHomeArticleByType(CommonConstant.TRENDING, true)
                            "2" ->
                                this.viewmodel.getHomeArticleByType(CommonConstant.HOT_NEWS, true)
                            else -> viewmodel.getHomeArticleByCateId(
                                fragmentId,
                                true
                            )
                        }


                    }
                    else -> {
                    }
                }
            })
        }
    }


    /**
     * Shows the empty-state image in place of the list; the GET_ARTICLE_BY_TYPE_SUCCESS branch for
     * a non-empty list reverses this.
     */
    private fun setNoDataByDefault() {
        viewDataBinding!!.imvNoData.visibility = View.VISIBLE
        viewDataBinding!!.recyclerView.visibility = View.GONE
    }

    /**
     * The header comes from the parent pager adapter's entry for fragmentId. Trending and hot news
     * hide the cover and bookmark; categories load their icon with bg_avatar as the placeholder. A
     * null article value means nothing has loaded yet, so page 1 is requested. An empty list means
     * a load returned nothing, so no-data is shown. Otherwise the cached rows are shown with no
     * new request.
     */
    fun initData() {
        parent?.let {
            // it.view!! throws if the parent's view has been destroyed; a missing pager or adapter
            // yields null and skips the header.
            val cateItem =
                (it.view!!.findViewById<ViewPager2>(R.id.pager)?.adapter as HomeCategoryCollectionPagerAdapter?)?.getItem(
                    fragmentId
                )
            cateItem?.let { category ->
                viewDataBinding?.tvCateTypeTitle.apply { this?.text = category.name }
                when (fragmentId) {
                    "1",
                    "2" -> {
                        viewDataBinding?.imvDiscoverImageCover?.visibility = View.GONE
                        viewDataBinding?.imvBookmark?.visibility = View.GONE
                    }
                    else -> {
                        viewDataBinding?.imvDiscoverImageCover?.let { imgCover ->
                            ViewUtil.loadImage(
                                imgCover,
                                category.iconUrl,
                                true,
                                R.drawable.bg_avatar
                            )
                        }
                    }

                }
            }

        }
        if (viewmodel.getArticleBy().value == null) {
            when (fragmentId) {
                "1" ->
                    this.viewmodel.getHomeArticleByType(CommonConstant.TRENDING, true)
                "2" ->
                    this.viewmodel.getHomeArticleByType(CommonConstant.HOT_NEWS, true)
                else -> viewmodel.getHomeArticleByCateId(
                    fragmentId,
                    true
                )
            }

        } else {
            if (viewmodel.getArticleBy().value!!.isEmpty()) {
                setNoDataByDefault()
            } else {
                adapterHomeArticleBy?.let { adapter ->
                    viewDataBinding?.recyclerView?.let { recyclerView ->
                        recyclerView.post(Runnable {
                            adapter.updateItems(viewmodel.getArticleBy().value!!)
                        })
                    }
                }
            }
        }


    }

    /**
     * Updates the header in the same way as initData, but always reloads page 1 with true,
     * whatever the view model already holds.
     */
    fun refreshData() {
        parent?.let {
            val cateItem =
                (it.view!!.findViewById<ViewPager2>(R.id.pager)?.adapter as HomeCategoryCollectionPagerAdapter?)?.getItem(
                    fragmentId
                )
            cateItem?.let { category ->
                viewDataBinding?.tvCateTypeTitle.apply { this?.text = category.name }
                when (fragmentId) {
                    "1",
                    "2" -> {
                        viewDataBinding?.imvDiscoverImageCover?.visibility = View.GONE
                        viewDataBinding?.imvBookmark?.visibility = View.GONE
                    }
                    else -> {
                        viewDataBinding?.imvDiscoverImageCover?.let { imgCover ->
                            ViewUtil.loadImage(
                                imgCover,
                                category.iconUrl,
                                true,
                                R.drawable.bg_avatar
                            )
                        }
                    }

                }
            }

        }

        when (fragmentId) {
            "1" ->
                this.viewmodel.getHomeArticleByType(CommonConstant.TRENDING, true)
            "2" ->
                this.viewmodel.getHomeArticleByType(CommonConstant.HOT_NEWS, true)
            else -> viewmodel.getHomeArticleByCateId(
                fragmentId,
                true
            )
        }
    }


    override fun initToolbar() {

    }


    /**
     * Observers are registered before the listeners and the adapter; the four colors drive the
     * refresh spinner.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewDataBinding?.refreshLayout?.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        initObservation()

        initListener()
        initArticleByAdapter()

    }

    /**
     * Delegates to the no-argument overload, which is public so the cached-or-load logic can also
     * be run without a Bundle.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initData()
    }

    /**
     * Returns false, so the base class performs no injection here; the dependencies come from the
     * Koin inject delegates above.
     */
    override fun isPerformDependencyInjection(): Boolean = false


    override val layoutId: Int = R.layout.fragment_home_other_tab

    /**
     * Clears the adapter from the RecyclerView and disposes the view model's work before the base
     * class detaches.
     */
    override fun onDetach() {
        viewDataBinding?.recyclerView?.adapter = null
        viewmodel.clearDisposable()
        super.onDetach()
    }

    /**
     * The id is read back from arguments, so it survives recreation; a missing key gives the
     * default passed to getString.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fragmentId = it.getString("id", "")
        }
        if (parent == null) {
            parent = parentFragment as? HomeFragment
        }
    }


    companion object {
        /**
         * Stores the id in arguments for recreation; the parent is set directly, and onCreate
         * looks it up again only while it is null.
         */
        fun instance(parent: HomeFragment, id: String): OtherFragment =
            OtherFragment().apply {
                arguments = Bundle().apply { putString("id", id) }
                this.parent = parent
            }


    }
}
