package com.dratavan.app.usage

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dratavan.app.R
import com.dratavan.app.activity.VerifyNumberActivity

/**
 * Builds and posts a single notification that opens VerifyNumberActivity.
 */
class NotificationHelper(val context: Context) {

    /**
     * On Android 8.0 and later the notification appears only on an existing channel; it is
     * created where the notification is posted.
     */
    private val CHANNEL_ID = "1"
    private val NOTIFICATION_ID = 1

    /**
     * Create a notification with the provided title and message.
     */
    fun createNotification(title: String, message: String) {
        // Create an intent to open the app when the notification is clicked
        val intent = Intent(context, VerifyNumberActivity::class.java).apply {
            // Tapping clears the existing task and starts VerifyNumberActivity as the root of a
            // new one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Create a pending intent
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_MUTABLE
        )

        // Build the notification
        val notification: Notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_ns_icon_transaction) // Set a custom app icon
            .setAutoCancel(true) // Dismiss the notification when tapped
            .setContentTitle(title) // Use the title parameter
            .setContentText(message) // Use the message parameter
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        // Display the notification
        with(NotificationManagerCompat.from(context)) {
            createNotificationChannel(NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(context.getString(R.string.app_name)).build())
            // A fixed id means each new notification replaces the one already shown instead of
            // stacking.
            notify(NOTIFICATION_ID, notification)
        }
    }
}
