/*
 * Checks that the call service's foreground notification follows the call status. The service is
 * created and given two start commands, the second carrying a newer status, and the notification
 * it last put in the foreground is then read for its id, title, text and the activity its tap
 * opens. Destroying the service must also end its foreground state.
 */
package com.dratavan.app.portsip

import android.app.Notification
import android.content.Intent
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.portsip.service.CallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallServiceTest {
    @Test
    fun ongoingCallNotificationFollowsTheStatusOpensTheCallAndGoesWithTheService() {
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, CallService::class.java).putExtra("call_status", "Ringing…").putExtra("name", "Ann")
        val controller = Robolectric.buildService(CallService::class.java, start).create().startCommand(0, 1)
        // withIntent reuses the same service instance, and start id 2 makes this a second command
        // to it, so the notification has to be updated rather than built by a fresh service.
        controller.withIntent(Intent(start).putExtra("call_status", "Connected")).startCommand(0, 2)
        // lastForegroundNotification comes from the latest startForeground call, so it should
        // carry "Connected" rather than "Ringing…".
        val shown = shadowOf(controller.get()).lastForegroundNotification
        assertEquals(200, shadowOf(controller.get()).lastForegroundNotificationId)
        assertEquals("Ann", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Connected", shown.extras.getString(Notification.EXTRA_TEXT))
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("openCallingScreen", opens.getStringExtra("openCallingScreen"))

        controller.destroy()
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
    }
}
