/*
 * Shows the home article groups from ForyouViewModel in a vertical list, with pull-to-refresh and
 * an image that replaces the list when there is no data. initView subscribes to the view model's
 * articles LiveData and sets up the refresh listener, and initData builds the adapter and requests
 * articles while that adapter is empty. Click callbacks either hand navigation to the parent
 * HomeFragment or open a profile screen. The parent's articleChangeListener feeds edited articles
 * back into the adapter. onDetach drops the adapter and clears the view model's disposables.
 */
package com.melnevex.slothnews.ui.home.hometab.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.articledetail.ArticleDetailData
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponse
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.databinding.FragmentHomeForYouBinding
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.adapter.MyLinearLayoutManager
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticlesAdapter
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticlesCallback
import com.melnevex.slothnews.ui.home.hometab.HomeFragment
import com.melnevex.slothnews.ui.home.hometab.viewmodel.ForyouViewModel
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.otheruser.OtherUserProfileActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ForYouFragment : BaseFragment<FragmentHomeForYouBinding, ForyouViewModel, HomeActivity>() {
    private var parent: HomeFragment? = null
    private var adapterHomeArticle: HomeArticlesAdapter? = null
    /**
     * Resolved from scope on first access; the !! throws if scope is still null at that moment.
     */
    private val viewModel: ForyouViewModel by lazy { scope!!.get<ForyouViewModel>() }
    override val fragmentViewModel: ForyouViewModel
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.fragment_home_for_you

    override val bindingVariable: Int
        get() = 3

    override fun isPerformDependencyInjection(): Boolean {
        return false
    }

    override fun initToolbar() {}
    override fun initView(savedInstanceState: Bundle?) {
        viewDataBinding?.refreshLayout?.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        initObservation()
        initListener()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Fills the parent only when instance() did not set it; the safe cast leaves it null under
        // any other parent, and then every parent?. call in this class does nothing.
        if (parent == null) parent = parentFragment as? HomeFragment
        initForYouArticles()
        // The adapter was just rebuilt by initForYouArticles, so this asks for articles only while
        // it holds no items.
        if (adapterHomeArticle != null && (adapterHomeArticle as HomeArticlesAdapter).items.isEmpty()) {
            viewModel.getHomeArticles()
        }
    }

    private fun initForYouArticles() {
        val myDownloadArticlesCallback =
            object : HomeArticlesCallback {
                override fun onClickCreatedListItemBy(homeArticleListResponseBy: HomeArticleListResponseBy) {
                }

                override fun onReachBottomItem() {
                }

                override fun onClickCreatedBy(homeArticleItem: HomeArticleItem) {
                    // When the author is the logged-in user, it switches the bottom navigation to
                    // the profile tab instead of opening another user's profile.
                    if (homeArticleItem.createdBy.id.equals(PreferenceImpl.getUserId(activity!!))) {
                        (activity!!.findViewById<View>(R.id.navigationView) as BottomNavigationView).selectedItemId =
                            R.id.navProfile
                    } else {
                        val intent = Intent(activity!!, OtherUserProfileActivity::class.java)
                        intent.putExtra("other_user_id", homeArticleItem.createdBy.id)
                        intent.putExtra("other_user_name", homeArticleItem.createdBy.displayName)
                        startActivity(intent)
                        // Runs after startActivity so the slide animation applies to that
                        // transition.
                        activity!!.overridePendingTransition(
                            R.anim.slide_left_to_right,
                            R.anim.slide_right_to_left
                        )
                    }
                }

                override fun onClickViewMore(position: Int) {
                    // After onDetach the adapter is null, so the click does nothing.
                    val homeArticle = adapterHomeArticle?.getItem(position)
                    // Only categories with more than six articles open their own tab
                    if (homeArticle != null && homeArticle.articleCount > 6) {
                        parent?.navigateCategoryTab(homeArticle.id)
                    }
                }

                override fun onClickArticleListItemBy(position: Int) {
                }

                override fun onClickArticleListItem(homeArticleItem: HomeArticleItem) {
                    if (activity != null) {
                        // The !! throws when the clicked item has no groupId.
                        parent?.navigateToArticleDetail(homeArticleItem.id, homeArticleItem.groupId!!)
                    }
                }

                override fun onInformationIconClick(position: Int) {

                }
            }
        adapterHomeArticle = HomeArticlesAdapter(myDownloadArticlesCallback, context)
        val layoutManager = MyLinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        viewDataBinding?.rvHomeArticles?.layoutManager = layoutManager
        viewDataBinding?.rvHomeArticles?.adapter = adapterHomeArticle

        // Assigning replaces any listener set earlier on the parent. Updates without a groupId are
        // ignored, and the adapter's !! throws if an update arrives after onDetach has nulled it.
        parent?.articleChangeListener = { articleDetailData: ArticleDetailData ->
            articleDetailData.groupId?.let {
                adapterHomeArticle!!.updateItemChange(
                    groupId = it, item = articleDetailData.articleDetail
                )
            }
        }
    }

    private fun initObservation() {
        // The observer is bound to the view's lifecycle, so it stops receiving values once the
        // view is destroyed.
        viewModel.articles.observe(viewLifecycleOwner!!, object : Observer<List<HomeArticleListResponse>> {
            override fun onChanged(value: List<HomeArticleListResponse>) {
                // An empty list hides the RecyclerView and shows the no-data image; the else
                // branch reverses both.
                if (value.isEmpty()) {
                    setNoDataByDefault()
                } else {
                    viewDataBinding!!.imvNoData.visibility = View.GONE
                    viewDataBinding!!.rvHomeArticles.visibility = View.VISIBLE
                    // The adapter gets a new ArrayList of copy() results rather than the list held
                    // by the LiveData.
                    val deepCopyList = ArrayList(value.map { it.copy() })
                    adapterHomeArticle?.updateItems(deepCopyList)
                }
            }
        })
    }

    private fun initListener() {
        viewDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshData()
            // The spinner is hidden after a fixed delay, whether or not loading has finished: a
            // pull at 0 s clears it at 3 s, since take(1) lets a single tick through.
            Observable.interval(3, TimeUnit.SECONDS).take(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
                viewDataBinding?.refreshLayout?.isRefreshing = false
            }
        }
    }

    /**
     * Public, so code outside this fragment can also reload the parent's categories and then
     * request the articles again.
     */
    fun refreshData() {
        parent?.refreshCategories()
        viewModel.getHomeArticles()
    }

    fun setParent(parent: HomeFragment) {
        this.parent = parent
    }

    private fun setNoDataByDefault() {
        viewDataBinding!!.imvNoData.visibility = View.VISIBLE
        viewDataBinding!!.rvHomeArticles.visibility = View.GONE
    }

    /**
     * The adapter is cleared before the superclass runs, so any later click callback that reads it
     * through ?. becomes a no-op.
     */
    override fun onDetach() {
        adapterHomeArticle = null
        viewModel.clearDisposable()
        super.onDetach()
    }

    companion object {
        /**
         * The parent is kept in a field, not in arguments; an instance built any other way takes
         * it from its parent fragment when that is a HomeFragment.
         */
        fun instance(homeFragment: HomeFragment): ForYouFragment {
            // setParent is called before the fragment is attached, so initData finds the parent
            // already set and skips the cast.
            val fragment = ForYouFragment()
            fragment.setParent(homeFragment)
            return fragment
        }
    }
}
