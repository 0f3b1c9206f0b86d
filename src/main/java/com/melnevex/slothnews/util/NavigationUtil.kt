/*
 * Starts the app's other screens from an activity or a fragment. Each method builds an explicit
 * Intent, adds its data and starts it. The article detail and other-profile routes then play the
 * slide animations.
 */
package com.melnevex.slothnews.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.ui.articledetail.ArticleDetailActivity
import com.melnevex.slothnews.ui.otheruser.OtherUserProfileActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity

object NavigationUtil {

    /**
     * Starts the welcome screen in a new task, so every other activity of the app is closed.
     */
    fun navigateToWelcomeScreen(activity: Activity) {
        val intent = Intent(activity, WelcomeActivity::class.java)
        // CLEAR_TASK works only together with NEW_TASK: the task is emptied before the welcome
        // screen starts, so back does not return to an earlier screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    fun navigateToArticleDetail(activity: Activity, id: String) {
        val intent = Intent(activity, ArticleDetailActivity::class.java)
        intent.putExtra(CommonConstant.ARTICLE_DETAIL, id)
        activity.startActivity(intent)
        // overridePendingTransition has to come right after startActivity to apply to that start.
        activity.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
    }

    /**
     * The result comes back to the fragment under OTHER_PROFILE_REQUEST (1007).
     */
    fun navigateToOtherUserProfile(fragment: Fragment, bundle: Bundle) {
        val intent = Intent(fragment.requireActivity(), OtherUserProfileActivity::class.java)
        // Every entry of the bundle becomes an extra of the intent.
        intent.putExtras(bundle)
        fragment.startActivityForResult(intent, CommonConstant.OTHER_PROFILE_REQUEST)
        fragment.requireActivity().overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left)
    }
}
