package com.melnevex.slothnews.ui.term

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.request.AcceptTermRequest
import com.melnevex.slothnews.data.remote.model.request.TermRequest
import com.melnevex.slothnews.data.remote.model.response.TermItem
import com.melnevex.slothnews.databinding.ActivityTermConditionBinding
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryActivity
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.util.StringUtil
import org.koin.android.ext.android.inject

class TermConditionActivity: BaseActivity<ActivityTermConditionBinding, TermConditionViewModel>() {

    private val viewModel :TermConditionViewModel by inject()

    // Resolved eagerly when the activity is constructed
    override val activityViewModel: TermConditionViewModel = viewModel

    override val bindingVariable: Int get() {
        return 3
    }

    override val layoutId: Int = R.layout.activity_term_condition

    /**
     * Position within whichever term list is being shown. It is shared by both flows.
     */
    private var termIndex = 0

    private var listTermIds = ArrayList<TermRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Needs API 23 or later. This assignment replaces any other system UI flags already
            // set.
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        viewDataBinding?.webview?.setBackgroundColor(Color.TRANSPARENT)
        viewDataBinding?.webview?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        viewDataBinding?.webview?.isScrollbarFadingEnabled = false

        viewModel.init(intent.extras?.getString("IS_LOGIN"))

        // In the login flow Back is hidden, so the user cannot leave without answering.
        if (intent.extras?.getString("IS_LOGIN") == CommonConstant.IS_LOGIN) {
            viewDataBinding?.imgvBack?.visibility = View.GONE
        } else {
            viewDataBinding?.imgvBack?.visibility = View.VISIBLE
        }

        val userId = PreferenceImpl.getUserId(this)
        if (!StringUtil.isNullOrEmpty(userId))
            viewModel.getMyCategories(userId)

