/*
 * Exercises the SIP service end to end. start signs a number in on the test backend, registers a
 * PortMessageReceiver for the register-status, call-status and balance actions, and runs the
 * service with the intent App.startPortSip queued. Every broadcast the receiver gets is appended
 * to events, and tests poll that list through await until the wanted status or balance extra shows
 * up. uiSends plays the calling screen's side, while server.sip() plays the far end and exposes
 * each call's server record through call. The controller kept in service lets stop destroy it
 * after each test.
 */
package com.dratavan.app.portsip

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import com.dratavan.app.TestBackend
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.portsip.receiver.PortMessageReceiver
import com.dratavan.app.portsip.service.PortSipService
import com.dratavan.app.portsip.util.CallManager
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork

/**
 * The SIP service as App.startPortSip starts it, registering through the SDK stand-in with the
 * replacement server's SIP registrar, driven by the broadcasts the calling screen sends and read
 * through PortMessageReceiver as MainActivity reads it. setLicenseKey refuses the key: initialSDK
 * returns before setInstanceId, and registration and calls go on.
 */
@RunWith(RobolectricTestRunner::class)
class PortSipServiceTest {
    /**
     * The backend is shared by every test, so each test signs in a number of its own to keep its
     * SIP records apart.
     */
    private val server = TestBackend.server
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Filled by the receiver callback and read by the assertions; it only grows when the main
     * looper is idled.
     */
    private val events = mutableListOf<Intent>()
    private var service: ServiceController<PortSipService>? = null

