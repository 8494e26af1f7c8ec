/*
 * Drives MyFirebaseMessagingService directly by building RemoteMessage objects by hand and calling
 * onMessageReceived and onNewToken, then reads what the NotificationManager shadow recorded. The
 * push checks cover three things: nothing is posted without POST_NOTIFICATIONS, the channel and
 * title used, and which activity the notification's PendingIntent opens. That activity depends on
 * the target, the IsUserLoggedIn flag and app.isCallActive. The token test polls the server's
 * profile endpoint until the new device token appears, and the last test covers
 * NotificationHelper's reminder.
 */
package com.dratavan.app.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.dratavan.app.TestBackend
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.activity.SplashActivity
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.NotificationHelper
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * Reading the server starts it; it also gives the base URL and the bearer token for the
     * profile request.
     */
    private val server = TestBackend.server
    private val app = RuntimeEnvironment.getApplication() as App
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Lazy, so the service is created only when a test first calls it, after that test's sign-in
     * or preference changes.
     */
    private val service by lazy { Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get() }

    /**
     * The message has no notification part; title, body and, when target is not null, a "target"
     * entry travel only in the data map.
     */
    private fun push(target: String?) = service.onMessageReceived(RemoteMessage("sender",
        listOfNotNull("title" to "Bonus", "body" to "You got a bonus", target?.let { "target" to it }).toMap(), null))

    /**
     * Push notifications are read at id 0; the reminder test reads id 1.
     */
    private fun posted(): Notification? = shadowOf(manager).getNotification(0)

    @Test
    fun pushWithTargetPostsOnPushChannelAndOpensTheAppWithTheTarget() {
        TestBackend.signIn(app, "+447700900401")
        push("reward")
        // Robolectric has not granted POST_NOTIFICATIONS at this point, so the first push leaves
        // id 0 empty.
        assertNull("no POST_NOTIFICATIONS, nothing shown", posted())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push("reward")
        assertNotNull(manager.getNotificationChannel("PUSH_NOTIFICATION"))
        assertEquals("PUSH_NOTIFICATION", posted()!!.channelId)
        assertEquals("Bonus", posted()!!.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent wrapped by the PendingIntent, recovered through its shadow.
        val opens = shadowOf(posted()!!.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("reward", opens.getStringExtra("target"))

        // With a call active, the next push replaces notification 0, and its intent has no
        // component, so a tap starts no activity.
        app.isCallActive = true
        push("reward")
        assertNull("in a call the tap does nothing", shadowOf(posted()!!.contentIntent).savedIntent.component)
    }

    @Test
    fun pushWithIsUserLoggedInSetOpensTheSplash() {
        // With this flag set and no target, the tap opens SplashActivity instead of MainActivity.
        MySharedPreferences.setBooleanValue(app, "IsUserLoggedIn", true)
        push(null)
        assertEquals(SplashActivity::class.java.name, shadowOf(posted()!!.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun newTokenIsSentToTheServer() {
        TestBackend.signIn(app, "+447700900402")
        // A non-empty marker, so the check below shows that onNewToken rewrote it as an empty
        // string.
        MySharedPreferences.setStringValue(app, "DeviceTokenUpdated", "sent")
        service.onNewToken("fcm-token-402")
        // The default is null, so "" means the key was written empty rather than left missing.
        assertEquals("", MySharedPreferences.getStringValue(app, "DeviceTokenUpdated", null))
        val request = Request.Builder().url(server.baseUrl() + "v6/get/profile/detail")
            .header("Authorization", "Bearer " + server.authToken("+447700900402")).post(FormBody.Builder().build()).build()
        // The upload is asynchronous, so the server is polled for up to 5 seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            // Runs queued main-looper tasks between polls so that the app's callbacks can proceed.
            shadowOf(Looper.getMainLooper()).idle()
            val user = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
                .asJsonObject.getAsJsonObject("User")
            if (user.get("device_token").asString == "fcm-token-402") break
            // After 5 seconds check throws IllegalStateException, and the message holds the last
            // User JSON.
            check(System.currentTimeMillis() < deadline) { "token not stored: $user" }
            Thread.sleep(50)
        }
    }

    @Test
    fun reminderNotificationIsPostedOnItsChannel() {
        // The reminder uses channel "1" and id 1, apart from the push notification's id 0.
        NotificationHelper(app).createNotification("Reminder", "Finish signing up")
        assertNotNull(manager.getNotificationChannel("1"))
        assertEquals("1", shadowOf(manager).getNotification(1)!!.channelId)
    }
}
