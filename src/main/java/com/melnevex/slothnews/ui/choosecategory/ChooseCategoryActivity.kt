/*
 * Lets the user pick news categories, either on first launch or when editing favourites; the mode
 * comes from the CATEGORY_INTENT_TYPE extra. On create it sets up the button and back handlers for
 * that mode, then observes the view model's action LiveData. A category-load success builds the
 * flexbox list at once in first-launch mode, but in edit mode it first loads the user's own
 * categories. The adapter's callbacks keep listCategory and listIdChoose in step with the picks,
 * and enable the button at five or more ids. Saving either sends the ids to the server or stores
 * the picked categories locally as JSON, then opens home or returns RESULT_OK.
 */
package com.melnevex.slothnews.ui.choosecategory

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import org.json.JSONArray
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.databinding.ActivityChooseCategoryBinding
import com.melnevex.slothnews.ui.choosecategory.adapter.ChooseCategoryAdapter
import com.melnevex.slothnews.ui.choosecategory.adapter.ChooseCategoryCallbacks
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.mvbase.NetworkViewAction
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import org.koin.android.ext.android.inject

class ChooseCategoryActivity : BaseActivity<ActivityChooseCategoryBinding, ChooseCategoryViewModel>() {
    override val layoutId = R.layout.activity_choose_category
    override val bindingVariable = 3
    private val viewModel: ChooseCategoryViewModel by inject()
    /**
     * The inject delegate is lazy, so reading viewModel here resolves it while the activity is
     * constructed; this line must stay below the delegate declaration.
     */
    override val activityViewModel: ChooseCategoryViewModel = viewModel
    /**
     * Holds the full picked items, used only for the local JSON save when there is no access
     * token.
     */
    private var listCategory: ArrayList<CategoryItemResponse> = ArrayList()
    /**
     * Replaced wholesale by whatever list the adapter last reported, not appended to.
     */
    private var listIdChoose: ArrayList<String> = ArrayList()

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        viewDataBinding?.rvCategory?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        viewDataBinding?.rvCategory?.isScrollbarFadingEnabled = false

