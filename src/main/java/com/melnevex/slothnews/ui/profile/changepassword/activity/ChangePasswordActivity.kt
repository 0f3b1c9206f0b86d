/*
 * Hosts the change-password screen. BaseActivity is given the layout, the Koin-injected
 * ChangePasswordViewModel and a binding variable id. onCreate then installs the bound toolbar as
 * the action bar, with a back icon and a title. The toolbar home button and the system back button
 * both just finish the activity.
 */
package com.melnevex.slothnews.ui.profile.changepassword.activity

import android.os.Bundle
import android.view.MenuItem
import com.melnevex.slothnews.R
import com.melnevex.slothnews.databinding.ActivityChangePasswordBinding
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.profile.changepassword.viewmodel.ChangePasswordViewModel
import org.koin.android.ext.android.inject

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding, ChangePasswordViewModel>() {
    private val viewModel: ChangePasswordViewModel by inject()

    override val layoutId: Int = R.layout.activity_change_password
    override val activityViewModel: ChangePasswordViewModel = viewModel
    // Data binding variable id of the view model
    override val bindingVariable: Int = 3

    override fun initViews() {
    }

    //Overrides
    override fun onBackPressed() {
        finish()
    }

    //Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar settings below only apply once the bound toolbar has been installed here,
        // so this call must come first.
        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_2)
        supportActionBar?.title = getString(R.string.change_password)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow goes through onBackPressed, so it closes the screen the same way
                // system back does.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
