/*
 * Shows another user's profile and lets the viewer follow or report them, follow recommended users
 * and page through the user's articles. onCreate takes the id, name, follower count and category
 * from the intent, builds both adapters, and registers the listeners and observers. It then calls
 * four view-model loaders keyed by that id. The action LiveData updates the header, the follow
 * button and the recommendations, while the articles LiveData fills or extends the article list.
 * followerCount, isFollowing and isChange are the state that a follow result updates and
 * onBackPressed reports.
 */
package com.melnevex.slothnews.ui.otheruser

import android.app.Activity
import android.content.Intent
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
import com.melnevex.slothnews.databinding.ActivityOtherUserProfileBinding
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.articledetail.ReportDialogFragment
import com.melnevex.slothnews.ui.articledetail.dialog.ReportCallback
import com.melnevex.slothnews.ui.home.adapter.ProfileRecommendUserAdapter
import com.melnevex.slothnews.ui.home.adapter.RecommendUserCallbacks
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticleByAdapter
import com.melnevex.slothnews.ui.home.adapter.home.HomeArticlesCallback
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.NavigationUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.ToastHelper
import com.melnevex.slothnews.util.ViewUtil
import org.koin.android.ext.android.inject

/**
 * Another user's profile: name, avatar, follow button, recommended users and the user's articles.
 * Leaving after a follow change returns the new follow state and follower count.
 */
class OtherUserProfileActivity : BaseActivity<ActivityOtherUserProfileBinding, OtherUserProfileViewModel>() {

    private val viewModel: OtherUserProfileViewModel by inject()
    override val layoutId: Int = R.layout.activity_other_user_profile
    override val bindingVariable: Int = 3
    override val activityViewModel: OtherUserProfileViewModel = viewModel

    /**
     * Stays empty when the extra is missing; every request and the follow check use it as given.
     */
    private var otherUserId = ""
    private var categoryId: String? = null
    /**
     * Starts from the intent, is replaced when the user's details arrive, and moves by one on each
     * follow change of this user.
     */
    private var followerCount = 0
    private var isFollowing = false
    /**
     * Set only when this profile's own follow state changes; follows of recommended users leave it
     * false.
     */
    private var isChange = false
    private var articleAdapter: HomeArticleByAdapter? = null
    private var recommendUserAdapter: ProfileRecommendUserAdapter? = null

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otherUserId = intent.getStringExtra("other_user_id") ?: ""
        categoryId = intent.getStringExtra("category_id")
        followerCount = intent.getIntExtra("following_user_count", 0)
        viewDataBinding?.tvProfileName?.text = intent.getStringExtra("other_user_name")

