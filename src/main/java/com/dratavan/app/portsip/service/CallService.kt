/*
 * Each start intent builds a new notification and posts it through startForeground under the same
 * id, so a status change replaces the shown notification instead of adding a second one. The tap
 * brings back MainActivity with the calling-screen extra. The notification lasts until the service
 * is destroyed.
 */
package com.dratavan.app.portsip.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.usage.Constants

/**
 * Foreground service that shows the ongoing-call notification: the name and the call status
 * ("call_status") from each start intent; tapping it opens the calling screen.
 */
class CallService : Service() {
    private val callChannelID = "Call Channel"
    /**
     * Also used as the PendingIntent request code.
     */
    private val ONGOING_NOTIFICATION_ID = 200

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val openIntent = Intent(this, MainActivity::class.java)
            .putExtra(Constants.GOTO_CALLING_SC, Constants.GOTO_CALLING_SC)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, ONGOING_NOTIFICATION_ID, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, callChannelID)
            .setSmallIcon(R.drawable.logo_for_notification_small)
            .setContentTitle(intent?.getStringExtra("name") ?: getString(R.string.app_name))
            .setContentText(intent?.getStringExtra("call_status"))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setContentIntent(pendingIntent)
            .build()
        startForeground(ONGOING_NOTIFICATION_ID, notification)
        // After the system kills the process, the service is not recreated on its own.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Removes the call notification along with the foreground state.
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
