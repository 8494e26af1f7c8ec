/*
 * Types numbers into the Keypad tab and follows each call through the SIP service to the server,
 * checking the in-call controls, hang-up and minimising. After a call it checks the recent-calls
 * row, the wallet balance, a counter in shared preferences and the screen-off wake lock. It also
 * covers numbers refused by the server or stopped in the app, and redialling from a short field.
 * dial() re-selects the tab each time, so one activity can place several calls in a row, and
 * connectedCall() wraps launch, dial and the wait for the connected status.
 */
package com.dratavan.app.calling

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.dratavan.app.R
import com.dratavan.app.TestBackend.until
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.calling.CallKit.app
import com.dratavan.app.calling.CallKit.awaitStatus
import com.dratavan.app.calling.CallKit.calling
import com.dratavan.app.calling.CallKit.click
import com.dratavan.app.calling.CallKit.server
import com.dratavan.app.calling.CallKit.sipCall
import com.dratavan.app.calling.CallKit.text
import com.dratavan.app.portsip.util.CallManager
import com.dratavan.app.usage.MySharedPreferences
import com.portsip.PortSipEnumDefine.AudioDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.Locale

/**
 * A typed number called from the Keypad tab through the SIP service and the replacement server:
 * the in-call controls, hang-up and what is recorded after the call.
 */
@RunWith(RobolectricTestRunner::class)
class DialPadCallTest {
    @Before fun setUp() = CallKit.reset()
    @After fun tearDown() = CallKit.stop()

    /**
     * The keypad is found through the tab's current fragment view, so a later dial uses the field
     * as the previous attempt left it.
     */
    private fun dial(main: MainActivity, number: String) {
        val pad = CallKit.tab(main, R.id.dialPadFragment).requireView()
        pad.find<EditText>(R.id.text_field).setText(number)
        click(pad.find(R.id.fab_call))
    }

    private fun connectedCall(msisdn: String, number: String): MainActivity {
        val main = CallKit.launch(msisdn).get()
        dial(main, number)
        awaitStatus(main, R.string.connected)
        return main
    }

