/*
 * Robolectric tests of notifications, built on OffersTestBase's signed-in user and test server.
 * They cover the unread popup on resume, the notification centre, routing of push taps, target
 * extras and links to screens, and one analytics event fanned out to three services. Notifications
 * are created with server.pushNotification and checked through notes(), the server's id-to-status
 * list. Reading is therefore verified on the server, not only in the UI. Steps that depend on
 * network replies or navigation are polled with until.
 */
package com.dratavan.app.offers

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.fragments.NotificationViewFragment
import com.dratavan.app.service.MyFirebaseMessagingService
import com.dratavan.app.ui.fragment.RewardsFragment
import com.dratavan.app.usage.MySharedPreferences
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Push and in-app notifications (65-67), target routing (68), analytics fan-out (72). */
class NotificationsTest : OffersTestBase() {

    private fun popupTitle() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()

    /** MainActivity resumed 10 minutes after its last pause, when it looks for unread notifications. */
    private fun resumeAfterABreak() {
        // The value is in milliseconds: 10 * 60_000 = 600000 before now.
        MySharedPreferences.setLongValue(app, "lastPausedTime", System.currentTimeMillis() - 10 * 60_000)
        launch()
    }

    @Test
    fun job66_unreadNotificationPopsUp_proceedOpensItsTargetAndReadsIt() {
        val id = server.pushNotification(msisdn, "Claim your reward", "Three days in a row", "reward")
        resumeAfterABreak()
        until("popup") { popupTitle() == "Claim your reward" }
        // Proceed on a notification with target "reward" opens RewardsFragment, and the server
        // then reports that notification as read.
        dialogView<View>(R.id.btnProceed).performClick()
        until("rewards") { screen() is RewardsFragment }
        until("read") { notes().first { it.first == id }.second == "read" }
    }

    @Test
    fun job66_skipReadsIt_andARefusedSessionIsReported() {
        val id = server.pushNotification(msisdn, "News", "", "profile")
        resumeAfterABreak()
        until("popup") { popupTitle() == "News" }
        dialogView<View>(R.id.btnSkip).performClick()
        until("read") { notes().first { it.first == id }.second == "read" }

        // With an expired token, the next resume after a break ends in the authentication_failed
        // toast.
        MySharedPreferences.setStringValue(app, "AuthToken", "expired")
        resumeAfterABreak()
        until("refused") { toasted(R.string.authentication_failed) }
    }

    @Test
    fun job67_centreListsReadsAndClearsAll() {
        val first = server.pushNotification(msisdn, "First", "a", "reward")
        val second = server.pushNotification(msisdn, "Second", "b", "profile")
        launch()
        view<View>(R.id.img_noti).performClick()
        until("centre") { screen() is NotificationViewFragment }
        val list = view<RecyclerView>(R.id.rvNotificationDetail)
        // The list is newest first, so row 1 is "First" and row 0 is "Second".
        list.row(1).findViewById<View>(R.id.tvMarkAsRead).performClick()
        until("marked read") { notes().first { it.first == first }.second == "read" }
        list.row(0).findViewById<View>(R.id.tvViewNotification).performClick()
        assertEquals("Second", popupTitle())
        dialogView<View>(R.id.btnSkip).performClick()
        until("read") { notes().first { it.first == second }.second == "read" }

        // Clear all empties both the adapter and the server list. A second clear finds nothing and
        // toasts user_notifications_not_found.
        view<View>(R.id.tv_clear_text).performClick()
        until("cleared") { toasted(R.string.cleared_all_notifications) }
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(notes().isEmpty())
        view<View>(R.id.tv_clear_text).performClick()
        until("nothing to clear") { toasted(R.string.user_notifications_not_found) }
    }

    @Test
    fun job65_68_pushTapAndLinksOpenTheirTargets() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        // Sends each intent to the one running MainActivity through newIntent and returns the nav
        // destination once the main looper is idle.
        fun open(intent: Intent): Int? {
            controller.newIntent(intent)
            shadowOf(Looper.getMainLooper()).idle()
            return main.navController.currentDestination?.id
        }
        // The push's tap intent reaches the running activity.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The message is handed to the messaging service directly. The content intent of the
        // notification it posts is then replayed as a new intent, which tests the tap path without
        // the system tray.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage("sender", mapOf("title" to "Bonus", "body" to "b", "target" to "Bonus"), null))
        val tap = shadowOf(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(0).contentIntent).savedIntent
        assertEquals(R.id.bonusFragment, open(tap))

        // The target string doubles as the failure message of each assertion.
        val byTarget = mapOf("sendtopup" to R.id.sendTopUpContactFragment, "Keypad" to R.id.dialPadFragment,
            "Rates" to R.id.newRateFM, "unlimited/PK" to R.id.unlimitedBundleFM, "profile/bonus" to R.id.bonusFragment)
        for ((target, destination) in byTarget) assertEquals(target, destination, open(Intent().putExtra("target", target)))
        // A link's path names the target; its code follows the target.
        assertEquals(R.id.bundleSlaveFM, open(Intent(Intent.ACTION_VIEW, Uri.parse("https://dratavan.example.com/slab/PK"))))

        // "Store" starts an activity with a market URI. A bare "slab" target with no code toasts
        // the error string.
        open(Intent().putExtra("target", "Store"))
        assertEquals("market", shadowOf(main).nextStartedActivity.data!!.scheme)
        open(Intent().putExtra("target", "slab"))
        assertTrue(toasted(R.string.error))
        // A Bundle target routes on the server's plan counters: minutes tiers, unlimited, or none.
        for ((iso, destination) in listOf("IN" to R.id.unlimitedBundleFM, "PK" to R.id.bundleSlaveFM)) {
            open(Intent().putExtra("target", "Bundle/$iso"))
            until("Bundle/$iso") { main.navController.currentDestination?.id == destination }
        }
        open(Intent(Intent.ACTION_VIEW, Uri.parse("https://dratavan.example.com/Bundle/IN")))
        until("Bundle link") { main.navController.currentDestination?.id == R.id.unlimitedBundleFM }
        // FR has no plan on the server, so the Bundle target ends in no_plan_available.
        open(Intent().putExtra("target", "Bundle/FR"))
        until("no plan") { toasted(R.string.no_plan_available) }
    }

    @Test
    fun job72_aScreenEventReachesFirebaseCustomerIoAndSegment() {
        launch()
        // The Segment side is read from its snapshot count. The test waits for some operations,
        // records the count, then expects a rise after the tap. Firebase and Customer.io are
        // checked through their log tags.
        val segment = { app.analytics.snapshot.integrationOperationCount }
        until("segment ready") { segment() > 0 }
        val before = segment()
        view<View>(R.id.ll_get_rewards).performClick()
        until("firebase and customer.io") {
            ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("Get_Rewards") } &&
                ShadowLog.getLogsForTag("CustomerIO").any { it.msg.startsWith("track Get_Rewards") }
        }
        until("segment") { segment() > before }
    }
}
