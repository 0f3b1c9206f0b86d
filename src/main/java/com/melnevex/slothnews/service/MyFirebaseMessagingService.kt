/*
 * Turns Firebase data messages into system notifications. The "body" data entry is parsed as JSON
 * into a NotificationItemResponse, a NOTIFICATION_PUSH_FILTER broadcast is sent, and
 * performNotification posts the notification. performNotification picks the text by actionType,
 * and for status changes by content.newData, wrapping names and titles in <b> markup that
 * Html.fromHtml renders. When an access token is stored, tapping opens HomeActivity with the
 * item's id, title, entityId, actionType and newData as extras; otherwise it opens
 * WelcomeActivity. Each notification takes a new id from NotificationID, and onNewToken only logs.
 */
package com.melnevex.slothnews.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.model.response.notification.NotificationItemResponse
import com.melnevex.slothnews.ui.home.HomeActivity
import com.melnevex.slothnews.ui.welcome.WelcomeActivity
import com.melnevex.slothnews.util.StringUtil
import org.json.JSONObject
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        for (entry in message.data.entries) {
            Timber.d("=== key : ${entry.key} == value : ${entry.value}")
        }

        // Only the "body" entry is used, so a message without it is just logged. A malformed JSON
        // body throws out of this method before anything is sent.
        val data = message.data["body"]
        if (data != null) {
            val response = NotificationItemResponse(JSONObject(data))
            // The broadcast goes out before the notification is built and carries no extras, so
            // receivers learn only that a push arrived.
            sendBroadcast(Intent("NOTIFICATION_PUSH_FILTER"))
            performNotification(response)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("=== firebase token refreshed")
    }

    private fun performNotification(notificationItemResponse: NotificationItemResponse) {

        val actionType = notificationItemResponse.actionType
        // Stays empty for an actionType outside 0–3, or for a status change with any other
        // newData, which leaves a notification showing just the title.
        var text = ""
        // actionType: 0 like, 1 status change, 2 comment, 3 reply
        when (actionType) {
            0 -> text =
                getString(
                    R.string.txt_noti_like_post,
                    "<b>${notificationItemResponse.createdBy?.displayName}</b>"
                )
            // newData values 1, 4 and 2 pick the published, rejected and unpublished strings
            // respectively.
            1 ->
                when (notificationItemResponse.content?.newData) {
                    1 -> text =
                        getString(
                            R.string.txt_noti_post_published,
                            "<b>${notificationItemResponse.content?.title}</b>"
                        )
                    4 -> text =
                        getString(
                            R.string.txt_noti_post_rejected,
                            "<b>${notificationItemResponse.content?.title}</b>"
                        )
                    2 -> text =
                        getString(
                            R.string.txt_noti_post_unpublished,
                            "<b>${notificationItemResponse.content?.title}</b>"
                        )
                }
            2 -> {
                text = getString(
                    R.string.txt_noti_commented_post,
                    "<b>${notificationItemResponse.createdBy?.displayName}</b>"
                )
            }
            3 -> {
                text = getString(
                    R.string.txt_noti_replied,
                    "<b>${notificationItemResponse.createdBy?.displayName}</b>"
                )
            }
        }

        // A stored access token decides the tap target. Without one, the user lands on
        // WelcomeActivity and the notification details are dropped.
        val filterItent =
            if (!StringUtil.isNullOrEmpty(PreferenceImpl.getAccessToken(this))) {
                Intent(this, HomeActivity::class.java).apply {
                    putExtra("notificationId", notificationItemResponse.id)
                    putExtra("title", notificationItemResponse.content?.title)
                    putExtra("entityId", notificationItemResponse.entityId)
                    putExtra("actionType", notificationItemResponse.actionType)
                    putExtra("changeStatusType", notificationItemResponse.content?.newData)
                }
            } else {
                Intent(this, WelcomeActivity::class.java)
            }
        // PendingIntent matching ignores extras, so a fresh request code keeps each notification's
        // intent from reusing an earlier one. The same id is passed to notify, so notifications
        // don't replace each other.
        val notificationId = NotificationID.genID()
        // FLAG_ONE_SHOT lets the intent be sent only once; Android 12+ also requires a mutability flag.
        val pendingIntent =
            PendingIntent.getActivity(
                this, notificationId, filterItent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id passed here is the app name string; on Android 8+ setChannelId below
        // replaces it.
        val notificationBuilder =
            NotificationCompat.Builder(this, getString(R.string.app_name))
                .setContentTitle(getString(R.string.app_name)).setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).
                setPriority(NotificationCompat.PRIORITY_MAX).setAutoCancel(true)

        // The flag-taking fromHtml needs API 24, and both branches render the <b> tags around
        // names and titles as bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setContentText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY)).setBigContentTitle(getString(R.string.app_name)))
        } else {
            notificationBuilder.setContentText(Html.fromHtml(text))
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(Html.fromHtml(text)).setBigContentTitle(getString(R.string.app_name)))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence = getString(R.string.app_name)
            val channelDescription = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                getString(R.string.default_notification_channel_id), channelName,
                importance
            )
            notificationChannel.description = channelDescription
            // Re-creating an existing channel id does not add a second channel.
            notificationManager.createNotificationChannel(notificationChannel)
            notificationBuilder.setChannelId(getString(R.string.default_notification_channel_id))
        }
        notificationBuilder.setContentIntent(pendingIntent)
        // The second argument sets the icon drawable's level, which only has an effect for a
        // level-list drawable.
        notificationBuilder.setSmallIcon(R.drawable.ic_melnevex, 2)
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent))
        notificationBuilder.setColorized(true)
        // On Android 8+ the channel's settings decide the sound, so this applies only on older
        // versions.
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        notificationManager.notify(notificationId, notificationBuilder.build())
    }


}