    /** Signs [msisdn] in, listens as MainActivity does, starts the service; returns the SIP login. */
    private fun start(msisdn: String, password: String? = null, credit: String? = null): String {
        // Resets CallManager's registration flag and sessions before signing in, so the state each
        // test reads comes from this start.
        CallManager.Instance()!!.setRegist(false)
        CallManager.Instance()!!.resetAll()
        TestBackend.signIn(app, msisdn)
        // A given password replaces the stored SIP password, which lets a test force a login the
        // registrar refuses.
        password?.let { MySharedPreferences.setStringValue(app, "UserPassword", it) }
        credit?.let { server.credit(msisdn, it) }
        val receiver = PortMessageReceiver()
        receiver.broadcastReceiver = object : PortMessageReceiver.BroadcastListener {
            override fun onBroadcastReceiver(intent: Intent?) { events += intent!! }
        }
        // These action strings must match, exactly as written, the ones the service and calling
        // screen broadcast, or no event reaches the list.
        val filter = IntentFilter("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        filter.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        filter.addAction("com.dratavan.app.ACTION_TYPE_BALANCE")
        app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        // The receiver is registered before the service is asked to start, so the earliest status
        // broadcast cannot be missed.
        app.startPortSip()
        startService()
        // The SIP login is not the phone number; the server maps the number to it, and tests use
        // it for server.sip() queries.
        return server.loginId(msisdn)
    }

    /** Runs the service with the intent of App.startPortSip's latest start. */
    private fun startService() {
        // nextStartedService pops queued starts until null, so the sequence drains them all and
        // last keeps the newest PortSipService one. last throws if none matches, failing the test
        // when nothing asked for the service.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == PortSipService::class.java.name }
        service = Robolectric.buildService(PortSipService::class.java, intent).create().startCommand(0, 1)
    }

    @After
    fun stop() {
        // Null-safe because a test can fail before any service is built.
        service?.destroy()
    }

    /**
     * Pulls one extra out of every event in arrival order and skips events without it, so
     * assertions can compare status sequences.
     */
    private fun extras(key: String) = events.mapNotNull { it.getStringExtra(key) }

    /**
     * Each round idles the main looper so queued broadcasts reach events, then checks done. It
     * sleeps 20 ms between rounds so background SIP work can progress, and fails after 10000 ms
     * with every event's extras in the message.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; events ${events.map { it.extras }}" }
            Thread.sleep(20)
        }
    }

    /** What CallingFragment.sendBroadcastToPortSip sends. */
    private fun uiSends(status: String, vararg extras: Pair<String, String>) {
        // setPackage makes the broadcast explicit to this app, which a receiver registered as not
        // exported needs in order to get it.
        val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge").setPackage(app.packageName)
            .putExtra("CALL_STATUS", status)
        extras.forEach { intent.putExtra(it.first, it.second) }
        app.sendBroadcast(intent)
        // Idling right after each send delivers it before the next one, so hold and the DTMF keys
        // reach the service in order.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The newest server record for this login; last throws if none exists, so this is only read
     * after a call has been placed.
     */
    private fun call(login: String) = server.sip().calls().last { it.loginId == login }

    @Test
    fun registrationReportsConnectedAndTheServersBalance() {
        // Credit is set before the service starts, so the first balance report should already show
        // 7.25.
        val login = start("+447700900301", credit = "7.25")
        await("balance") { extras("MessageTypeBalance").isNotEmpty() }
        // distinct collapses repeats, so every balance report has to equal the server's figure.
        assertEquals(listOf(server.balance("+447700900301")), extras("MessageTypeBalance").distinct())
        assertEquals("Connected.", extras("RegisterStatus").last())
        assertTrue(server.sip().isRegistered(login))
    }

    @Test
    fun sipPasswordWithSpecialCharactersIsRenewedThenSipStartsWithTheNewOne() {
        TestBackend.signIn(app, "+447700900308")
        MySharedPreferences.setStringValue(app, "UserPassword", "old_pass!")
        // Launching MainActivity with the stored password is what sets off the renewal; the flag
        // turns true once the new password has been saved.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        await("renewed password") { app.isSipPasswordResetCompleted }
        assertEquals(server.sipPassword("+447700900308"), MySharedPreferences.getStringValue(app, "UserPassword", ""))
        startService()
        await("registered with the new password") { server.sip().isRegistered(server.loginId("+447700900308")) }
        // Once the service has registered, the flag is expected to be false again.
        assertFalse(app.isSipPasswordResetCompleted)
    }

    @Test
    fun refusedCredentialsLeaveConnectingAndNoBalance() {
        start("+447700900302", password = "wrongpass123")
        await("status") { extras("RegisterStatus").isNotEmpty() }
        // A refused login only ever reports "Connecting…" and never "Connected.", and no balance
        // arrives.
        assertEquals(listOf("Connecting…"), extras("RegisterStatus").distinct())
        assertTrue(extras("MessageTypeBalance").isEmpty())
        assertFalse(CallManager.Instance()!!.regist)
    }

    @Test
    fun networkBackReRegistersAndLostDoesNot() {
        start("+447700900303")
        await("registered") { "Connected." in extras("RegisterStatus") }
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Clears earlier events so only statuses caused by the network changes are checked.
        events.clear()
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // The 300 ms pause plus an idle gives any re-registration set off by onLost time to
        // report, so the empty check that follows means something.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(extras("RegisterStatus").isEmpty())
        // onAvailable, unlike onLost, has to bring a fresh "Connected." report.
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        await("re-registration") { "Connected." in extras("RegisterStatus") }
    }

    @Test
    fun outgoingCallRingsConnectsTakesHoldAndDtmfAndClosesWithDisconnected() {
        val login = start("+447700900304", credit = "5.00")
        await("registered") { "Connected." in extras("RegisterStatus") }
        // MessageValueDetails2 carries the dialled number, as it does in the calling screen's
        // broadcast.
        uiSends("Calling…", "MessageValueDetails2" to "447700900777")
        await("connected") { "Connected." in extras("CALL_STATUS") }
        // distinct removes repeats but keeps first-seen order, so the statuses must first appear
        // in exactly this sequence.
        assertEquals(listOf("Calling…", "Ringing…", "Connected."), extras("CALL_STATUS").distinct())
        assertTrue(app.isCallActive)

        uiSends("MessageTypeCallHold")
        uiSends("MessageTypeCallDTMF", "Numbers" to "5")
        // The digit goes in "Numbers" and the hash key in "HASH"; the server must record them
        // together as "5#".
        uiSends("MessageTypeCallDTMF", "HASH" to "HASH")
        await("hold and DTMF at the server") { call(login).onHold && call(login).dtmf == "5#" }

        // The far end hangs up here, whereas the next test ends the call from the screen.
        server.sip().hangUp(login)
        await("disconnected") { "Disconnected." in extras("CALL_STATUS") }
        assertFalse(app.isCallActive)
        assertTrue(CallManager.Instance()!!.currentSession!!.IsIdle())
    }

    @Test
    fun hangUpFromTheScreenEndsTheCallAtTheServer() {
        val login = start("+447700900305", credit = "5.00")
        await("registered") { "Connected." in extras("RegisterStatus") }
        uiSends("Calling…", "MessageValueDetails2" to "447700900778")
        await("connected") { "Connected." in extras("CALL_STATUS") }
        uiSends("Disconnected.")
        // When the screen ends the call, success is the server's call record reaching the state
        // "ended".
        await("BYE at the server") { call(login).state == "ended" }
        assertTrue(CallManager.Instance()!!.currentSession!!.IsIdle())
    }

    @Test
    fun callWithoutCreditFailsAsCallBusy() {
        // No credit is given, so the call must fail as CallBusy without ever reporting
        // "Connected.".
        start("+447700900306")
        await("registered") { "Connected." in extras("RegisterStatus") }
        uiSends("Calling…", "MessageValueDetails2" to "447700900779")
        await("failure") { "CallBusy" in extras("CALL_STATUS") }
        assertFalse("Connected." in extras("CALL_STATUS"))
        assertTrue(CallManager.Instance()!!.currentSession!!.IsIdle())
    }

    @Test
    fun secondIncomingCallWhileOneRingsIsRejectedAsBusy() {
        val login = start("+447700900307")
        await("registered") { "Connected." in extras("RegisterStatus") }
        server.sip().callUser(login, "+447700900888")
        // A Description ending in onInviteIncoming marks the service's report of the incoming
        // invite.
        await("incoming") { events.any { it.getStringExtra("Description")?.endsWith("onInviteIncoming") == true } }
        await("ringing at the server") { server.sip().lastIncomingResult(login) == "ringing" }

        // A second caller arriving while the first still rings must get a busy answer.
        server.sip().callUser(login, "+447700900999")
        await("busy") { server.sip().lastIncomingResult(login) == "busy" }

        server.sip().hangUp(login)
        await("caller gave up") { "Disconnected." in extras("CALL_STATUS") }
        // Once the first caller hangs up, no incoming call may be left in CallManager.
        assertTrue(CallManager.Instance()!!.findIncomingCall() == null)
    }
}