        // The adapters exist before the observers are registered, since the observers write into
        // them; loading comes last.
        initArticles()
        initRecommendUsers()
        initListener()
        initObservation()
        loadProfile()
    }

    private fun loadProfile() {
        viewModel.getOtherUserInfo(otherUserId)
        viewModel.getMoreUserInfo(otherUserId)
        viewModel.getRecommendUsers(otherUserId)
        viewModel.getArticleByUser(otherUserId)
    }

    /**
     * Logged in means a stored access token that is not empty.
     */
    private fun isLoggedIn() = !StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this))

    private fun initListener() {
        viewDataBinding?.backIcn?.setOnClickListener { onBackPressed() }

        viewDataBinding?.btnFollowUser?.let {
            ButtonUtil.handleClickListener(it) {
                if (isLoggedIn()) {
                    // The new state is not set here; it comes from the FOLLOW_USER_SUCCESS result.
                    viewModel.followUser(PreferenceImpl.getUserId(this), otherUserId)
                } else {
                    showConfirmLoginDialog()
                }
            }
        }

        viewDataBinding?.imvSetting?.let {
            ButtonUtil.handleClickListener(it) {
                if (isLoggedIn()) {
                    ReportDialogFragment(getString(R.string.report_this_user), object : ReportCallback {
                        override fun onChooseReportItem(type: Int, content: String) {
                            viewModel.reportUser(type, content, otherUserId)
                        }
                    }).show(supportFragmentManager, "reportUserDialogFragment")
                } else {
                    showConfirmLoginDialog()
                }
            }
        }

        viewDataBinding?.refreshLayout?.setOnRefreshListener {
            // The article request state is reset before the four loaders run again.
            viewModel.resetArticleRequestApi()
            loadProfile()
            // The spinner is hidden at once, not when the new data arrives.
            viewDataBinding?.refreshLayout?.isRefreshing = false
        }

        // Scrolled to the end of the content: load the next page of articles.
        viewDataBinding?.scrollView?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
                if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    // Fires only at the exact bottom. With 3000 px of content in a 2000 px view it
                    // fires at scrollY 1000, and again each time the bottom is reached.
                    viewModel.getArticleByUser(otherUserId)
                }
            })
    }

    private fun initObservation() {
        viewModel.action.observe(this, Observer { action ->
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || action == null) return@Observer
            // Null actions and actions that arrive below STARTED were dropped just above.
            when (action) {
                OtherUserProfileAction.GET_OTHER_USER_INFO_SUCCESS -> {
                    // The server's name replaces the one taken from the intent.
                    viewModel.userInfo?.let { user ->
                        viewDataBinding?.tvProfileName?.text = user.displayName
                        viewDataBinding?.imvAvatar?.let { ViewUtil.loadImage(it, user.avatarUrl, true, R.drawable.bg_avatar) }
                    }
                }
                OtherUserProfileAction.GET_MORE_USER_INFO -> {
                    // The server's count and follow flag overwrite the intent values and any
                    // earlier follow change.
                    viewModel.moreUserInfo?.let { info ->
                        followerCount = info.followerCount
                        isFollowing = info.isFollowed
                        showFollowState()
                    }
                }
                OtherUserProfileAction.FOLLOW_USER_SUCCESS -> {
                    // followUser serves both this profile and the recommended users, so the user
                    // id in the result picks which one changed.
                    viewModel.followedUser?.let { followed ->
                        if (followed.followUserId == otherUserId) {
                            isFollowing = followed.status == 1
                            // Status 1 counts as following: with 10 followers a status-1 result
                            // gives 11, and any other status gives 9.
                            followerCount += if (isFollowing) 1 else -1
                            isChange = true
                            showFollowState()
                        } else {
                            // The recommended row with that id gets the new status.
                            recommendUserAdapter?.updateItem(followed.followUserId, followed.status)
                        }
                    }
                }
                OtherUserProfileAction.GET_RECOMMEND_USERS_SUCCESS -> {
                    // A null list counts as empty, which hides both the title and the list.
                    val users = viewModel.recommendUsers ?: arrayListOf()
                    val visibility = if (users.isEmpty()) View.GONE else View.VISIBLE
                    viewDataBinding?.tvRecommendTitle?.visibility = visibility
                    viewDataBinding?.rvRecommendUser?.visibility = visibility
                    recommendUserAdapter?.updateRecommendUsers(users)
                }
                OtherUserProfileAction.REPORT_USER_SUCCESS -> {
                    ToastHelper.success(this, getString(R.string.msg_tst_reported_successfully))
                }
                OtherUserProfileAction.RESOURCE_NOT_FOUND -> {
                    // With the user not found, the content and the report button are hidden and
                    // only the not-found layout is shown.
                    viewDataBinding?.refreshLayout?.visibility = View.GONE
                    viewDataBinding?.imvSetting?.visibility = View.GONE
                    viewDataBinding?.layout404?.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        })

        viewModel.articles.observe(this, Observer { listArticles: List<HomeArticleListResponseBy>? ->
            // Page 1 replaces the list and later pages are appended; an empty first page shows the
            // no-data view.
            if (listArticles.isNullOrEmpty()) {
                // An empty later page changes nothing, so the articles already shown stay.
                if (viewModel.pageIndex == 1) {
                    viewDataBinding?.imvNoData?.visibility = View.VISIBLE
                    viewDataBinding?.rvArticles?.visibility = View.GONE
                }
            } else {
                viewDataBinding?.imvNoData?.visibility = View.GONE
                viewDataBinding?.rvArticles?.visibility = View.VISIBLE
                if (viewModel.pageIndex == 1) {
                    articleAdapter?.updateItems(listArticles)
                } else {
                    articleAdapter?.addItems(listArticles)
                }
            }
        })
    }

    private fun showFollowState() {
        // Only the label changes; the follower count is kept in the field but not shown by this
        // method.
        viewDataBinding?.btnFollowUser?.text = getString(if (isFollowing) R.string.following else R.string.follow)
    }

    private fun initArticles() {
        // Only the item tap does anything, opening the article detail for that position; the other
        // callbacks are left empty.
        articleAdapter = HomeArticleByAdapter(emptyList(), object : HomeArticlesCallback {
            override fun onClickArticleListItem(homeArticleItem: HomeArticleItem) {
            }

            override fun onClickArticleListItemBy(position: Int) {
                articleAdapter?.getItem(position)?.let { article ->
                    val intent = Intent(this@OtherUserProfileActivity, ArticleDetailActivity::class.java)
                    intent.putExtra(CommonConstant.ARTICLE_DETAIL, article.id)
                    startActivity(intent)
                }
            }

            override fun onClickCreatedBy(homeArticleItem: HomeArticleItem) {
            }

            override fun onClickCreatedListItemBy(homeArticleListResponseBy: HomeArticleListResponseBy) {
            }

            override fun onClickViewMore(position: Int) {
            }

            override fun onReachBottomItem() {
            }

            override fun onInformationIconClick(position: Int) {
            }
        }, this)
        viewDataBinding?.rvArticles?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The list scrolls with the NestedScrollView instead of on its own, so that view's scroll
        // listener is what drives paging.
        viewDataBinding?.rvArticles?.isNestedScrollingEnabled = false
        viewDataBinding?.rvArticles?.adapter = articleAdapter
    }

    private fun initRecommendUsers() {
        recommendUserAdapter = ProfileRecommendUserAdapter(arrayListOf(), object : RecommendUserCallbacks {
            override fun onFollowUser(position: Int) {
                val item = recommendUserAdapter?.getItem(position) ?: return
                if (isLoggedIn()) {
                    viewModel.followUser(PreferenceImpl.getUserId(this@OtherUserProfileActivity), item.id ?: "")
                } else {
                    showConfirmLoginDialog()
                }
            }

            override fun onRecommendUserClick(position: Int) {
                val item = recommendUserAdapter?.getItem(position) ?: return
                // Opens another copy of this screen with startActivity, not for a result, so a
                // follow change made there is not reported here. No category id is passed on.
                val intent = Intent(this@OtherUserProfileActivity, OtherUserProfileActivity::class.java)
                intent.putExtra("other_user_id", item.id)
                intent.putExtra("other_user_name", item.displayName)
                intent.putExtra("following_user_count", item.followerCount ?: 0)
                startActivity(intent)
            }
        }, this)
        viewDataBinding?.rvRecommendUser?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewDataBinding?.rvRecommendUser?.adapter = recommendUserAdapter
    }

    private fun showConfirmLoginDialog() {
        // Confirming goes to the welcome screen; the other button only closes the dialog.
        DialogUtil.showLoginConfirmationDialog(getString(R.string.txt_login_confirmation_message),
            getString(R.string.txt_login_confirmation_title),
            { NavigationUtil.navigateToWelcomeScreen(this@OtherUserProfileActivity) },
            {},
            supportFragmentManager
        )
    }

    override fun onBackPressed() {
        // Callers update their lists from this result only when the follow state changed here.
        if (isChange) {
            // categoryId goes back as received, which is null when the intent had none.
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("other_user_id", otherUserId)
                putExtra("following_user_count", followerCount)
                putExtra("follow_status", isFollowing)
                putExtra("category_id", categoryId)
            })
        }
        // Finishes in both cases, with or without a result.
        finish()
    }
}
