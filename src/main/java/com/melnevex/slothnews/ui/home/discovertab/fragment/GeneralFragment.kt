/*
 * Shows the discover feed of categories, with their articles and recommended users, in a
 * swipe-to-refresh list that DiscoverArticlesAdapter renders from data held by
 * DiscoverGeneralViewModel. initData starts the first load, and initView builds the adapter,
 * registers the observers and attaches the refresh listener. Taps reported through the adapter's
 * callback either navigate or call a view model request. The view model reports each result as an
 * action that the observer applies to the adapter, and actions reaching the observer while the
 * view is not resumed are ignored. Recommended-user replies wait in the view model's idQueue and
 * are taken one per action, and refreshData empties that queue together with the article list.
 */
package com.melnevex.slothnews.ui.home.discovertab.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleItem
import com.melnevex.slothnews.data.remote.model.response.discover.DiscoverArticleResponse
import com.melnevex.slothnews.databinding.FragmentDiscoverGeneralBinding
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.adapter.discover.DiscoverArticlesAdapter
import com.melnevex.slothnews.ui.home.adapter.discover.DiscoverArticlesCallback
import com.melnevex.slothnews.ui.home.discovertab.DiscoverFragment
import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverGeneralViewModel
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GeneralFragment : BaseFragment<FragmentDiscoverGeneralBinding, DiscoverGeneralViewModel, HomeActivity>() {

    companion object {

        /**
         * The parent is set only here, so an instance made any other way keeps it null, and
         * onClickViewMoreDiscover then does nothing.
         */
        fun getInstance(parent: DiscoverFragment): GeneralFragment {
            val fragment = GeneralFragment()
            fragment.parent = parent
            return fragment
        }
    }

    private var parent: DiscoverFragment? = null

    override val bindingVariable: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.fragment_discover_general

    /**
     * Only starts the request; the articles reach the adapter later through
     * GET_DISCOVER_ARTICLES_SUCCESS in initObservation.
     */
    override fun initData(savedInstanceState: Bundle?) {
        fragmentViewModel.getDiscoverArticle()
    }

    /**
     * Resolved from scope on first access, so scope must be non-null by then or the !! throws.
     */
    override val fragmentViewModel: DiscoverGeneralViewModel by lazy {
        scope!!.get<DiscoverGeneralViewModel>()
    }

    override fun initToolbar() {

    }

    /**
     * The adapter is created before the observers are registered, because each observer branch
     * updates adapterDiscoverArticle through a safe call and would silently drop its update while
     * the field is still null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewDataBinding?.refreshLayout?.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light)
        initDiscoverArticles()
        initObservation()
        initListener()

    }

    override fun isPerformDependencyInjection(): Boolean {
        return false
    }

    /**
     * Stays null until initDiscoverArticles runs; the callback below and the observers reach it
     * only through safe calls.
     */
    var adapterDiscoverArticle: DiscoverArticlesAdapter? = null


    /**
     * The id may be null and is passed on unchanged, and IS_FROM is always "discover" from this
     * screen.
     */
    private fun goToArticleDetail(id: String?) {
        val intent = Intent(activity!!, ArticleDetailActivity::class.java)
        intent.putExtra(CommonConstant.ARTICLE_DETAIL, id)
        intent.putExtra(CommonConstant.IS_FROM, "discover")
        startActivity(intent)
        activity!!.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)

    }

    private fun initDiscoverArticles() {
        val layoutManager: LinearLayoutManager? = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapterDiscoverArticle = DiscoverArticlesAdapter(
                context,
                arrayListOf(),
                arrayListOf(), object : DiscoverArticlesCallback {
            // Sends a follow request only when the category at parentPosition has a non-empty
            // recommendUsers list, the adapter finds a user at childPosition, and that user is not
            // the signed-in user. The category id falls back to "" if the item cannot be found,
            // and the result returns as FOLLOW_USER_SUCCESS.
            override fun onFollowRecommendUser(parentPosition: Int, childPosition: Int) {
                Timber.d("=== follow user $parentPosition $childPosition")
                val userItem = adapterDiscoverArticle?.getItem(parentPosition)
                if (userItem?.recommendUsers != null && userItem.recommendUsers!!.isNotEmpty()) {
                    val recommendedUser = adapterDiscoverArticle?.getRecommendedUser(parentPosition, childPosition)
                    if (recommendedUser != null) {

                        if (recommendedUser.id != PreferenceImpl.getUserId(activity!!)) {
                            val builder: StringBuilder = StringBuilder("=== followUser : ")
                            builder.append(recommendedUser.id)
                            Timber.d(builder.toString())
                            fragmentViewModel.followUser(PreferenceImpl.getUserId(activity!!), recommendedUser.id!!, adapterDiscoverArticle?.getItem(parentPosition)?.id ?: "",
                                    recommendedUser.id!!)
                        }
                    }
                }
            }

            // Opens the other user's profile with their id, name, the category id and their
            // follower count, which is 0 when absent; tapping yourself does nothing.
            override fun onRecommendUserClick(parentPosition: Int, childPosition: Int) {
                Timber.d("=== click user $parentPosition $childPosition")
                val userItem = adapterDiscoverArticle?.getItem(parentPosition)
                if (userItem?.recommendUsers != null && userItem.recommendUsers!!.isNotEmpty() && userItem.recommendUsers != null && userItem.recommendUsers!!.isNotEmpty()) {
                    val recommendedUser = adapterDiscoverArticle?.getRecommendedUser(parentPosition, childPosition)
                    if (recommendedUser != null) {
                        if (recommendedUser.id != PreferenceImpl.getUserId(activity!!)) {
                            val builder: StringBuilder = StringBuilder("=== click : ")
                            builder.append(recommendedUser.id)
                            Timber.d(builder.toString())

                            val bundle = Bundle()
                            bundle.putString("other_user_id", recommendedUser.id)
                            bundle.putString("other_user_name", recommendedUser.displayName)
                            bundle.putString("category_id", userItem.id)
                            bundle.putInt("following_user_count", recommendedUser.followerCount ?: 0)
                            NavigationUtil.navigateToOtherUserProfile(this@GeneralFragment, bundle)
                        }
                    }
                }
            }

            // Without a stored access token the tap is ignored. Otherwise the category id is sent,
            // and the new bookmark state comes back through FOLLOW_A_CATEGORY_SUCCESS and
            // pairCategory.
            override fun onBookmarkClick(position: Int) {

                if (!StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(activity!!))
                ) {
                    val discoverResponse = adapterDiscoverArticle?.getItem(position)
                    if (discoverResponse != null) {
                        fragmentViewModel.followACategory(PreferenceImpl.getUserId(activity!!), discoverResponse.id)
                    }
                }
            }

            override fun onClickViewMoreDiscover(position: Int) {
                val discoverResponse = adapterDiscoverArticle?.getItem(position)
                // Navigation to the category tab happens only with more than three articles: a
                // count of 4 navigates, 3 does not. A null articleCount throws at the !!.
                if ((discoverResponse != null) && (discoverResponse.articleCount!! > 3)) {
                    parent?.navigateCategoryTab(discoverResponse.id)
                }
            }

            // The position is not used. The reply comes back as
            // GET_RECOMMEND_USERS_BY_CATEGORY_IDS and is applied through idQueue.
            override fun onGetRecommendUser(postion: Int, categoryId: String) {
                fragmentViewModel.getRecommendUserByCategoryIds(categoryId)
            }

            override fun onDiscoverArticleItemClick(discoverArticleResponse: DiscoverArticleResponse) {

            }

            override fun onDiscoverItem(discoverArticleItem: DiscoverArticleItem) {
                goToArticleDetail(discoverArticleItem.id)
            }

            // Your own article switches the bottom navigation to the profile tab instead of
            // opening a profile screen for yourself.
            override fun onDiscoverArticleCreatedByItemClick(discoverArticleItem: DiscoverArticleItem) {

                if (discoverArticleItem.createdBy.id == PreferenceImpl.getUserId(activity!!)) {
                    val navigationView = activity!!.findViewById<BottomNavigationView>(R.id.navigationView)
                    navigationView.selectedItemId = R.id.navProfile
                } else {
                    val bundle = Bundle()
                    bundle.putString("other_user_id", discoverArticleItem.createdBy.id)
                    bundle.putString("other_user_name", discoverArticleItem.createdBy.displayName)
                    NavigationUtil.navigateToOtherUserProfile(this@GeneralFragment, bundle)
                }

            }

        })

        viewDataBinding?.rvDiscoverArticles?.layoutManager = layoutManager
        viewDataBinding?.rvDiscoverArticles?.setAnimation(null)
        viewDataBinding?.rvDiscoverArticles?.adapter = adapterDiscoverArticle
    }

    private fun initListener() {
        // refreshData starts the reload at once, while the indicator is hidden by a separate timer
        // whether or not the reload has finished by then.
        viewDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshData()
            // Hide the refresh indicator after three seconds
            Observable.interval(3, TimeUnit.SECONDS).take(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
                viewDataBinding?.refreshLayout?.isRefreshing = false
            }
        }
    }

    private fun initObservation() {
        // Only acts when the view lifecycle is RESUMED, so an action arriving while the fragment
        // is paused or stopped changes nothing on screen.
        fragmentViewModel.action.observe(getViewLifeCycleOwner()!!, Observer { action ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && action != null) {
                when (action) {
                    DiscoverFragment2ViewAction.GET_DISCOVER_ARTICLES_SUCCESS -> {

                        // An empty result hides the list and shows the no-data image, and the
                        // adapter keeps whatever items it last had.
                        if (fragmentViewModel.discoverArticles.isEmpty()) {
                            setNoDataByDefault()
                        } else {
                            viewDataBinding!!.imvNoData.visibility = View.GONE
                            viewDataBinding!!.rvDiscoverArticles.visibility = View.VISIBLE
                            adapterDiscoverArticle?.updateItems(fragmentViewModel.discoverArticles)
                        }
                    }
                    DiscoverFragment2ViewAction.FOLLOW_A_CATEGORY_SUCCESS -> {
                        // pairCategory carries two values that are passed to
                        // updateCategoryBookmark in the same order; when it is null the bookmark
                        // display is left as it was.
                        val categoryBookmark = fragmentViewModel.pairCategory
                        if (categoryBookmark != null) {
                            adapterDiscoverArticle?.updateCategoryBookmark(categoryBookmark.first, categoryBookmark.second)
                        }
                    }

                    DiscoverFragment2ViewAction.GET_RECOMMEND_USERS_BY_CATEGORY_IDS -> {
                        // Each recommended-users reply takes one entry off the head of idQueue.
                        // Results are matched in request order, and an empty queue leaves the list
                        // unchanged.
                        val discoverRecommendUserListResponse = fragmentViewModel.idQueue.poll()
                        if (discoverRecommendUserListResponse != null) {
                            // The reply's own id tells the adapter which category to fill, and a
                            // reply with no items clears that category's users to an empty list.
                            adapterDiscoverArticle?.updateListRecommendUser(discoverRecommendUserListResponse.id,
                                    discoverRecommendUserListResponse.recommendUsers?.items
                                    ?: emptyList())
                        }
                    }
                    DiscoverFragment2ViewAction.FOLLOW_USER_SUCCESS -> {
                        // followedUser.second.status and followedUser.first are combined with
                        // categorySelectedId from the view model, so all three must describe the
                        // same follow request.
                        val pair = fragmentViewModel.followedUser
                        if (pair != null) {
                            adapterDiscoverArticle?.updateFollowedUser(pair.second.status, fragmentViewModel.categorySelectedId, pair.first)
                        }
                    }
                    else -> {

                    }
                }
            }
        })
        fragmentViewModel.networkViewAction.observe(getViewLifeCycleOwner()!!, Observer { action ->
            if (getViewLifeCycleOwner()!!.lifecycle.currentState == Lifecycle.State.RESUMED && action != null) {
                when (action) {
                    NetworkViewAction.BAD_REQUEST -> {
                        // The error code is lowercased and given a "_title" or "_message" suffix
                        // to look up a string resource by name, so a code "ABC" looks for
                        // abc_title and abc_message. A null code looks for _title and _message.
                        val titleRes = StringUtil.getResourceIdByName("${fragmentViewModel.errorMessageCode?.lowercase()
                                ?: ""}_title", activity!!)
                        val messageRes = StringUtil.getResourceIdByName("${fragmentViewModel.errorMessageCode?.lowercase()
                                ?: ""}_message", activity!!)
                        // A resource id of zero or less counts as not found, and the generic
                        // server error text is used instead; title and message fall back
                        // independently.
                        val message = if (messageRes > 0)
                            getString(messageRes) else getString(R.string.server_error_message)
                        val title = if (titleRes <= 0) getString(R.string.server_error_title) else getString(titleRes)
                        // The dialog's dismiss action is empty, so closing it only removes the
                        // dialog.
                        InformationDialogFragment.newInstance(message, title, {
                        }).show(childFragmentManager,
                                "messDialog")
                    }
                    else -> {
                    }
                }
            }
        })

    }

    private fun setNoDataByDefault() {
        viewDataBinding!!.imvNoData.visibility = View.VISIBLE
        viewDataBinding!!.rvDiscoverArticles.visibility = View.GONE
    }

    /**
     * Only an OK result with request code 1007 and non-null data is handled. Missing extras
     * default to -1 for the count and false for the follow status, and null ids become "" before
     * the adapter updates the follow count of that user in that category.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1007 && data != null) {
                val followingUserCount = data.getIntExtra("following_user_count", -1)
                val categoryId = data.getStringExtra("category_id")
                val userId = data.getStringExtra("other_user_id")
                val isFollow = data.getBooleanExtra("follow_status", false)
                adapterDiscoverArticle?.updateNumberFollowingOfUser(isFollow, followingUserCount, categoryId
                        ?: "", userId ?: "")
            }
        }
    }

    /**
     * Clears the adapter from the RecyclerView before the fragment detaches, so the RecyclerView
     * no longer references the adapter.
     */
    override fun onDetach() {
        viewDataBinding?.rvDiscoverArticles?.adapter = null
        super.onDetach()
    }

    /**
     * The queue is cleared before the new request. A later GET_RECOMMEND_USERS_BY_CATEGORY_IDS then polls
     * only entries added after the refresh, not ones left over from the previous list.
     */
    fun refreshData() {
        fragmentViewModel.discoverArticles = ArrayList()
        fragmentViewModel.idQueue.clear()
        fragmentViewModel.getDiscoverArticle()
    }
}