        initListener()
        initCheckboxListener()
        initObservation()
    }

    override fun initViews() {

    }

    private fun getTermByIndex(index: Int, termList: List<TermItem>) {
        val objTerm = termList[index]
        objTerm.isRequireAccept?.let {
            viewModel.isRequireAccept = it
        }

        viewDataBinding?.tvTitle?.text = objTerm.title
        initRequireCheckbox(objTerm)

        objTerm.content?.let {
            val byteContent = it.toByteArray()
            // The HTML is sent as Base64 so that characters such as '#' or '%' in the content are
            // not read as URL syntax by loadData; toByteArray uses UTF-8, matching the declared
            // charset.
            val strContent =  Base64.encodeToString(byteContent, Base64.DEFAULT)
            viewDataBinding?.webview?.loadData(strContent, "text/html; charset=UTF-8", "base64")
        }
    }

    private fun initListener() {
        viewDataBinding?.imgvBack?.setOnClickListener {
            finish()
        }

        viewDataBinding?.btnContinue?.setOnClickListener {
            // A logged-in user answers unAcceptTerms one at a time through the server. Otherwise
            // answers to activeTerms are collected locally in listTermIds.
            if (viewModel.isLogin && viewModel.unAcceptTerms.isNotEmpty() && viewModel.unAcceptTerms.size > termIndex) {
                val term = viewModel.unAcceptTerms[termIndex]
                val isChecked = viewDataBinding?.cbAccept?.isChecked!!
                if (isChecked) {
                    viewModel.acceptTerms(AcceptTermRequest(listOf(TermRequest(term.id, true))))
                } else {
                    val isCheckedNotAccept = viewDataBinding?.cbNotAccept?.isChecked!!
                    if (isCheckedNotAccept) {
                        viewModel.acceptTerms(AcceptTermRequest(listOf(TermRequest(term.id, false))))
                    }
                }

            } else if (viewModel.activeTerms.isNotEmpty() && viewModel.activeTerms.size > termIndex) {
                val term = viewModel.activeTerms[termIndex]
                val isChecked = viewDataBinding?.cbAccept?.isChecked!!
                if (isChecked) {
                    viewModel.activeTerms[termIndex].id?.let {
                        listTermIds.add(TermRequest(term.id, true))
                    }
                } else {
                    val isCheckedNotAccept = viewDataBinding?.cbNotAccept?.isChecked!!
                    if (isCheckedNotAccept) {
                        viewModel.activeTerms[termIndex].id?.let {
                            listTermIds.add(TermRequest(term.id, false))
                        }
                    }
                }

                // The whole accumulated list is saved after every step, so the preference always
                // holds every answer so far, declines stored as false.
                PreferenceImpl.saveListTermIds(listTermIds, this)

                termIndex += 1

                // After the increment termIndex is at least 1. Reaching activeTerms.size ends the
                // flow with RESULT_OK.
                if (termIndex != 0 && termIndex < viewModel.activeTerms.size) {
                    getTermByIndex(termIndex, viewModel.activeTerms)
                } else if (termIndex == viewModel.activeTerms.size) {
                    doneAcceptAllTerms()
                }

            }
        }
    }

    private fun doneAcceptAllTerms() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun initCheckboxListener() {
        // The two boxes act as exclusive choices. Checking one unchecks the other, and unchecking
        // either disables Continue.
        viewDataBinding?.cbAccept?.setOnClickListener {
            if (viewDataBinding?.cbAccept?.isChecked!!) {
                if (viewModel.isRequireAccept) {
                    viewDataBinding?.tvRequire?.visibility = View.INVISIBLE
                } else {
                    viewDataBinding?.cbNotAccept?.isChecked = false
                }
                viewDataBinding?.btnContinue?.isEnabled = true
            } else {
                if (viewModel.isRequireAccept) {
                    viewDataBinding?.tvRequire?.visibility = View.VISIBLE
                }
                viewDataBinding?.btnContinue?.isEnabled = false
            }
        }

        viewDataBinding?.cbNotAccept?.setOnClickListener {
            if (viewDataBinding?.cbNotAccept?.isChecked!!) {
                viewDataBinding?.cbAccept?.isChecked = false
                viewDataBinding?.btnContinue?.isEnabled = true
            } else {
                viewDataBinding?.btnContinue?.isEnabled = false
            }
        }
    }

    private fun initObservation() {
        viewModel.termAction.observe(this, Observer {
            // Actions are handled from STARTED on, so one that arrives before resume is not lost.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (it) {
                    TermConditionAction.GET_TERM_SUCCESS -> {
                        if (viewModel.unAcceptTerms.isNotEmpty()) {
                            getTermByIndex(termIndex, viewModel.unAcceptTerms)
                        } else {
                            // Nothing is left to answer, so the screen goes on as after the last term.
                            openNextScreen()
                        }
                    }

                    TermConditionAction.ACCEPT_TERM_SUCCESS -> {
                        // The index advances only after the server confirms, so a failed accept
                        // leaves the same term on screen.
                        termIndex += 1

                        if (termIndex != 0 && termIndex < viewModel.unAcceptTerms.size) {
                            getTermByIndex(termIndex, viewModel.unAcceptTerms)
                            PreferenceImpl.saveListTermIds(listTermIds, this)
                        } else if (termIndex == viewModel.unAcceptTerms.size) {
                            openNextScreen()
                        }
                    }

                    TermConditionAction.GET_ACTIVE_TERM_SUCCESS -> {
                        if (viewModel.activeTerms.isNotEmpty()) {
                            getTermByIndex(termIndex, viewModel.activeTerms)
                        } else {
                            // With no active terms the screen closes at once as if everything was
                            // accepted.
                            doneAcceptAllTerms()
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun openNextScreen() {
        if (viewModel.myCategories.isEmpty()) {
            val intent = Intent(this, ChooseCategoryActivity::class.java)
            intent.putExtra(CommonConstant.CATEGORY_INTENT_TYPE, CommonConstant.CATEGORY_FROM_REGISTER)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }
        // Clears this task's activities so Back cannot return to the terms
        // screen or the screens below it.
        finishAffinity()
    }

    private fun initRequireCheckbox(objTerm: TermItem) {
        // Continue starts disabled for each term and is enabled only once one of the two boxes is
        // checked.
        viewDataBinding?.btnContinue?.isEnabled = false
        viewDataBinding?.cbAccept?.isChecked = false
        // isRequireAccept must be non-null here, or this throws. A required term hides the decline
        // box, so only accepting can enable Continue.
        if (objTerm.isRequireAccept!!) {
            viewDataBinding?.cbNotAccept?.visibility = View.GONE
            viewDataBinding?.tvRequire?.visibility = View.VISIBLE
        } else {
            viewDataBinding?.cbNotAccept?.isChecked = false
            viewDataBinding?.cbNotAccept?.visibility = View.VISIBLE
            viewDataBinding?.tvRequire?.visibility = View.GONE
        }
    }
}
