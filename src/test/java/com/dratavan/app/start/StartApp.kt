/*
 * Walks the app by a loop that builds the activity named by the last started intent and gives the
 * main looper a second. It then prints the screen, and fills fields and taps buttons by the
 * screen's type. After that it waits for the next activity the screen starts. The order expected
 * is VerifyNumberActivity, then VerifyCodeActivity, then AddInformationActivity, then
 * MainActivity. Any other screen, such as the launcher's, is only printed before the loop waits
 * for what it starts. msisdn links the number typed in with the code looked up on the server.
 */
package com.dratavan.app.start

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.chaos.view.PinView
import com.dratavan.app.R
import com.dratavan.app.TestBackend
import com.dratavan.app.activity.AddInformationActivity
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.activity.VerifyCodeActivity
import com.dratavan.app.activity.VerifyNumberActivity
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hbb20.CountryCodePicker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app from its launcher under Robolectric (its host here) against the replacement server, run in
 * this process on 127.0.0.1, and walks a new user through sign-up: it prints each screen it reaches and what
 * the screen shows, reads the code from the server's outbox, and ends on MainActivity once SIP is registered.
 * Not a test: run it by name (README, "Start"); -Dstart.msisdn, -Dstart.name, -Dstart.email, -Dstart.currency
 * (USD, GBP or EUR) change the user.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Must be in international form with "+": it is parsed below with no default region, and
     * libphonenumber then needs the leading "+".
     */
    private val msisdn = System.getProperty("start.msisdn", "+447911123456")

    @Test
    fun start() {
        val server = TestBackend.server
        println("Replacement server at ${server.baseUrl()}, SIP on udp 127.0.0.1:${server.sipPort()}, " +
            "Branch stand-in at ${System.getProperty("dratavan.branch.url")}")
        // The first pass builds the launcher's activity; each later pass builds the activity that
        // the previous screen started.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            // One second of main-looper time, so that posted tasks and short delays run before the
            // screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (screen is VerifyNumberActivity) // the approved countries are in once it asks for notifications
                TestBackend.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_deny) != null }
            show(screen)
            when (screen) {
                is VerifyNumberActivity -> {
                    println("  taps tv_deny")
                    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_deny)!!.performClick()
                    // For example, "+447911123456" gives region "GB", which sets the picker, and
                    // national number 7911123456, which goes in the input.
                    val number = PhoneNumberUtil.getInstance().parse(msisdn, null)
                    screen.findViewById<CountryCodePicker>(R.id.country_picker)!!
                        .setCountryForNameCode(PhoneNumberUtil.getInstance().getRegionCodeForNumber(number))
                    screen.findViewById<EditText>(R.id.phone_input)!!.setText(number.nationalNumber.toString())
                    click(screen, R.id.btn_send_code)
                }
                is VerifyCodeActivity -> {
                    println("  server outbox: ${server.outbox().last().text()}")
                    screen.findViewById<PinView>(R.id.firstPinView)!!.setText(server.lastOtp(msisdn))
                    click(screen, R.id.btn_verify_code)
                }
                is AddInformationActivity -> {
                    screen.findViewById<EditText>(R.id.et_name)!!.setText(System.getProperty("start.name", "Ann Lee"))
                    screen.findViewById<EditText>(R.id.et_email)!!.setText(System.getProperty("start.email", "ann@example.com"))
                    screen.findViewById<Spinner>(R.id.currencySpinner)!!
                        .setSelection(listOf("USD", "GBP", "EUR").indexOf(System.getProperty("start.currency", "USD")))
                    click(screen, R.id.btn_proceed)
                }
                is MainActivity -> {
                    // Robolectric only records startService calls, so the services MainActivity
                    // asked for must run before SIP can register.
                    runStartedServices()
                    val login = MySharedPreferences.getStringValue(app, "UserLoginId", "")
                    // The server's answer reaches the app on the SDK's thread, then its main looper.
                    TestBackend.until(20_000) { server.sip().isRegistered(login) && app.getUserLiveBalance.value != null }
                    println("  SIP registered as $login; app SIP status: ${app.sipStatus.value}; balance: ${app.getUserLiveBalance.value}")
                    show(screen)
                    // This is the only branch that leaves the loop; the run ends on MainActivity.
                    return
                }
            }
            // peekNextStartedActivity does not remove the entry, so the line below takes that same
            // intent.
            TestBackend.until(20_000) { shadowOf(app).peekNextStartedActivity() != null }
            // nextStartedActivity removes the intent from the queue, so the next pass waits for a
            // newer start.
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun click(screen: Activity, id: Int) {
        // Prints the id's resource entry name, such as "btn_send_code".
        println("  taps ${screen.resources.getResourceEntryName(id)}")
        screen.findViewById<View>(id)!!.performClick()
    }

    /** The host's part: Robolectric records startService calls, so the services asked for are created here. */
    private fun runStartedServices() {
        // nextStartedService removes one intent each pass; null means the queue is empty.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            // Intents without a component name no service class, so they are skipped.
            val service = intent.component ?: continue
            println("  starts service ${service.shortClassName}")
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(service.className) as Class<Service>, intent).create().startCommand(0, 1)
        }
    }

    private fun show(screen: Activity) {
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // Views that are not visible are skipped, and so are all of their children.
            if (v.visibility != View.VISIBLE) return
            // Newlines become spaces so that each screen prints on one line.
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().replace('\n', ' ')
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(screen.window.decorView)
        // The latest dialog is included only while it is still showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { collect(it.window!!.decorView) }
        println("Screen: ${screen.javaClass.simpleName}\n  shows: ${texts.joinToString(" | ")}")
    }
}