        initListener()
        initObservation()
    }

    /**
     * Called only after a load success, so the view model's category lists are filled before the
     * adapter reads them.
     */
    private fun initChooseCategoryList() {
        val mChooseCategoryAdapter = ChooseCategoryAdapter(viewModel.categories, viewModel.myCategories,
                object : ChooseCategoryCallbacks {
                    override fun onChooseCategory(categoryItemResponse: CategoryItemResponse) {
                        // No duplicate check here; the list relies on the adapter calling add and
                        // remove in pairs.
                        listCategory.add(categoryItemResponse)
                    }

                    override fun onEnableButton(listToEnable: ArrayList<String>) {
                        setGetStartedButtonEnable(listToEnable)
                    }

                    override fun onRemoveCategory(categoryItemResponse: CategoryItemResponse) {
                        listCategory.remove(categoryItemResponse)
                    }
                }, this)
        // Row direction with wrapping lays the items out left to right, flowing onto new lines as
        // each row fills.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.flexWrap = FlexWrap.WRAP

        viewDataBinding?.run {
            rvCategory.layoutManager = layoutManager
            rvCategory.adapter = mChooseCategoryAdapter
        }
    }

    private fun initListener() {
        val intent = intent.extras
        // Any other value, or no extras at all, falls into the first-launch branch.
        if (intent?.getString(CommonConstant.CATEGORY_INTENT_TYPE) == CommonConstant.CATEGORY_FROM_EDIT) {
            viewDataBinding?.btnGetStarted?.text = resources.getString(R.string.category_update)
            viewModel.showToolbar()
            viewDataBinding?.btnGetStarted?.run {
                ButtonUtil.handleClickListener(this) {
                    updateFavCates()
                }
            }
            viewDataBinding?.imgvBack?.run {
                ButtonUtil.handleClickListener(this) {
                    this@ChooseCategoryActivity.finish()
                }
            }
        } else {
            viewDataBinding?.btnGetStarted?.text = resources.getString(R.string.get_started)
            viewModel.hideToolbar()
            viewDataBinding?.btnGetStarted?.run {
                ButtonUtil.handleClickListener(this) {
                    // A stored access token sends the choice to the server; without one the picks
                    // are only saved on the device.
                    if (!StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this@ChooseCategoryActivity))) {
                        updateFavCates()
                    } else {
                        val array = JSONArray()

                        // Each picked item becomes one JSON object, and the array is stored as a
                        // single string.
                        listCategory.forEach { data ->
                            array.put(data.export2Json())
                        }
                        PreferenceImpl.saveCategories(
                            array.toString(),
                            this@ChooseCategoryActivity
                        )

                        val goCateToHome = Intent(this@ChooseCategoryActivity, HomeActivity::class.java)
                        startActivity(goCateToHome)
                        overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                        // Finishing removes this screen, so back from home does not return here.
                        finish()
                    }
                }
            }
        }
    }

    private fun initObservation() {
        viewModel.action.observe(this, Observer { viewAction ->
            // The view model starts loading at construction, so its answer may come before
            // onResume: it is taken from STARTED on (LiveData delivers it at onStart).
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val intent = intent.extras
                // The type is read again for each action so both observers branch on the same mode
                // as initListener.
                val type = intent?.getString(CommonConstant.CATEGORY_INTENT_TYPE)
                when (viewAction) {
                    ChooseCategoryAction.GET_CATEGORY_SUCCESS -> {
                        if (type == CommonConstant.CATEGORY_FROM_EDIT) {
                            // In edit mode the list waits for the user's current categories so the
                            // adapter can receive them along with all categories.
                            viewModel.getMyCategories(PreferenceImpl.getUserId(this))
                        } else {
                            initChooseCategoryList()
                        }
                    }
                    ChooseCategoryAction.GET_MY_CATEGORY_SUCCESS -> {
                        initChooseCategoryList()
                    }
                    ChooseCategoryAction.UPDATE_FAV_CATEGORY_SUCCESS -> {
                        if (type == CommonConstant.CATEGORY_FROM_EDIT) {
                            // The caller gets RESULT_OK and can refresh; no intent data is
                            // attached.
                            setResult(Activity.RESULT_OK)
                        } else {
                            val mainIntent = Intent(this, HomeActivity::class.java)
                            startActivity(mainIntent)
                            overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
                        }
                        finish()
                    }
                    else -> {}
                }

            }
        })

        viewModel.networkViewAction.observe(this, Observer { viewAction ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (viewAction) {
                    NetworkViewAction.SHOW_ERROR_BAD_REQUEST -> {
                        // Resource names come from the lowercased error code plus a suffix: code
                        // "ABC" looks up "abc_title" and "abc_message". A null code gives "_title"
                        // and "_message".
                        val messageIdentify = StringUtil.getResourceIdByName(
                                "${viewModel.errorMessageCode?.lowercase().orEmpty()}_title",
                                this
                        )
                        val bodyIdentify = StringUtil.getResourceIdByName(
                                "${viewModel.errorMessageCode?.lowercase().orEmpty()}_message",
                                this
                        )
                        // A non-positive id counts as not found and falls back to the generic
                        // server error text; the title below uses the same fallback.
                        val message = if (bodyIdentify > 0) {
                            getString(bodyIdentify)
                        } else {
                            getString(R.string.server_error_message)
                        }
                        val title = getString(
                                if (messageIdentify <= 0) R.string.server_error_title else messageIdentify
                        )
                        supportFragmentManager.let { fragmentManager ->
                            val dialogFragment = InformationDialogFragment.newInstance(message, title, {})
                            // The dialog's callback is empty, so dismissing it does nothing
                            // further.
                            dialogFragment.show(fragmentManager, "messDialog")
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun setGetStartedButtonEnable(listToEnable: ArrayList<String>) {
        this.listIdChoose = listToEnable
        // The button is enabled only at five or more chosen ids: four leaves it disabled, five
        // enables it.
        viewDataBinding?.btnGetStarted?.isEnabled = listToEnable.size >= 5
    }


    private fun updateFavCates() {
        // Sends listIdChoose as the adapter last reported it; if the adapter never reported, this
        // is the empty initial list.
        viewModel.updateFavCategories(PreferenceImpl.getUserId(this), listIdChoose)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the view model's work on back so pending results are not delivered to a finishing
        // screen.
        viewModel.clearDispose()
        finish()
    }
}
