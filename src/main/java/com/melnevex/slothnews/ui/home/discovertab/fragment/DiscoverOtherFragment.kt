/*
 * Shows the article list for one discover category as a page inside a parent DiscoverFragment.
 * initView reads the category id from the arguments, registers observers and listeners, and builds
 * the list adapter. initData then takes the title and cover from the parent's pager adapter and
 * either starts a load or reuses the list the view model already holds. Results come back through
 * the view model's action LiveData: page 1 replaces the items, later pages are appended, and an
 * empty list shows the no-data image. Pull-to-refresh reloads, the bookmark follows the category,
 * and bad requests open a dialog built from the error code.
 */
package com.melnevex.slothnews.ui.home.discovertab.fragment

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.databinding.FragmentDiscoverOtherTabBinding
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.adapter.MyLinearLayoutManager
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticleByAdapter
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticlesCallback
import com.melnevex.slothnews.ui.home.discovertab.DiscoverFragment
import com.melnevex.slothnews.ui.home.discovertab.adapter.DiscoverCategoryCollectionPagerAdapter
import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverOtherFragmentViewModel
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.ui.otheruser.OtherUserProfileActivity
import com.melnevex.slothnews.util.ButtonUtil.Companion.handleClickListener
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ViewUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class DiscoverOtherFragment :
    BaseFragment<FragmentDiscoverOtherTabBinding, DiscoverOtherFragmentViewModel, HomeActivity>() {

    /**
     * Created in initDiscoverArticleByCateId and null before that, so every ?. call on it does
     * nothing until then.
     */
    private var adapterDiscoverArticleBy: HomeArticleByAdapter? = null
    private val application: Application by inject()
    private val articleRepository: ArticleRepository by inject()
    /**
     * The view model is built here, with Koin supplying only its application and repository. One
     * instance lives as long as this fragment object, so its cached article list outlives a
     * re-created view.
     */
    private val viewModel by lazy {
        DiscoverOtherFragmentViewModel(
            application,
            articleRepository
        )
    }
    /**
     * Set only by getInstance and not stored in the arguments. When it is null, the title lookup
     * and navigation to an article detail are skipped.
     */
    private var parent: DiscoverFragment? = null

    /**
     * Empty until initView reads the "id" argument. The value "0" is treated specially: it gets no
     * cover image and no paging on scroll.
     */
    private var id: String = ""

    override val bindingVariable: Int = 3

    override val fragmentViewModel: DiscoverOtherFragmentViewModel get() = viewModel

    override val layoutId: Int = R.layout.fragment_discover_other_tab

    companion object {
        /**
         * The id goes into the arguments under "id", which is the key initView reads back.
         */
        fun getInstance(
            parent: DiscoverFragment,
            id: String
        ): DiscoverOtherFragment {
            val fragment = DiscoverOtherFragment()
            val bundle = Bundle().apply { putString("id", id) }
            fragment.arguments = bundle
            fragment.parent = parent
            return fragment
        }
    }

    fun initData() {
        // Find category model to display title
        val model = parent?.let { parent ->
            val pager = parent.view!!.findViewById<ViewPager2?>(R.id.pager)
            val adapter = pager?.adapter
            (adapter as DiscoverCategoryCollectionPagerAdapter?)?.getItem(id)
        }
        model?.let {
            viewDataBinding?.tvDiscoverArticleTitle?.text = it.name
            // The cover image loads only for ids other than "0", and R.drawable.bg_avatar is
            // passed to ViewUtil.loadImage.
            if (id != "0")
                viewDataBinding?.run {
                    this.imvDiscoverImageCover?.let {
                        ViewUtil.loadImage(
                            it,
                            model.iconUrl, true,
                            R.drawable.bg_avatar
                        )
                    }
                }
        }

        // A null list means nothing has been loaded yet, so the filter is reset and the first
        // request is made. A non-null list is shown again without a network call, and an empty one
        // shows the no-data state.
        if (fragmentViewModel.discoverArticlesBy == null) {
            fragmentViewModel.resetArticleFilter()
            fragmentViewModel.getDiscoverArticleByCateId(id)
        } else {
            if (fragmentViewModel.discoverArticlesBy!!.isEmpty())
                setNoDataByDefault()
            else
                adapterDiscoverArticleBy?.updateItems(fragmentViewModel.discoverArticlesBy!!)
        }
    }

    /**
     * initData needs id, so it must run after initView has read the arguments.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initData()
    }

    /**
     * The adapter starts with an empty list, and the observer fills it when results arrive.
     */
    private fun initDiscoverArticleByCateId() {
        val list: MutableList<HomeArticleListResponseBy> = ArrayList()
        val callback = object : HomeArticlesCallback {
            override fun onClickArticleListItemBy(position: Int) {
                // Does nothing if the adapter has not been created.
                val item = adapterDiscoverArticleBy?.getItem(position) ?: return
                parent?.navigateToArticleDetail(item.id)
            }

            override fun onClickArticleListItem(homeArticleItem: HomeArticleItem) {
                //Not implement
            }

            override fun onClickViewMore(position: Int) {
                //Not implement
            }

            override fun onReachBottomItem() {
                // Load the next page unless the category id is "0"
                if (id != "0")
                    fragmentViewModel.getDiscoverArticleByCateId(id)
            }

            override fun onInformationIconClick(position: Int) {
                // Not implement
            }


            // Open the creator's profile, or the own profile tab for the current user
            override fun onClickCreatedListItemBy(homeArticleListResponseBy: HomeArticleListResponseBy) {
                // If the creator's id matches the stored user id, the host activity's bottom
                // navigation switches to the profile tab. No new screen is opened in that case.
                if (homeArticleListResponseBy.createdBy.id == PreferenceImpl.getUserId(activity!!)) {
                    (activity!!.findViewById<View>(R.id.navigationView) as BottomNavigationView).selectedItemId =
                        R.id.navProfile
                } else {
                    // Other users open OtherUserProfileActivity with their id and display name as
                    // extras.
                    val intent = Intent(activity!!, OtherUserProfileActivity::class.java).apply {
                        putExtra("other_user_id", homeArticleListResponseBy.createdBy.id)
                        putExtra(
                            "other_user_name",
                            homeArticleListResponseBy.createdBy.displayName
                        )
                    }
                    startActivity(intent)
                    activity!!.overridePendingTransition(
                        R.anim.slide_left_to_right,
                        R.anim.slide_right_to_left
                    )
                }

            }

            override fun onClickCreatedBy(homeArticleItem: HomeArticleItem) {
                // Not implement
            }
        }

        // The adapter is assigned before the binding is checked. If the binding is null, the early
        // return leaves the adapter unattached to any RecyclerView.
        adapterDiscoverArticleBy =
            HomeArticleByAdapter(list, callback, context = context)
        val linearLayoutManager = MyLinearLayoutManager(
            activity!!, RecyclerView.VERTICAL,
            false
        )
        val rvArticle: RecyclerView = viewDataBinding?.rvDiscoverArticles ?: return
        rvArticle.layoutManager = linearLayoutManager
        rvArticle.adapter = adapterDiscoverArticleBy
    }

    override fun initToolbar() {
        //Not implement
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewDataBinding?.refreshLayout?.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        val bundle = arguments
        // A missing "id" key yields "", not null.
        bundle?.let { id = it.getString("id", "") }
        initObservation()
        initListener()
        // This runs in initView, so the adapter already exists when initData pushes cached items
        // into it.
        initDiscoverArticleByCateId()
    }

    private fun initListener() {
        // A refresh resets the filter first, so the next request starts again from the first page.
        viewDataBinding?.refreshLayout?.setOnRefreshListener {
            fragmentViewModel.resetArticleFilter()
            fragmentViewModel.getDiscoverArticleByCateId(id)

            // The spinner is hidden exactly 3 seconds after the pull, whether or not the request
            // has finished.
            Observable.interval(3, TimeUnit.SECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewDataBinding?.refreshLayout?.isRefreshing = false
                }
        }
        viewDataBinding?.imvBookmark?.handleClickListener {
            // Follow is sent only when a non-empty access token is stored. Otherwise the tap does
            // nothing.
            if (!StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(activity!!))) {
                fragmentViewModel.followACategory(PreferenceImpl.getUserId(context!!), id)
            }
        }
    }

    private fun initObservation() {
        // Both observers use the view lifecycle owner, and getViewLifeCycleOwner()!! throws if it
        // returns null.
        fragmentViewModel.action.observe(getViewLifeCycleOwner()!!, Observer {
            // Events are handled only while the view is RESUMED. A value delivered in any other
            // state is ignored.
            if (getViewLifeCycleOwner()!!.lifecycle.currentState == Lifecycle.State.RESUMED && it != null)
                when (it) {
                    DiscoverFragment2ViewAction.GET_DISCOVER_ARTICLES_BY_ID_SUCCESS -> {
                        fragmentViewModel.discoverArticlesBy?.let { discoverArticlesBy ->
                            if (discoverArticlesBy.isEmpty())
                                setNoDataByDefault()
                            else {
                                viewDataBinding!!.imvNoData.visibility = View.GONE
                                viewDataBinding!!.rvDiscoverArticles.visibility =
                                    View.VISIBLE
                                adapterDiscoverArticleBy?.run {
                                    // The view model's pageIndex decides what happens to the
                                    // items. For example, after a refresh, page 1 replaces all
                                    // items, and a later onReachBottomItem load on page 2 appends
                                    // to them.
                                    val currentIndex = fragmentViewModel.pageIndex
                                    val list = discoverArticlesBy.toMutableList()
                                    if (currentIndex == 1)
                                        this.updateItems(list)
                                    else this.addItems(list)

                                }
                            }
                            // The bookmark icon is updated from categoryInfo.isFollow, and only
                            // when categoryInfo is non-null.
                            fragmentViewModel.categoryInfo?.run {
                                val followState = this.isFollow

                                viewDataBinding!!.imvBookmark.setImageResource(
                                    if (followState) R.drawable.ic_bookmark else R.drawable.ic_not_bookmark
                                )
                            }
                        }
                    }
                    DiscoverFragment2ViewAction.FOLLOW_A_CATEGORY_SUCCESS -> {
                        viewDataBinding!!.imvBookmark.setImageResource(
                            if (fragmentViewModel.categoryInfo!!.isFollow) R.drawable.ic_bookmark else R.drawable.ic_not_bookmark
                        )
                    }
                    else -> {
                    }
                }

        })

        fragmentViewModel.networkViewAction.observe(getViewLifeCycleOwner()!!, Observer {
            if (getViewLifeCycleOwner()!!.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (it) {
                    NetworkViewAction.BAD_REQUEST -> {
                        // The resource name is the lowercased error code plus a suffix. For
                        // example, the code "ABC" gives "abc_title" and "abc_message", and a null
                        // code gives "_title" and "_message".
                        val resTitleID = StringUtil.getResourceIdByName(
                            "${fragmentViewModel.errorMessageCode?.lowercase(Locale.ROOT).orEmpty()}_title",
                            activity!!
                        )
                        val resMessageID = StringUtil.getResourceIdByName(
                            "${fragmentViewModel.errorMessageCode?.lowercase(Locale.ROOT).orEmpty()}_message",
                            activity!!
                        )
                        // A lookup result of 0 or less falls back to the generic server error
                        // text, for the title and the message separately.
                        val message = if (resMessageID > 0) {
                            getString(resMessageID)
                        } else {
                            getString(R.string.server_error_message)
                        }

                        val title = if (resTitleID > 0) {
                            getString(resTitleID)
                        } else {
                            getString(R.string.server_error_title)
                        }
                        // The dialog is shown on the child fragment manager with the tag
                        // "messDialog" and an empty callback.
                        InformationDialogFragment.newInstance(message, title, {}).show(
                            childFragmentManager,
                            "messDialog"
                        )
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun setNoDataByDefault() {
        // Set layout when no data. Recyclerview set visible is gone and set layout for no data is visible
        viewDataBinding!!.imvNoData.visibility = View.VISIBLE
        viewDataBinding!!.rvDiscoverArticles.visibility = View.GONE
    }

    override fun onDetach() {
        // Clearing the adapter here releases the RecyclerView's hold on it before the fragment
        // detaches.
        viewDataBinding?.rvDiscoverArticles?.adapter = null
        super.onDetach()
    }

    /**
     * This reports false, since the view model is built by hand above instead of being injected.
     */
    override fun isPerformDependencyInjection(): Boolean = false
}
