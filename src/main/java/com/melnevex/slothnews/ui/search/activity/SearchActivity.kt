/*
 * Hosts a search screen with a text field and a three-page tab pager of results. Every way of
 * starting a search ends in doSearch: the keyboard Done action, the field's end icon,
 * pull-to-refresh, and a keyword passed in the launching intent. doSearch waits 500 ms, then
 * clears the view model's post and user results and requests posts for the trimmed text. The
 * pending delayed search is held in searchDisposable, which is disposed on each new search and in
 * onDestroy, so only the latest request runs. onCreate sets up the pager and tabs, then the
 * listeners, and only then applies the default keyword.
 */
package com.melnevex.slothnews.ui.search.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevex.slothnews.R
import com.melnevex.slothnews.databinding.ActivitySearchBinding
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.home.HomeViewModel
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.search.adapter.SearchCollectionPagerAdapter
import com.melnevex.slothnews.ui.search.fragment.SearchTab
import com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.util.SystemUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SearchActivity :
    BaseActivity<ActivitySearchBinding, SearchViewModel>() {
    /**
     * Resolved lazily through Koin; activityViewModel reads it during construction, so the base
     * class and this activity share one instance.
     */
    private val viewModel: SearchViewModel by inject()
    @LayoutRes
    override val layoutId: Int = R.layout.activity_search
    override val activityViewModel: SearchViewModel = viewModel
    override val bindingVariable: Int = 3

    companion object {
        /**
         * Intent extra key; when it holds non-empty text, onCreate fills the field and searches at
         * once instead of showing the keyboard.
         */
        const val EXTRA_DEFAULT_KEYWORD = "EXTRA_DEFAULT_KEYWORD"
    }

    /**
     * The one pending delayed search; replaced on each doSearch after the previous one is
     * disposed.
     */
    private var searchDisposable: Disposable? = null
    override fun initViews() {

    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        // Reruns the current query; the spinner is cleared by a one-shot 3 s timer, whether or not
        // the search has finished.
        viewDataBinding?.refreshLayout?.setOnRefreshListener {
            doSearch()
            Observable.interval(3, TimeUnit.SECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewDataBinding?.refreshLayout?.isRefreshing = false
                }
        }

        viewDataBinding?.icBack?.setOnClickListener {
            finish()
        }

        // Searches, then hides the keyboard and drops focus so the field stops taking input.
        viewDataBinding?.tilSearch?.setEndIconOnClickListener {
            doSearch()
            viewDataBinding?.edtSearch?.let { it1 ->
                SystemUtil.hideKeyboard(it1)
            }
            viewDataBinding?.edtSearch?.clearFocus()
        }

        viewDataBinding?.edtSearch?.setOnEditorActionListener { view, p1, event ->

            if (EditorInfo.IME_ACTION_DONE == p1) {
                doSearch()
                viewDataBinding?.edtSearch?.let { it1 ->
                    SystemUtil.hideKeyboard(it1)
                }
                viewDataBinding?.edtSearch?.clearFocus()
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            false
        }
    }

    fun doSearch() {
        // Blank input is ignored; for example, "   " trims to empty and nothing is scheduled.
        if (!StringUtil.isNullOrEmpty(viewDataBinding?.edtSearch?.text.toString().trim())) {
            searchDisposable?.dispose()
            // interval(500 ms).take(1) emits once after 500 ms; a trigger at 0 ms and another at
            // 200 ms leave a single search at 700 ms.
            searchDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Both result lists are cleared but only posts are requested; the text is read
                    // again at emission, so edits made during the delay are used.
                    viewModel.resetSearchPost()
                    viewModel.resetSearchUser()
                    viewModel.searchPost(
                        viewDataBinding?.edtSearch?.text.toString().trim(),
                        true
                    )
                }
        }
    }

    /**
     * Reopens HomeActivity on its profile destination, and finishAffinity closes this activity
     * along with the ones below it of the same affinity.
     */
    fun navigateToMyProfile() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("nav_index", HomeViewModel.PROFILE)
        startActivity(intent)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding?.refreshLayout?.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        val adapter = SearchCollectionPagerAdapter(supportFragmentManager, lifecycle)
        viewDataBinding?.pager?.adapter = adapter
        // A limit of 3 keeps all three pages alive; swiping is off, so pages change only through
        // the tabs or openTab.
        viewDataBinding?.pager?.offscreenPageLimit = 3
        viewDataBinding?.pager?.isUserInputEnabled = false

        // Page positions map to labels 0 all, 1 posts, 2 users; any other position gets an empty
        // label.
        TabLayoutMediator(viewDataBinding?.tabLayout!!, viewDataBinding?.pager!!) { tab, position ->
            // Set the text of each tab
            tab.text = when (position) {
                0 -> {
                    getString(R.string.all)
                }
                1 -> {
                    getString(R.string.posts)
                }
                2 -> {
                    getString(R.string.users)
                }

                else -> ""
            }
        }.attach()

        viewDataBinding?.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Timber.d("onPageSelected = $position")
            }
        })

        viewDataBinding?.tilSearch?.isEndIconVisible = true
        viewDataBinding?.tilSearch?.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_search)

        initListener()
        // Applied after initListener, so the prefilled keyword goes through the same doSearch path
        // as typed input.
        val defaultKeyword = intent.getStringExtra(EXTRA_DEFAULT_KEYWORD)
        if (!TextUtils.isEmpty(defaultKeyword)) {
            viewDataBinding?.edtSearch?.setText(defaultKeyword)
            doSearch()
        } else {
            viewDataBinding?.edtSearch?.let { it1 ->
                SystemUtil.showKeyboard(it1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a pending search from firing after the activity is gone.
        searchDisposable?.dispose()
    }

    fun openTab(searchTab: SearchTab) {
        // Uses the enum ordinal as the page index, so the declaration order of SearchTab must
        // match the pager's page order.
        viewDataBinding?.pager?.setCurrentItem(searchTab.ordinal)
    }
}