    /**
     * Counts every broadcast with this action sent so far in the test, not only the ones since the
     * last click.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.count { it.action == action }

    @Test
    fun typedNumberConnectsAndTheControlsReachTheCall() {
        val main = connectedCall("+447700900401", "+447911123456")
        val screen = calling(main).binding
        // The plus typed into the field is gone from the number the server sees.
        assertEquals("447911123456", sipCall("+447700900401")?.number)
        assertEquals(View.VISIBLE, main.binding.navHostCallingFragment.visibility)

        click(screen.imgMicBtn)
        // Mute is checked through its broadcast and the button's selected state, speaker through
        // CallManager's audio device, and hold and DTMF on the server's call record.
        until { broadcasts("MessageTypeCallMute") > 0 }
        assertTrue(screen.imgMicBtn.isSelected)

        click(screen.imgSpeakerBtn)
        until { CallManager.Instance()!!.currentAudioDevice == AudioDevice.SPEAKER_PHONE }

        click(screen.imgHoldBtn)
        until { sipCall("+447700900401")?.onHold == true }
        assertEquals(View.VISIBLE, screen.tvCallHoldStatus.visibility)

        click(screen.imgKeypadBtn)
        click(screen.cutomKeyboardView.find(R.id.t9_key_5))
        click(screen.cutomKeyboardView.find(R.id.t9_key_hash))
        until { sipCall("+447700900401")?.dtmf == "5#" }
        assertEquals("5#", screen.cutomKeyboardView.find<EditText>(R.id.etTextField).text.toString())
    }

    @Test
    fun hangUpEndsTheCallAndRecordsItAsRecentChargedAndSuccessful() {
        val main = CallKit.launch("+447700900402").get()
        // The proximity sensor is added before dialling. Once connected, a reading of 0 is sent,
        // and the test expects the latest wake lock to be held during the call and released after
        // hang-up.
        val sensors = shadowOf(main.getSystemService(SensorManager::class.java))
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY).also(sensors::addSensor)
        dial(main, "+447911123457")
        awaitStatus(main, R.string.connected)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build()) // at the ear
        val screenOff = ShadowPowerManager.getLatestWakeLock()
        assertTrue(screenOff.isHeld)
        val before = server.balance("+447700900402")
        Thread.sleep(1100) // the CDR's wall-clock times then span a billed second
        // Three minutes on the looper clock gives 180,000 ms, which is the lower bound checked on
        // the recorded callDuration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3)) // the call timer's clock
        click(calling(main).binding.fabDisconnectCall)

        // Waits for both the server's call to end and the main nav host to show again, so the
        // calling screen has closed before Room and the balance are read.
        until { sipCall("+447700900402")?.state == "ended" && main.binding.navHostFragment.visibility == View.VISIBLE }
        until { server.balance("+447700900402") != before }
        val recent = CallKit.recentCalls()[0]
        // Only the digits are compared, so a plus or any formatting in the stored number does not
        // matter.
        assertEquals("447911123457", recent.contactNumber!!.filter(Char::isDigit))
        assertTrue(recent.callDuration!!.toLong() >= 180_000)
        assertEquals(1, MySharedPreferences.getIntegerValue(app, "SuccessfulCallsCount", 0))
        assertFalse(app.isCallActive)
        assertFalse(screenOff.isHeld)
    }

    /**
     * Runs with Arabic resources. Locale.getDefault is saved and restored in finally, so the
     * language the screens set does not carry into later tests.
     */
    @Test @Config(qualifiers = "ar")
    fun aCallMadeInArabicIsStillRecordedAndCharged() {
        val default = Locale.getDefault() // the screens make the device's language the default
        try {
            val main = connectedCall("+447700900409", "+447911123459")
            val before = server.balance("+447700900409")
            Thread.sleep(1100)
            click(calling(main).binding.fabDisconnectCall)
            until { server.balance("+447700900409") != before }
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun minimisedCallKeepsRunningAndComesBack() {
        // The controller is kept so a new intent can be delivered to the running activity later.
        val controller = CallKit.launch("+447700900403")
        val main = controller.get()
        dial(main, "+447911123458")
        CallKit.awaitStatus(main, R.string.connected)
        // The back arrow minimises the call: the status bar shows, the calling host hides and the
        // server's call stays active. Tapping the bar or sending an intent with the
        // openCallingScreen extra brings the screen back.
        click(calling(main).binding.backArowID)
        assertEquals(View.VISIBLE, main.binding.callingStatusLayID.visibility)
        assertEquals(View.GONE, main.binding.navHostCallingFragment.visibility)
        assertEquals("active", sipCall("+447700900403")?.state)

        click(main.binding.callingStatusLayID)
        assertEquals(View.VISIBLE, main.binding.navHostCallingFragment.visibility)
        click(calling(main).binding.backArowID)
        controller.newIntent(Intent().putExtra("openCallingScreen", "openCallingScreen"))
        assertEquals(View.VISIBLE, main.binding.navHostCallingFragment.visibility)
    }

    @Test
    fun numberTheServerRefusesClosesTheScreenWithoutCharge() {
        // The server refuses this number. A recent-call row with duration "0" is still written, no
        // SIP call is stored and the balance stays at launch's default 5.00.
        val main = CallKit.launch("+447700900404").get()
        dial(main, "+61412345678")
        assertEquals("0", CallKit.recentCalls()[0].callDuration)
        assertEquals(View.GONE, main.binding.navHostCallingFragment.visibility)
        assertEquals(null, sipCall("+447700900404"))
        assertEquals("5.00", server.balance("+447700900404"))
        assertFalse(app.isCallActive)
    }

    @Test
    fun invalidNumberWrongNetworkAndNoInternetStopTheCall() {
        // Three stops on one activity: a number too short for the dial pad, a Mobile Network call
        // setting while reset left Wi-Fi active (a dialog shows), and no active network on Auto.
        // None of them opens the calling screen or reaches the server.
        val main = CallKit.launch("+447700900405").get()
        dial(main, "+44123")
        assertEquals(text(R.string.dialpad_invalid_number_message), CallKit.toast())

        MySharedPreferences.setStringValue(app, "SettingsCall", "Mobile Network")
        dial(main, "+447911123459")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.GONE, main.binding.navHostCallingFragment.visibility)

        MySharedPreferences.setStringValue(app, "SettingsCall", "Auto")
        CallKit.network(null)
        dial(main, "+447911123459")
        assertEquals(text(R.string.check_internet), CallKit.toast())
        assertEquals(View.GONE, main.binding.navHostCallingFragment.visibility)
        assertTrue(server.sip().calls().none { it.loginId == server.loginId("+447700900405") })
    }

    @Test
    fun shortFieldRedialsTheLastNumber() {
        // With a last dialled number stored, pressing call on "+44" puts that number into the
        // field. Only the digits are compared, so any formatting the field adds is ignored.
        val main = CallKit.launch("+447700900406").get()
        MySharedPreferences.setStringValue(app, "LastDialedNumber", "+447911123450")
        dial(main, "+44")
        val field = CallKit.shown(main).requireView().find<EditText>(R.id.text_field)
        assertEquals("447911123450", field.text.toString().filter { it.isDigit() })
    }
}
