/*
 * Shows the user's own profile screen: a horizontal row of recommended users to follow and a
 * vertical, paged list of the articles the user created. initView wires the views, builds both
 * adapters, attaches observers, then asks ProfileFragmentViewModel for the first data. The view
 * model reports results through two LiveData streams: action for recommended users and follow
 * results, and articles for article pages. The view model's pageIndex decides whether a page
 * replaces or extends the list. Screens opened for a result return through onActivityResult, which
 * reloads the profile or the articles, or patches follow state, depending on the request code.
 */
package com.melnevex.slothnews.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleItem
import com.melnevex.slothnews.data.remote.model.response.home.HomeArticleListResponseBy
import com.melnevex.slothnews.data.remote.model.response.otheruserinfo.RecommendUserItem
import com.melnevex.slothnews.databinding.FragmentProfileBinding
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.home.action.ProfileHomeAction
import com.melnevex.slothnews.ui.home.adapter.MyLinearLayoutManager
import com.melnevex.slothnews.ui.home.adapter.ProfileRecommendUserAdapter
import com.melnevex.slothnews.ui.home.adapter.RecommendUserCallbacks
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticlesCallback
import com.melnevex.slothnews.ui.home.adapter.profile.MyProfileArticleAdapter
import com.melnevex.slothnews.ui.mvbase.BaseFragment
import com.melnevex.slothnews.ui.postnews.PostNewsActivity
import com.melnevex.slothnews.ui.profile.viewprofile.ProfileViewActivity
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.ViewUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ProfileFragment : BaseFragment<FragmentProfileBinding, ProfileFragmentViewModel, HomeActivity>() {

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Stays null until initArticles runs, so the callbacks and observers reach it through safe
     * calls.
     */
    private var adapterArticleBy: MyProfileArticleAdapter? = null

    private lateinit var layoutManagerArticles: LinearLayoutManager
    lateinit var layoutManagerRecommendUsers: MyLinearLayoutManager

    /**
     * Request code for the profile view screen; onActivityResult checks it for both cancelled and
     * successful returns.
     */
    val OPEN_NEW_ACTIVITY = 123
    /**
     * Never changes in this class, so isPerformDependencyInjection always reports false.
     */
    private var isPerformDependencyInjection: Boolean = false

    /**
     * Starts empty and is handed to the adapter at construction; the recommend-users action later
     * replaces it with the view model's list.
     */
    private var recommendUserList = arrayListOf<RecommendUserItem>()
    private var adapter: ProfileRecommendUserAdapter? = null

    override fun initToolbar() {
    }

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewDataBinding?.refreshLayout?.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )


        // Adapters and layoutManagerRecommendUsers are created before the observers attach.
        // initObservation reads layoutManagerRecommendUsers, so it must not run first.
        initListener()
        // The recommend-users adapter is built after the article adapter; the two do not depend on
        // each other.
        initArticles()
        initRecommendUser()

        initObservation()

        // The first page of each list is requested only after the observers are attached.
        fragmentViewModel.getRecommendUsers()
        fragmentViewModel.getArticleByUser()
    }

    private fun initListener() {
        // A pull to refresh reloads the profile and both lists, and resets paging so the article
        // request starts from its first page again.
        viewDataBinding?.refreshLayout?.setOnRefreshListener {
            fragmentViewModel.getUserProfile()
            fragmentViewModel.resetArticleRequestApi()
            fragmentViewModel.getRecommendUsers()
            fragmentViewModel.getArticleByUser()

            // The spinner is hidden three seconds after the pull whether or not the requests have
            // finished; take(1) makes the timer fire once.
            io.reactivex.Observable.interval(3, TimeUnit.SECONDS).take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewDataBinding?.refreshLayout?.isRefreshing = false }
        }

        viewDataBinding?.scrollView?.isSmoothScrollingEnabled = true
        viewDataBinding?.scrollView?.isFillViewport = true

        // The bottom-of-content listener is registered only on API 23 and above, so older devices
        // never load further article pages by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewDataBinding?.scrollView?.setOnScrollChangeListener(
                object : NestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(
                        view: NestedScrollView, scrollX: Int, scrollY:
                        Int, oldScrollX: Int, oldScrollY: Int
                    ) {
                        // Scrolled to the end of the content: load the next page of articles
                        if (scrollY == view.getChildAt(0).measuredHeight.minus(view.measuredHeight)) {
                            // For example, content 2400 px tall in a 1600 px viewport fires only
                            // when scrollY is exactly 800; any other offset loads nothing.
                            Timber.d("=== onReach bottom of list")
                            fragmentViewModel.getArticleByUser()
                        }
                    }
                })
        }

        viewDataBinding?.btnEdit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity, ProfileViewActivity::class.java)
                // The result comes back to onActivityResult under OPEN_NEW_ACTIVITY. The slide
                // animation below is applied after the activity starts.
                startActivityForResult(intent, OPEN_NEW_ACTIVITY)
                activity!!.overridePendingTransition(
                    R.anim.slide_left_to_right,
                    R.anim.slide_right_to_left
                )
            }
        })

        viewDataBinding?.btnPostNews?.let {
            // Clicks go through ButtonUtil rather than a plain listener; the result returns under
            // request code 1005, which reloads the articles.
            ButtonUtil.handleClickListener(it) {
                val intent = Intent(context, PostNewsActivity::class.java)
                startActivityForResult(intent, 1005)
            }
        }
    }

    private fun initObservation() {
        // Both observers use the view's lifecycle owner, so they detach when the view is destroyed
        // and attach again when initView runs next time.
        fragmentViewModel.action.observe(getViewLifeCycleOwner()!!,
            object : Observer<ProfileHomeAction> {
                override fun onChanged(action: ProfileHomeAction) {

                    // LiveData can deliver while the fragment is only STARTED. Such actions are
                    // applied as well, so the adapters change while the fragment is at least STARTED.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        when (action) {
                            ProfileHomeAction.GET_RECOMMEND_USERS_SUCCESS -> {
                                // The adapter receives the view model's list itself. The prefetch
                                // count is set to the full list size, so the horizontal row can
                                // lay out every user at once.
                                recommendUserList = fragmentViewModel.recommendUsers!!
                                if (adapter != null) {
                                    layoutManagerRecommendUsers.setInitialPrefetchItemCount(recommendUserList!!.size)
                                    adapter!!.updateRecommendUsers(recommendUserList)
                                }
                            }
                            ProfileHomeAction.FOLLOW_USER_SUCCESS -> {

                                // The view model supplies which user was followed and the new
                                // status. Only that row of the adapter changes, matched by
                                // followUserId.
                                var followedUser = fragmentViewModel.getFollowedUser()
                                if (followedUser != null) {
                                    adapter?.updateItem(
                                        followedUser.followUserId,
                                        followedUser.status
                                    )
                                }


                            }
                            else -> {}
                        }
                    }
                }
            })

        /*
        Update list article user created
         */
        fragmentViewModel.articles.observe(getViewLifeCycleOwner()!!,
            object : Observer<List<HomeArticleListResponseBy>?> {
                override fun onChanged(listArticles: List<HomeArticleListResponseBy>?) {
                    // The no-data image appears only when page one comes back null or empty. An
                    // empty later page changes nothing, so rows already shown stay visible.
                    if ((listArticles == null || listArticles.isEmpty()) && fragmentViewModel.pageIndex == 1) {
                        viewDataBinding!!.imvNoData.visibility = View.VISIBLE
                        viewDataBinding!!.rvArticles.visibility = View.GONE
                    } else if (!listArticles!!.isEmpty()) {
                        viewDataBinding!!.imvNoData.visibility = View.GONE
                        viewDataBinding!!.rvArticles.visibility = View.VISIBLE

                        // Page one replaces the adapter's rows, which covers a refresh after
                        // resetArticleRequestApi; any later page is appended. For example, pages
                        // 1, 2 and 3 of 10 items each end as 30 rows.
                        if (fragmentViewModel.pageIndex == 1) {
                            adapterArticleBy?.updateItems(listArticles)
                        } else {
                            adapterArticleBy?.addItems(listArticles)
                        }
                    }
                }
            })
    }

    private fun initArticles() {

        // The adapter starts empty and is filled only by the articles observer. Of the callbacks,
        // only the information icon and the item click do anything here.
        adapterArticleBy = MyProfileArticleAdapter(emptyList(),
            object : HomeArticlesCallback {
                override fun onInformationIconClick(position: Int) {
                    adapterArticleBy?.let {
                        val item = it.getItem(position)
                        item?.let {
                            val rejectReason = item.rejectReason
                            // The information dialog opens only for an article that carries a
                            // reject reason; the dialog's closing callback does nothing.
                            if (rejectReason != null) {
                                fragmentManager?.let {
                                    val title = getString(R.string.post_reject_title)
                                        DialogUtil.showInformationDialog(
                                            it,
                                            rejectReason,
                                            title
                                        ){

                                        }
                                }
                            }
                        }
                    }
                }

                override fun onClickArticleListItem(homeArticleItem: HomeArticleItem) {

                }

                override fun onClickArticleListItemBy(position: Int) {
                    adapterArticleBy?.let {
                        val articleByItem = it.getItem(position)
                        articleByItem?.let {
                            val intent = Intent(activity!!, ArticleDetailActivity::class.java)
                            // Only the article id is passed, together with a marker naming this
                            // screen as the caller. Request code 1001 lets onActivityResult reload
                            // the list when the article was deleted.
                            intent.putExtra(CommonConstant.ARTICLE_DETAIL, articleByItem.id)
                            intent.putExtra(
                                CommonConstant.IS_FROM,
                                "profile_fragment"
                            )
                            startActivityForResult(
                                intent,
                                1001
                            )
                            activity!!.overridePendingTransition(
                                R.anim.slide_left_to_right,
                                R.anim.slide_right_to_left
                            )
                        }
                    }
                }

                override fun onReachBottomItem() {

                }

                override fun onClickCreatedBy(homeArticleItem: HomeArticleItem) {

                }


                override fun onClickCreatedListItemBy(homeArticleList: HomeArticleListResponseBy) {
                }

                override fun onClickViewMore(type: Int) {

                }
            }, context
        )
        // A vertical, non-reversed layout for the article list.
        layoutManagerArticles = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewDataBinding?.rvArticles?.layoutManager = layoutManagerArticles
        viewDataBinding?.rvArticles?.adapter = adapterArticleBy

    }

    private fun initRecommendUser() {
        // Needs an attached activity, because activity!! throws otherwise.
        layoutManagerRecommendUsers = MyLinearLayoutManager(activity!!, RecyclerView.HORIZONTAL, false)
        adapter = ProfileRecommendUserAdapter(
            recommendUserList,
            object : RecommendUserCallbacks {
                override fun onFollowUser(position: Int) {
                    var item = adapter?.getItem(position)
                    if (item != null) {
                        // The follow request pairs the stored id of the signed-in user with the
                        // tapped user's id; the outcome arrives as FOLLOW_USER_SUCCESS.
                        fragmentViewModel.followUser(PreferenceImpl.getUserId(activity!!), item.id!!)
                    }
                }

                override fun onRecommendUserClick(position: Int) {
                    adapter?.let {
                        val item = it.getItem(position)
                        item?.let {
                            // The bundle is read by NavigationUtil. A missing followerCount is
                            // sent as 0.
                            val bundleData = Bundle()
                            bundleData.putString("other_user_id", item.id)
                            bundleData.putString("other_user_name", item.displayName)
                            bundleData.putInt(
                                "following_user_count",
                                it.followerCount?.toInt() ?: 0
                            )
                            NavigationUtil.navigateToOtherUserProfile(this@ProfileFragment, bundleData)
                        }
                    }
                }


            },
            context
        )
        // A fresh pool used only by this list, so its row views are not shared with the article
        // list.
        val viewPool = RecyclerView.RecycledViewPool()
        viewDataBinding?.rvRecommendUser?.layoutManager = layoutManagerRecommendUsers
        viewDataBinding?.rvRecommendUser?.adapter = adapter
        viewDataBinding?.rvRecommendUser?.setRecycledViewPool(viewPool)
    }

    /**
     * Fills the name and avatar from the view model's loaded profile, with bg_avatar passed to the
     * image loader as the default image.
     */
    private fun loadUserInfo() {
        viewDataBinding?.tvProfileName?.text = fragmentViewModel.userInfor?.displayName

        viewDataBinding?.imvAvatar?.let {
            var inforObjs = fragmentViewModel.userInfor?.avatarUrl
            ViewUtil.loadImage(
                it,
                inforObjs!!,
                true,
                R.drawable.bg_avatar
            )
        }
    }

    /**
     * Tells BaseFragment whether to run its injection step; here that is always false.
     */
    override fun isPerformDependencyInjection(): Boolean {
        return isPerformDependencyInjection
    }

    override val bindingVariable: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.fragment_profile

    /**
     * Resolved from scope on first access. The first access is in initView, so scope must be set
     * by then.
     */
    override val fragmentViewModel: ProfileFragmentViewModel by lazy {
        scope!!.get<ProfileFragmentViewModel>()
    }

    /**
     * Differs from the empty override initData(Bundle?): after a one-shot 500 ms timer, it reloads
     * the user profile once.
     */
    fun initData() {
        Observable.interval(500, TimeUnit.MILLISECONDS).take(1).subscribe {
            fragmentViewModel.getUserProfile()
        }

    }

    /**
     * Routing is by result, then by request code: 1001 is article detail, 1005 is post news, and
     * 1007 carries follow changes from another user's profile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Backing out of the profile view screen still reloads the profile, after the 500 ms
        // delay.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == OPEN_NEW_ACTIVITY) {
                initData()
            }

        } else {
            if (requestCode == OPEN_NEW_ACTIVITY) {
                // A successful return from the profile view screen asks the host activity to
                // refresh its discover content, but only if the category-change flag is set.
                if (data != null && data.getBooleanExtra("is_change_category", false)) {
                    attachedActivity?.refreshHomeDiscover()
                }

            } else if (requestCode == 1001) {
                // The articles reload from page one only when the detail screen reports a
                // deletion; other returns leave the list as it is.
                if (data != null && data.getBooleanExtra("is_delete", false)) {
                    fragmentViewModel.resetArticleRequestApi()
                    fragmentViewModel.getArticleByUser()

                }

            } else if (requestCode == 1005) {
                // Any successful return from posting reloads the articles from page one, so the
                // new post can appear.
                fragmentViewModel.resetArticleRequestApi()
                fragmentViewModel.getArticleByUser()

            } else if (requestCode == 1007) {
                data?.let { returnData ->
                    val userId = returnData.getStringExtra("other_user_id")
                    // A missing count arrives as -1 and a missing status as false; a missing user
                    // id is passed as an empty string. All three go to the adapter to update that
                    // user's row.
                    val followerCount = returnData.getIntExtra("following_user_count", -1)
                    val isFollowing = returnData.getBooleanExtra("follow_status", false)
                    adapter?.let {
                            adapter?.updateFolloweUser(
                                isFollowing,
                                followerCount,
                                userId ?: ""
                            )

                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the article adapter from the RecyclerView when the view is torn down. The
        // adapter object itself is still kept in adapterArticleBy.
        viewDataBinding?.rvArticles?.adapter = null
        Timber.d("=== on destroyview fragment Profile")
    }
}
