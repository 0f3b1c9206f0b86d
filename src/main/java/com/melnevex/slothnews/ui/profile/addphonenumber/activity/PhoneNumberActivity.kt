/*
 * Hosts the phone-number flow in a container under a toolbar that acts as the action bar and shows
 * a back icon. loadFragment swaps fragments and puts each swap on the back stack. The toolbar home
 * button and system back then pop one fragment at a time and reset the title, and they finish the
 * activity once only the first fragment is left.
 */
package com.melnevex.slothnews.ui.profile.addphonenumber.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.melnevex.slothnews.R
import com.melnevex.slothnews.databinding.ActivityPhoneNumberBinding
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.profile.addphonenumber.fragment.PhoneNumberFragment
import org.koin.android.ext.android.inject

class PhoneNumberActivity : BaseActivity<ActivityPhoneNumberBinding, PhoneNumberViewModel>() {
    // view model injected through Koin
    private val viewModel: PhoneNumberViewModel by inject()

    /**
     * Reading the lazy viewModel here resolves it from Koin while the activity object is being
     * constructed, before onCreate runs.
     */
    override val activityViewModel: PhoneNumberViewModel = viewModel

    // data binding variable id
    override val bindingVariable: Int = 3

    override val layoutId: Int = R.layout.activity_phone_number

    override fun initViews() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_2)
        loadFragment(PhoneNumberFragment(), getString(R.string.phone_number_title))
    }

    fun loadFragment(fragment: Fragment, title: String) {
        supportActionBar?.title = title
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(R.id.container, fragment, fragment.javaClass.getSimpleName())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The first fragment was also added to the back stack, so a count of 1 means only it is
        // left. Popping it would leave an empty container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            supportActionBar?.title = getString(R.string.phone_number_title)
        } else {
            finish()
        }
    }
}
