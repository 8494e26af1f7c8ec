/*
 * Robolectric tests of the checks MainActivity makes at launch and of the call-setup switches in
 * settings, run through CallKit against a test server. Several tests seed MySharedPreferences in
 * the block passed to CallKit.launch, and then read the same keys back after launch to see what
 * the checks changed. Covered are the SIP password repair and its refusal, refreshing the balance,
 * the one-time rate prompt with its web fallback, the daily update check and the SettingsCall
 * value that RecentCallsTest later sets to force a network mismatch.
 */
package com.dratavan.app.calling

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.TestBackend.until
import com.dratavan.app.calling.CallKit.app
import com.dratavan.app.calling.CallKit.click
import com.dratavan.app.calling.CallKit.server
import com.dratavan.app.calling.CallKit.text
import com.dratavan.app.fragments.CallSetupFragment
import com.dratavan.app.usage.MySharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** MainActivity's start-up checks and the connection preference the call screens read. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before fun setUp() = CallKit.reset()
    @After fun tearDown() = CallKit.stop()

    @Test
    fun sipPasswordWithSymbolsIsReplacedBeforeSipStarts() {
        // A stored password containing "#" is the case that launch repairs. Afterwards the stored
        // value equals the server's SIP password for this user, and that login is registered with
        // SIP.
        CallKit.launch("+447700900701") { MySharedPreferences.setStringValue(app, "UserPassword", "old#pass") }
        assertEquals(server.sipPassword("+447700900701"), MySharedPreferences.getStringValue(app, "UserPassword", ""))
        assertTrue(server.sip().isRegistered(server.loginId("+447700900701")))
    }

    @Test
    fun refusedPasswordRepairLeavesSipStopped() {
        // This uses the same bad password, but with an expired AuthToken the repair is refused. A
        // dialog appears, the old password is kept, the reset flag stays false and sipStart
        // returns null.
        CallKit.launch("+447700900702", registered = false) {
            MySharedPreferences.setStringValue(app, "UserPassword", "old#pass")
            MySharedPreferences.setStringValue(app, "AuthToken", "expired")
        }
        until { ShadowDialog.getLatestDialog() != null }
        assertEquals("old#pass", MySharedPreferences.getStringValue(app, "UserPassword", ""))
        assertFalse(app.isSipPasswordResetCompleted)
        assertNull(CallKit.sipStart())
    }

    @Test
    fun refreshBalanceReRegistersAndShowsTheNewBalance() {
        val main = CallKit.launch("+447700900703", credit = "3.00").get()
        until { app.userBalanceMutableLiveData.value == "3.00" }
        // The server balance changes while the app still shows 3.00. The refresh tap plus running
        // the SIP service must publish the server's new figure to userBalanceMutableLiveData.
        server.credit("+447700900703", "2.00")
        click(CallKit.shown(main).requireView().find(R.id.refresh_balance_layout))
        CallKit.runSipService()
        until { app.userBalanceMutableLiveData.value == server.balance("+447700900703") }
        assertNotEquals("3.00", app.userBalanceMutableLiveData.value)
    }

    @Test
    fun rateAppPromptComesOnceAfterASuccessfulCall() {
        // SuccessfulCallsCount is seeded as 1 before launch, and that is the condition under which
        // the rate dialog shows.
        val main = CallKit.launch("+447700900704") { MySharedPreferences.setIntegerValue(app, "SuccessfulCallsCount", 1) }.get()
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.find(R.id.btn_rate))
        // Rate opens the market details URI for the app's package and stores IsAppAskedForReview
        // as true. The second launch below checks that the prompt then stays away.
        assertEquals("market://details?id=com.dratavan.app", shadowOf(main).nextStartedActivity.dataString)
        assertTrue(MySharedPreferences.getBooleanValue(app, "IsAppAskedForReview", false))

        // ShadowDialog.reset forgets earlier dialogs, so a null getLatestDialog afterwards means
        // the second launch showed none.
        ShadowDialog.reset()
        CallKit.stop()
        CallKit.launch("+447700900704", registered = false)
        assertNull(ShadowDialog.getLatestDialog())

        // A device with a browser and no store app: the store's web page opens instead.
        CallKit.stop()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dratavan.app"))
        val again = CallKit.launch("+447700900704", registered = false) {
            MySharedPreferences.setBooleanValue(app, "IsAppAskedForReview", false)
        }.get()
        // checkActivities(true) makes startActivity fail for intents with no handler. Only the web
        // URL is given a ResolveInfo, so the market intent cannot start and the store's web page
        // is started instead.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo() })
        click(ShadowDialog.getLatestDialog().find(R.id.btn_rate))
        assertEquals(web.dataString, shadowOf(again).nextStartedActivity.dataString)
    }

    @Test
    fun updateCheckRunsOncePerDay() {
        CallKit.launch("+447700900705", registered = false)
        // The stored value is a day of the year, not a timestamp. For example, 1 February is
        // stored as 32, so a check on the same day compares equal.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        assertEquals(today, MySharedPreferences.getIntegerValue(app, "lastUpdateCheckTime", 0))
    }

    @Test
    fun connectionSetupStoresTheChosenNetworkAndRefusesBothOff() {
        val main = CallKit.launch("+447700900706", registered = false).get()
        main.navController.navigate(R.id.settingsFragment)
        CallKit.idle()
        val rows = CallKit.shown(main).requireView().find<RecyclerView>(R.id.rv_settings)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // Row 0 of the settings list opens CallSetupFragment.
        click(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val setup = CallKit.shown(main) as CallSetupFragment
        val data = setup.requireView().find<SwitchCompat>(R.id.sc_data)
        val wifi = setup.requireView().find<SwitchCompat>(R.id.sc_wifi)

        // Turning Wi-Fi off stores "Mobile Network". Turning data off as well is refused with a
        // toast: the data switch stays checked and the preference stays unchanged. Turning Wi-Fi
        // back on stores "Auto".
        click(wifi)
        assertEquals("Mobile Network", MySharedPreferences.getStringValue(app, "SettingsCall", ""))
        assertEquals(text(R.string.mobile_network), setup.requireView().find<TextView>(R.id.tv_call_setup).text.toString())
        click(data)
        assertEquals(text(R.string.you_cant_turn_off_both), CallKit.toast())
        assertTrue(data.isChecked)
        assertEquals("Mobile Network", MySharedPreferences.getStringValue(app, "SettingsCall", ""))
        click(wifi)
        assertEquals("Auto", MySharedPreferences.getStringValue(app, "SettingsCall", ""))
    }
}
