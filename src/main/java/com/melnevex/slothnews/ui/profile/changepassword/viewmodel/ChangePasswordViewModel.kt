/*
 * View model for the change-password screen, adding nothing to BaseViewModel.
 */
package com.melnevex.slothnews.ui.profile.changepassword.viewmodel

import com.melnevex.slothnews.ui.mvbase.BaseViewModel

class ChangePasswordViewModel : BaseViewModel() {
}
