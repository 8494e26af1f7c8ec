/*
 * Drives sign-up under Robolectric against the test server. It covers splash routing by the saved
 * ActivityStatus, the number screen, code entry and resend, SMS consent, the profile form, legal
 * pages, contact, reminders and referrals. Each test writes the preferences an earlier screen
 * would have left, launches an activity, and acts through its view binding. Because screens move
 * on only after the server replies, it then waits with TestBackend.until before checking the next
 * started activity, the stored preferences, and the server's outbox or events. The server keeps
 * its users between tests, so each test signs up its own number.
 */
package com.dratavan.app.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dratavan.app.R
import com.dratavan.app.TestBackend
import com.dratavan.app.databinding.FragmentNsSignUpScreenBinding
import com.dratavan.app.databinding.FragmentNsUserInfoBinding
import com.dratavan.app.databinding.FragmentNsVerificationCodeBinding
import com.dratavan.app.portsip.service.PortSipService
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.NotificationWorkerManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** Onboarding (jobs 1-9): each test starts at the launcher or at the screen the step before opens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Reading the lazy server starts it on first use; after that, every test in the sandbox shares
     * it.
     */
    private val server = TestBackend.server
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start, postCreate, resume and visible, so the views are laid out and
     * accept clicks.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * The content view's first child is the root of the layout the activity set, which the
     * binding's bind() wraps.
     */
    private fun <B> bind(activity: Activity, bind: (View) -> B): B =
        bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

    /**
     * nextStartedActivity consumes the start it returns, so a later call sees only activities
     * started after it.
     */
    private fun awaitStarted(): Intent {
        TestBackend.until { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Reduces an intent to its target's simple class name, for example ".activity.MainActivity"
     * becomes "MainActivity". It returns null when there is no intent or component.
     */
    private fun screen(intent: Intent?) = intent?.component?.shortClassName?.substringAfterLast('.')
    private fun pref(key: String) = MySharedPreferences.getStringValue(app, key, "")
    /**
     * The default 1 is the status that launcherRoutesBySavedStatus maps to the number screen.
     */
    private fun status() = MySharedPreferences.getIntegerValue(app, "ActivityStatus", 1)
    /**
     * Returns null when no dialog has been shown or the latest one has no details view.
     */
    private fun dialogText() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_details)?.text?.toString()

    /** Whether the app started PortSipService (the SDKs start other services of their own, such as Play services'). */
    private fun sipStarted() = generateSequence { shadowOf(app).nextStartedService }
        .any { it.component?.className == PortSipService::class.java.name }

    /**
     * The number screen, opened by the launcher's splash, once the server's approved countries are in (it then asks
     * for notifications).
     */
    private fun numberScreen(): Pair<VerifyNumberActivity, FragmentNsSignUpScreenBinding> {
        // fromLauncher returns the intent the splash started; launching that intent opens the
        // number screen.
        val activity = launch(VerifyNumberActivity::class.java, TestBackend.fromLauncher(app))
        // The test waits for the notification dialog's deny button to appear rather than for a
        // fixed delay.
        TestBackend.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_deny) != null }
        return activity to bind(activity, FragmentNsSignUpScreenBinding::bind)
    }

    /** The code screen as the number screen leaves it for [msisdn]. */
    private fun codeScreen(msisdn: String): Pair<VerifyCodeActivity, FragmentNsVerificationCodeBinding> {
        // These three values match what numberGetsACodeAndOpensTheCodeScreen sees the number
        // screen store before it opens the code screen: the MSISDN, country code +44 and status 2.
        MySharedPreferences.setStringValue(app, "MSISDN", msisdn)
        MySharedPreferences.setStringValue(app, "CountryNumberCode", "+44")
        MySharedPreferences.setIntegerValue(app, "ActivityStatus", 2)
        val activity = launch(VerifyCodeActivity::class.java,
            Intent(app, VerifyCodeActivity::class.java).putExtra("MSISDN", msisdn))
        return activity to bind(activity, FragmentNsVerificationCodeBinding::bind)
    }

    @Test
    fun launcherRoutesBySavedStatus() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("SplashActivity", screen(launcher))
        // Status 9 maps to null: the splash starts nothing and, per the check below, does not
        // finish.
        val expected = mapOf(1 to "VerifyNumberActivity", 2 to "VerifyCodeActivity", 3 to "AddInformationActivity",
            4 to "MainActivity", 5 to "MainActivity", 9 to null)
        for ((status, next) in expected) {
            MySharedPreferences.setIntegerValue(app, "ActivityStatus", status)
            val splash = launch(SplashActivity::class.java, launcher)
            // Advances the main looper's clock by one second, so the splash's routing runs without
            // real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Consuming the started intent keeps each loop pass from seeing the previous status's
            // start.
            assertEquals("status $status", next, screen(shadowOf(app).nextStartedActivity))
            assertEquals(next != null, splash.isFinishing)
        }
        // Once onboarding is over, the splash goes to MainActivity and forwards a notification's target.
        MySharedPreferences.setBooleanValue(app, "IsUserLoggedIn", false)
        // With IsUserLoggedIn stored, the splash must carry the target extra into the MainActivity
        // intent.
        launch(SplashActivity::class.java, Intent(launcher).putExtra("target", "reward"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val main = shadowOf(app).nextStartedActivity
        assertEquals("MainActivity", screen(main))
        assertEquals("reward", main.getStringExtra("target"))
    }

    @Test
    fun numberGetsACodeAndOpensTheCodeScreen() {
        val (activity, b) = numberScreen()
        // GB fixes the +44 prefix, so "7911 123201" is sent as +447911123201, with the space
        // dropped.
        b.countryPicker.setCountryForNameCode("GB")
        b.phoneInput.setText("7911 123201")
        b.btnSendCode.performClick()
        // The code screen opens only after the server has accepted the sign-up request.
        val next = awaitStarted()
        assertEquals("VerifyCodeActivity", screen(next))
        assertEquals("+447911123201", next.getStringExtra("MSISDN"))
        // The outbox records each code the server sends; the last entry belongs to this request.
        assertEquals("SMS", server.outbox().last().platform())
        assertEquals("+447911123201", server.outbox().last().msisdn())
        assertEquals("+44", pref("CountryNumberCode"))
        assertEquals(2, status())
        assertTrue(activity.isFinishing)
        // No invite link was clicked: there is no referrer to send.
        assertEquals("", pref("ReferId"))
    }

    @Test
    fun codeFromTheOutboxVerifiesNewAndReturningUsers() {
        val msisdn = "+447700900202"
        val (_, b) = codeScreen(msisdn)
        // requestCode makes the server send a fresh code and returns it, so the test types what
        // the user would receive.
        b.firstPinView.setText(TestBackend.requestCode(msisdn))
        b.btnVerifyCode.performClick()
        val next = awaitStarted()
        assertEquals("AddInformationActivity", screen(next))
        assertEquals("false", next.getStringExtra("DeletedMsisdn"))
        assertEquals(server.authToken(msisdn), pref("AuthToken"))
        assertEquals(server.loginId(msisdn), pref("UserLoginId"))
        assertEquals(server.sipPassword(msisdn), pref("UserPassword"))
        // Status 3 is the one the splash routes to AddInformationActivity.
        assertEquals(3, status())

        // Once the profile has a name, the same number skips the profile screen and starts SIP.
        TestBackend.api("v8/update/profile", mapOf("msisdn" to msisdn, "firstName" to "Ann", "lastName" to "",
            "email" to "ann202@example.com", "currency" to "USD"), pref("AuthToken"))
        // Kept so the test can check that the second verification issues a new token.
        val oldToken = pref("AuthToken")
        val (_, again) = codeScreen(msisdn)
        again.firstPinView.setText(TestBackend.requestCode(msisdn))
        again.btnVerifyCode.performClick()
        assertEquals("MainActivity", screen(awaitStarted()))
        assertEquals(4, status())
        assertNotEquals(oldToken, pref("AuthToken"))
        // This sign-in skips the profile screen, so SIP must start here.
        assertTrue(sipStarted())
    }

    @Test
    fun resendWaitsForTheTimerAndChangeNumberGoesBack() {
        val msisdn = "+447700900203"
        TestBackend.requestCode(msisdn)
        val (_, b) = codeScreen(msisdn)
        // Resend stays disabled while the timer runs.
        assertFalse(b.btnResendCode.isEnabled)
        // Moves the looper clock 62 seconds, past the resend timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))
        assertTrue(b.btnResendCodeByWhatsapp.isEnabled)
        assertTrue(MySharedPreferences.getBooleanValue(app, "TimingFinished", false))

        // Counting first makes the wait below require exactly one new message.
        val sent = server.outbox().size
        b.btnResendCodeByWhatsapp.performClick()
        // Waits for both the new message on the server and the button being disabled again, which
        // shows the timer restarted.
        TestBackend.until { server.outbox().size == sent + 1 && !b.btnResendCode.isEnabled }
        assertEquals("WhatsApp", server.outbox().last().platform())
        assertFalse(MySharedPreferences.getBooleanValue(app, "TimingFinished", true))

        // Changing the number goes back to the number screen and resets the status to 1.
        b.btnChangeNumber.performClick()
        assertEquals("VerifyNumberActivity", screen(shadowOf(app).nextStartedActivity))
        assertEquals(1, status())
    }

    @Test
    fun consentedSmsFillsTheCode() {
        val (activity, b) = codeScreen("+447700900204")
        // A custom action lets the test recognise the consent activity that the screen starts for
        // a result.
        val consent = Intent("test.SMS_CONSENT")
        // The app sends this broadcast itself, so it first gets the SMS Retriever sender
        // permission.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // Delivers the broadcast, after which the screen starts the consent intent.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("test.SMS_CONSENT", request.intent.action)
        // The screen takes the code 482913 out of the returned SMS text and puts it into the pin
        // view.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your verification code is 482913"))
        assertEquals("482913", b.firstPinView.text.toString())
    }

    @Test
    fun profileDetailsOpenMainAndStartSip() {
        // signIn stores the session, and status 3 marks the profile step as current.
        TestBackend.signIn(app, "+447700900205")
        MySharedPreferences.setIntegerValue(app, "ActivityStatus", 3)
        val activity = launch(AddInformationActivity::class.java,
            Intent(app, AddInformationActivity::class.java).putExtra("DeletedMsisdn", "false"))
        val b = bind(activity, FragmentNsUserInfoBinding::bind)
        b.etName.setText("Ann Lee")
        b.etEmail.setText("ann205@example.com")
        // Index 1 of the currency spinner is stored as GBP, as the assertion below shows.
        b.currencySpinner.setSelection(1)
        b.btnProceed.performClick()
        val next = awaitStarted()
        assertEquals("MainActivity", screen(next))
        assertTrue(sipStarted())
        // The full name is split at the space into first and last name.
        assertEquals(listOf("Ann", "Lee", "ann205@example.com", "GBP"),
            listOf("UserFirstName", "UserLastName", "UserEmail", "Currency").map(::pref))
        assertEquals(4, status())
        // Completing the profile turns on the welcome offer.
        assertTrue(MySharedPreferences.getBooleanValue(app, "showWelcomeOffer", false))
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        val (_, b) = numberScreen()
        b.tvTermsAndConditionLink.performClick()
        // Each click's intent is consumed before the next click, so the two pages don't mix.
        val terms = shadowOf(app).nextStartedActivity
        assertEquals("TermsAndConditionActivity", screen(terms))
        val termsPage = launch(TermsAndConditionActivity::class.java, terms)
        assertEquals("https://callapp.example/terms-conditions",
            shadowOf(termsPage.findViewById<WebView>(R.id.web_view_term_and_conditions)).lastLoadedUrl)

        b.tvPrivacyPolicy.performClick()
        val privacy = shadowOf(app).nextStartedActivity
        assertEquals("PrivacyPolicyActivity", screen(privacy))
        val privacyPage = launch(PrivacyPolicyActivity::class.java, privacy)
        assertEquals("https://callapp.example/privacy-policy-statement/",
            shadowOf(privacyPage.findViewById<WebView>(R.id.web_view_privacy_policy)).lastLoadedUrl)
        // The back arrow finishes the page rather than starting another screen.
        privacyPage.findViewById<View>(R.id.img_back_arrow)!!.performClick()
        assertTrue(privacyPage.isFinishing)
    }

    @Test
    fun contactUsOpensWhatsapp() {
        val (_, b) = numberScreen()
        b.btnContactUs.llContactUs.performClick()
        // Taps the contact dialog's WhatsApp row.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_contact_through_whatsapp)!!.performClick()
        val whatsapp = shadowOf(app).nextStartedActivity
        // Contact goes through an ACTION_VIEW intent to the WhatsApp API host, with the support
        // number as the phone parameter.
        assertEquals(Intent.ACTION_VIEW, whatsapp.action)
        assertEquals("api.whatsapp.com", whatsapp.data!!.host)
        assertEquals("15555550100", whatsapp.data!!.getQueryParameter("phone"))
    }

    @Test
    fun firstLaunchAsksForNotificationsAndSchedulesReminders() {
        // WorkManager outlives a test in this process, so the count is taken against what is already there.
        val work = WorkManager.getInstance(app)
        // Reminder work is tagged with the NotificationWorkerManager class name.
        val tag = NotificationWorkerManager::class.java.name
        // Counts only ENQUEUED work; finished or cancelled work from earlier tests stays in
        // WorkManager and is left out.
        fun enqueued() = work.getWorkInfosByTag(tag).get().count { it.state == WorkInfo.State.ENQUEUED }
        val before = enqueued()
        numberScreen()
        // The first number screen enqueues exactly eight reminders.
        assertEquals(before + 8, enqueued())
        // Denying stores the flag that the app keeps for a refused permission.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_deny)!!.performClick()
        assertTrue(MySharedPreferences.getBooleanValue(app, "NotificationPermissionDenied", false))

        // A later launch cancels the reminders.
        launch(VerifyNumberActivity::class.java)
        // Every tagged item must end up cancelled, including any left enqueued by earlier tests.
        TestBackend.until { work.getWorkInfosByTag(tag).get().all { it.state == WorkInfo.State.CANCELLED } }
    }

    @Test
    fun clickedInviteLinkGivesTheReferrerThatSignUpSends() {
        // A friend's invite link, made by the Branch stand-in as for the app's invite, is clicked on this machine.
        val friend = "+447700900207"
        // The friend signs up directly through the API, so no screen is involved.
        val token = TestBackend.api("v8/verify", mapOf("msisdn" to friend, "deviceType" to "Android",
            "verifyCode" to TestBackend.requestCode(friend), "device_token" to "t")).get("authToken").asString
        // The friend's referral code, which the invite link carries.
        val code = TestBackend.api("v6/get/refer/id", mapOf(), token).get("referId").asString
        // Fetching the link's URL counts as the click that the splash's session later picks up.
        URL(server.branch().link(JsonObject().apply { addProperty("referID", code) })).readBytes()

        // The new user taps the app's icon: the Branch session that starts on the splash brings the link's data to
        // the number screen; once the new user's code is verified, the server records the friend as the referrer.
        numberScreen()
        // The number screen stores the referral code once the session's link data arrives.
        TestBackend.until { pref("ReferId") == code }
        val msisdn = "+447700900208"
        val (_, b) = codeScreen(msisdn)
        b.firstPinView.setText(TestBackend.requestCode(msisdn))
        b.btnVerifyCode.performClick()
        // The friend's bonus list names referred users by number without the plus sign.
        TestBackend.until { TestBackend.api("v6/get/refer/bonus", mapOf(), token).getAsJsonArray("register")
            .any { it.asJsonObject.get("name").asString == "447700900208" } }
    }

    @Test
    fun invalidNumberShowsItsToastAndSendsNothing() {
        val (_, b) = numberScreen()
        b.countryPicker.setCountryForNameCode("GB")
        val sent = server.outbox().size
        // Two digits are too short for a GB number.
        b.phoneInput.setText("12")
        b.btnSendCode.performClick()
        // Running the looper lets the toast show.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.number_is_not_correct), ShadowToast.getTextOfLatestToast())
        // The outbox size is unchanged, so no code was requested.
        assertEquals(sent, server.outbox().size)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun wrongCodeIsRefusedAndReported() {
        val msisdn = "+447700900206"
        val code = TestBackend.requestCode(msisdn)
        val (_, b) = codeScreen(msisdn)
        // Picks a code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        b.firstPinView.setText(if (code == "000000") "111111" else "000000")
        b.btnVerifyCode.performClick()
        TestBackend.until { dialogText() == app.getString(R.string.please_try_again) }
        // The AuthToken preference stays at its default, so no session was stored.
        assertEquals("", pref("AuthToken"))
        assertNull(shadowOf(app).nextStartedActivity)
        // The server records the failed attempt as an event named Verified_Unsuccessful.
        TestBackend.until { server.events().any { it["name"] == "Verified_Unsuccessful" } }
    }

    @Test
    fun profileNeedsANameAndAValidEmail() {
        // Launched without extras, and the name field is empty at the first click.
        val b = bind(launch(AddInformationActivity::class.java), FragmentNsUserInfoBinding::bind)
        b.btnProceed.performClick()
        assertEquals(app.getString(R.string.name_is_not_valid), ShadowToast.getTextOfLatestToast())
        b.etName.setText("Ann")
        // The address "ann@" has no domain, so it fails email validation.
        b.etEmail.setText("ann@")
        b.btnProceed.performClick()
        assertEquals(app.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast())
        // With no dialog and no started activity, validation stopped before any request was sent.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
