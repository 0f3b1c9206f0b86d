/*
 * Declares one no-argument callback for when a push notification is received.
 */
package com.melnevex.slothnews.ui.mvbase

interface ReceivePushNotificationCallback {
  fun onReceivePushNotification()
}
