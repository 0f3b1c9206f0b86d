/*
 * Declares a view model with no body; its constructor arguments are not stored.
 */
package com.melnevex.slothnews.ui.welcome

import android.content.Context
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel

class WelcomeViewModel(context: Context, accountRepository: AccountRepository) : BaseViewModel() {

}
