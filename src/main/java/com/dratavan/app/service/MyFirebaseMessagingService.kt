/*
 * Handles Firebase Cloud Messaging events for the app. Each incoming message is read from its data
 * map, may trigger a SIP refresh broadcast, and is then shown as a system notification. Each
 * refreshed token is flagged in preferences, posted to the backend with the saved bearer token and
 * forwarded to Customer.io. onMessageReceived hands title, body and target to sendNotification,
 * which picks one of three notification variants from the stored login flag and the App call
 * state. All variants post on the PUSH_NOTIFICATION channel under notification id 0, so each new
 * message replaces the previous one.
 */
package com.dratavan.app.service

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.activity.SplashActivity
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences

import io.customer.messagingpush.CustomerIOFirebaseMessagingService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own; the shared state it reads is App.appState, App.isCallActive and the
 * MySharedPreferences keys IsUserLoggedIn and AuthToken.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            Log.d(TAG, "From: " + remoteMessage.from)
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"]
            var androidChannel : String = "PUSH_NOTIFICATION"
            // channelId falls back to PUSH_NOTIFICATION because androidChannel still holds its
            // initial value here. androidChannel is reassigned from channel_id only afterwards and
            // is used just for logging.
            var channelId = remoteMessage.data["android_channel_id"] ?: androidChannel
            androidChannel = remoteMessage.data["channel_id"] ?: "PUSH_NOTIFICATION"
            Log.d(TAG, "Notification channel ID : $androidChannel")

            // Only an android_channel_id of PUSH_BALANCE_UPDATE gets here, and the notification
            // below is still shown afterwards.
            if (channelId == "PUSH_BALANCE_UPDATE")
            {
                Log.d(TAG, "PUSH BALANCE UPDATE : $androidChannel")
                try {
                    // The broadcast goes out only while App reports appState "onResume". Any
                    // exception in this block, such as a failed cast to App, is swallowed so the
                    // notification still follows.
                    if((application.applicationContext as App).appState == "onResume"){
                        Log.d(TAG, "PUSH BALANCE UPDATE : onResume")
                        val objIntent = Intent()
                        objIntent.setAction("com.dratavan.app.ACTION_TYPE_SIP")
                        objIntent.putExtra("MESSAGE_VALUE", "MessageTypeSipRefreshRegister")
                        sendBroadcast(objIntent)
                    }
                    else
                    {
                        Log.d(TAG, "PUSH BALANCE UPDATE XX")
                    }
                } catch (e: Exception) {
                }
            }

            val target = remoteMessage.data["target"]
            Log.d(TAG, title ?: "Empty Title")
            Log.d(TAG, body ?: "Empty body")
            Log.d(TAG, target ?: "Empty target")

            // The data payload is used only when title, body and target are all present. Otherwise
            // the notification payload's title and body, either possibly null, are used with
            // target defaulting to "". For example, data holding a title and body but no target
            // falls through to the notification payload.
            if (title != null && body != null && target != null) {
                sendNotification(title, body, target, "#e3232c")
            } else {
                sendNotification(remoteMessage.notification?.title,
                    remoteMessage.notification?.body, target ?: "", "#e3232c")
            }
        } catch (e: Exception) {
            // Also catches failures from sendNotification, such as Color.parseColor rejecting the
            // color string or a cast to App failing, so a bad message is only logged.
            Log.d(TAG, e.message ?: e.toString())
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        // Cleared before the request is sent, so the value stays empty even if the post to the
        // server fails.
        MySharedPreferences.setStringValue(applicationContext, "DeviceTokenUpdated", "")
        sendRegistrationToServer(token)

        // Customer.io
        CustomerIOFirebaseMessagingService.onNewToken(applicationContext, token)
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param title : FCM message title received.
     * @param body : FCM message body received.
     * @param target : FCM message target received.
     */
    private fun sendNotification(title: String?, body: String?, target: String, color: String) {
        val context: Context = this
        // Runs for every notification; creating a channel whose id already exists does not change
        // its importance.
        NotificationManagerCompat.from(context).createNotificationChannel(NotificationChannelCompat.Builder("PUSH_NOTIFICATION", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build())

        // A missing key reads as true, which sends control to the SplashActivity branch.
        val isUserLoggedIn = MySharedPreferences.getBooleanValue(context, "IsUserLoggedIn", true)
        if(!isUserLoggedIn)
        {
            // During an active call, the content intent has no component and no target extra, and
            // auto-cancel is off, so the notification stays after a tap.
            if((applicationContext as App).isCallActive){
                // Show simple notification
                val intent = Intent()
                val pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val CHANNEL_ID = "PUSH_NOTIFICATION"

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationManager = NotificationManagerCompat.from(context)

                val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.logo_for_notification_small)
                    .setContentTitle(title)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(false)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setColor(Color.parseColor(color))
                    .build()

                // Fixed id 0 replaces any earlier notification posted by this service.
                notificationManager.notify(0, notification)
            }
            else{
                val intent = Intent(context, MainActivity::class.java)
                // With SINGLE_TOP plus CLEAR_TOP, an existing MainActivity is reused and receives
                // the intent through onNewIntent instead of a new instance being stacked.
                intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("target", target)

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its target
                // extra is overwritten by the latest message.
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val CHANNEL_ID = "PUSH_NOTIFICATION"

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationManager = NotificationManagerCompat.from(context)

                val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.logo_for_notification_small)
                    .setContentTitle(title)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(false)
                    .setColor(Color.parseColor(color))
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .build()

                // Only this branch checks POST_NOTIFICATIONS. When it is not granted, the method
                // returns without posting anything.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Notification permission not granted
                    return
                }
                notificationManager.notify(0, notification)
            }
        }
        else
        {
            // This branch opens SplashActivity and passes no target extra.
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val CHANNEL_ID = "PUSH_NOTIFICATION"
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager = NotificationManagerCompat.from(context)

            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_for_notification_small)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setOnlyAlertOnce(false)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setColor(Color.parseColor(color))
                .build()

            notificationManager.notify(0, notification)
        }
    }

    /**
     * Sends the FCM token to the server.
     *
     * @param token : FCM message token which will be sent to server for
     * Register and update token.
     */
    private fun sendRegistrationToServer(token: String) {
        val context = this
        // An empty stored token still yields the header value "Bearer " with a trailing space.
        val oauthToken = MySharedPreferences.getStringValue(context, "AuthToken", "")

        // If any link in this chain is null, call is null and the request is skipped without a
        // log. The same token fills both token parameters of sendDeviceTokenInServer.
        val call: Call<ResponseCode>? = RetrofitClient.getInstance()?.getApi()
            ?.sendDeviceTokenInServer("Bearer $oauthToken", token, token)

        if (call != null) {
            call.enqueue(object : Callback<ResponseCode?> {
                override fun onResponse(
                    call: Call<ResponseCode?>,
                    response: Response<ResponseCode?>,
                ) {
                    // Retrofit returns a null body for non-2xx responses, so those end here with
                    // no log. Among parsed bodies, only codes 2000 and 4000 are logged and every
                    // other code is ignored.
                    val body = response.body()
                    if (body != null) {
                        when (body.code) {
                            2000 -> {
                                Log.d(TAG, "DeviceTokenSent")
                            }
                            4000 -> {
                                Log.d(TAG, "Failed..!")
                            }
                            else -> {}
                        }
                    }
                }

                // Network and parse failures are only logged; nothing retries or records that the
                // token was not delivered.
                override fun onFailure(call: Call<ResponseCode?>, throwable: Throwable) {
                    Log.d(TAG, throwable.message ?: throwable.toString())
                }
            })
        }
    }

    companion object {
        /**
         * Every log line in this service uses this single tag.
         */
        private const val TAG = "Response"
    }
}
