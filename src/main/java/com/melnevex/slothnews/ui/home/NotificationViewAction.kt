package com.melnevex.slothnews.ui.home

/**
 * Results posted through the view model's action LiveData for the view.
 */
enum class NotificationViewAction {
    COUNT_NOTIFICATION_SUCCESSFULLY,
    DELETE_NOTIFICATION_SUCCESSFULLY,
    READ_ALL_NOTIFICATION_SUCCESSFULLY
}
