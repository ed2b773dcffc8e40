package com.solvator.basiclib.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.solvator.basiclib.R
import com.solvator.basiclib.sdkwrap.PushWrap
import com.solvator.basiclib.service.googlepush.GoogleMessage
import com.solvator.basiclib.service.googlepush.PushClickHandleActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Google FCM Service
 * 消息以 data 为主，没有 data 时才使用 notification
 */
class GoogleFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val LOG_TAG = "GoogleFirebaseMessaging"
        // Each notification gets its own request code, so its PendingIntent keeps its own push's extras (a code met
        // again after the process restarts takes the new push's extras)
        private var requestCode = 0
    }

    /**
     * 处理数据消息
     */
    private fun handleDataMessage(remoteMessage: RemoteMessage) {

        val model = GoogleMessage(remoteMessage)
        // Messages not meant for this environment are dropped entirely: no notification and no
        // delivery feedback.
        if (!model.isForCurrentEnvironment()) {
            return
        }
        // An empty or missing title means nothing is shown, but delivery is still reported below when a msgId
        // exists.
        if (!model.title.isNullOrEmpty()) {
            showNotification(model, model.title, model.body)
        }
        // 反馈推送已送达
        if (!model.msgId.isNullOrEmpty()) {
            // Status 1 reports delivery; PushClickHandleActivity reports 3 with the same msgId
            // when the notification is tapped.
            PushWrap.feedbackPush(model.action, model.msgId, 1)
        }

    }


    /**
     * 配合 data 中拿到的数据，显示 Notification
     */
    private fun showNotification(model: GoogleMessage?, title: String?, messageBody: String?) {

        // 点击通知时打开 PushClickHandleActivity，并携带消息数据
        val intent = Intent(this, PushClickHandleActivity::class.java)
        if (model != null) {
            // Notification-only messages pass null, so a tap has no action and only falls back to
            // opening the main screen.
            intent.putExtra(PushClickHandleActivity.EXTRA_MODEL_KEY, model)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent = PendingIntent.getActivity(this, requestCode++ /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.push_application_small_logo)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android O 及以上版本需要先创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel that already exists with the same id does not change its
            // settings, so this runs on every notification.
            val channel = NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 means each new notification replaces the one still shown.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * 注册推送Token
     */
    private fun registerPushToken(token: String) {
        PushWrap.registerPushInfo(true, token)
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(LOG_TAG, "From: " + remoteMessage.from)
        // Check if message contains a data payload.
        if (remoteMessage.data != null && remoteMessage.data.isNotEmpty()) {
            // When a data payload exists, it takes precedence and any notification block in the
            // same message is ignored.
            handleDataMessage(remoteMessage)
        } else {
            // This path never sends delivery feedback.
            val notification = remoteMessage.notification
            if (notification != null) {
                Log.d(LOG_TAG, "Message Notification Body: " + notification.body)
                showNotification(null, notification.title, notification.body)
            }
        }
    }

    /**
     * 令牌刷新时调用
     *
     * @param token The token used for sending messages to this application instance.
     */
    override fun onNewToken(token: String) {
        Log.d(LOG_TAG, "Refreshed token")
        registerPushToken(token)
    }

}
