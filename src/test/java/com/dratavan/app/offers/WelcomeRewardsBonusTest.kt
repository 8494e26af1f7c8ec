/*
 * Drives the app under Robolectric through the welcome offer, send money, call-streak rewards and
 * referral bonus screens, then checks the UI, stored preferences and the test server. Tests first
 * set MySharedPreferences flags or server data (call records, a referred friend), then launch
 * MainActivity, wait with until on a screen or view condition, and click views as a user would. A
 * PayPal payment follows one fixed order: paypalCheckout reads the checkout, the server's billing
 * marks it paid, and bridge passes its id back to the app. The helpers offer, streak and
 * referAFriend must run before the screen they prepare is opened.
 */
package com.dratavan.app.offers

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dratavan.app.R
import com.dratavan.app.TestBackend
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.fragments.BonusFragment
import com.dratavan.app.fragments.ChoosePaymentMethodFragment
import com.dratavan.app.fragments.ContactFragment
import com.dratavan.app.fragments.ProfileFragmentNew
import com.dratavan.app.fragments.SendMoneyLatestFragment
import com.dratavan.app.fragments.WelcomeOfferDetailFragment
import com.dratavan.app.fragments.WelcomeOfferFragment
import com.dratavan.app.ui.fragment.PlansByCountryFM
import com.dratavan.app.ui.fragment.RewardsFragment
import com.dratavan.app.ui.fragment.SendTopUpContactFragment
import com.dratavan.app.ui.fragment.SendTopUpPaymentFragment
import com.dratavan.app.ui_good_practice.RemitlyFragment
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.utils.DailyNotificationWorker
import com.hbb20.CountryCodePicker
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Welcome offer (10), send money (60), call-streak rewards (61, 62), referral bonus (63, 64). */
class WelcomeRewardsBonusTest : OffersTestBase() {

    /** A new user just past the profile step (still onboarding) with the offer flag set. */
    private fun offer() {
        // Both flags are written before launch(), and the job10 tests later assert that the app
        // has turned them off.
        MySharedPreferences.setBooleanValue(app, "IsUserLoggedIn", true)
        MySharedPreferences.setBooleanValue(app, "showWelcomeOffer", true)
        // Contacts were refused before, so the top destinations come from the server.
        MySharedPreferences.setBooleanValue(app, "ContactPermissionDenied", true)
        launch()
        // Callers rely on WelcomeOfferFragment being the current screen, so their view lookups
        // find country_picker and rv_to_countries.
        until("offer") { screen() is WelcomeOfferFragment }
    }

    /**
     * Defaults to true when the key is missing, so assertFalse passes only if the app has
     * explicitly stored false.
     */
    private fun bool(key: String) = MySharedPreferences.getBooleanValue(app, key, true)
    /**
     * Defaults to 0 when absent, so a check for 5 or 4 proves the app wrote the value.
     */
    private fun status() = MySharedPreferences.getIntegerValue(app, "ActivityStatus", 0)

    @Test
    fun job10_offerForAPickedCountryIsPaidByPaypal_thenContacts() {
        offer()
        val picker = view<CountryCodePicker>(R.id.country_picker)
        // Row 1 of the destinations list must match index [1] of the server's topDestinations
        // array read next.
        view<RecyclerView>(R.id.rv_to_countries).row(1).performClick()
        // The expectation comes from the server's own response, so the check follows whatever
        // destinations the server returns.
        val second = get("v6/get/top/calling/destination").getAsJsonArray("topDestinations")[1].asJsonObject
        assertEquals(second.get("country_prefix").asString, picker.selectedCountryNameCode)

        // Switches to Pakistan after the row check, so the detail screen loads the PK offer that
        // the "40 " text check expects.
        picker.setCountryForNameCode("PK")
        view<View>(R.id.btn_next).performClick()
        until("offer detail") { screen() is WelcomeOfferDetailFragment }
        // The trailing space stops a longer figure that starts with 40, such as 400, from
        // matching.
        until("offer loaded") { view<TextView>(R.id.tv_details_offer).text.contains("40 ") }
        view<View>(R.id.btn_activate).performClick()
        until("payment choice") { screen() is ChoosePaymentMethodFragment }
        // These checks run before payment, so activating the offer is what clears the logged-in
        // flag and sets status 5.
        assertFalse(bool("IsUserLoggedIn"))
        assertEquals(5, status())

        val checkout = paypalCheckout()
        // Kind and amount are compared as one pair, so a failure shows both values.
        assertEquals("plan" to "1.00", checkout.kind() to checkout.amount())
        server.billing().markPaid(checkout.id())
        // markPaid runs first, so the checkout is already paid when the app receives the
        // "paymentintent: <id>" message.
        bridge("paymentintent: " + checkout.id())
        until("contacts") { screen() is ContactFragment }
        // After payment the status goes from 5 to 4, the same final value that skipping produces
        // in the next test.
        assertEquals(4, status())
        assertFalse(bool("showWelcomeOffer"))
        // Checked on the server rather than in the UI: after the purchase the type-5 bundle list
        // for PK is empty.
        assertEquals(0, get("v6/with/slab/bundles?cprefix=PK&type=5").getAsJsonArray("bundels").size())
    }

    @Test
    fun job10_noOfferForTheCountry_thenSkip() {
        offer()
        // Nigeria has no offer, so activating shows the no_plans_found toast and only skipping
        // moves on.
        view<CountryCodePicker>(R.id.country_picker).setCountryForNameCode("NG")
        view<View>(R.id.btn_next).performClick()
        until("offer detail") { screen() is WelcomeOfferDetailFragment }
        view<View>(R.id.btn_activate).performClick()
        assertEquals(str(R.string.no_plans_found), toast())
        view<View>(R.id.btn_skip).performClick()
        // These asserts come before the wait for contacts, so the skip click must already have
        // written the preferences.
        assertFalse(bool("IsUserLoggedIn"))
        assertFalse(bool("showWelcomeOffer"))
        assertEquals(4, status())
        until("contacts") { screen() is ContactFragment }
    }

    @Test
    fun job10_contactsDeniedInTheOfferStillListTheServersDestinations() {
        MySharedPreferences.setBooleanValue(app, "IsUserLoggedIn", true)
        MySharedPreferences.setBooleanValue(app, "showWelcomeOffer", true)
        // Built by hand and without ContactPermissionDenied, unlike offer(), so the contacts
        // dialog appears; the controller is kept for the teardown below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        until("offer") { screen() is WelcomeOfferFragment }
        until("contacts dialog") { dialog().findViewById<View>(R.id.tv_deny) != null }
        dialogView<View>(R.id.tv_deny).performClick()
        // The adapter may not be set yet, so a null adapter counts as zero items and the wait
        // continues.
        until("destinations") { (view<RecyclerView>(R.id.rv_to_countries).adapter?.itemCount ?: 0) > 0 }
        controller.pause().stop().destroy() // its observers then leave the process-wide loading state
    }

    @Test
    fun job60_sendMoneyTarget_serverDestinationsOpenTheTransfer_contactsNeedAccess() {
        // The "sendmoney" target extra opens SendMoneyLatestFragment without going through the
        // profile.
        launch(Intent(app, MainActivity::class.java).putExtra("target", "sendmoney"))
        until("send money") { screen() is SendMoneyLatestFragment }
        val asked = shadowOf(main).lastRequestedPermission
        // Answers the last request the shadow recorded with one denied result, calling the
        // activity's callback directly.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val first = get("v6/get/top/calling/destination").getAsJsonArray("topDestinations")[0].asJsonObject
        view<RecyclerView>(R.id.rv_top_countries).row(0).performClick()
        until("transfer") { screen() is RemitlyFragment }
        // The URL must end with the country_code of the first server destination, which ties row 0
        // to that entry.
        assertTrue(shadowOf(view<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("country=" + first.get("country_code").asString))

        main.navController.popBackStack()
        // After the denial, the page shown again must offer the access button instead of contacts.
        until("send money") { screen() is SendMoneyLatestFragment && view<View>(R.id.btn_access_permission).isShown }
        view<View>(R.id.btn_access_permission).performClick()
        // nextStartedActivity consumes the started intent; the button must open this app's details
        // page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        view<View>(R.id.ll_top_up).performClick()
        until("top-up receivers") { screen() is SendTopUpContactFragment }
    }

    @Test
    fun job60_contactsAllowedAtTheSendMoneyPromptReplaceTheAccessButton() {
        launch(Intent(app, MainActivity::class.java).putExtra("target", "sendmoney"))
        // Waiting for the contacts adapter ensures the screen is laid out before the button's
        // visibility is read.
        until("top contacts") { screen() is SendMoneyLatestFragment && view<RecyclerView>(R.id.rv_top_contacts).adapter != null }
        assertTrue(view<View>(R.id.btn_access_permission).isShown)
        val asked = shadowOf(main).lastRequestedPermission
        // The grant is recorded on the shadow before the callback, so any permission check the app
        // makes afterwards reports READ_CONTACTS as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Asserted without until, so the callback has to swap the views at once.
        assertFalse(view<View>(R.id.btn_access_permission).isShown)
        assertTrue(view<View>(R.id.rv_top_contacts).isShown)
    }

    /** Waits until row [position] of the rewards is claimable (the list the app holds from before is replaced). */
    private fun claimable(position: Int): RecyclerView {
        val rewards = view<RecyclerView>(R.id.rv_rewards)
        // Re-reads the adapter on every poll because it can be replaced; itemCount > position
        // keeps getItemViewType in range, and a null adapter yields null, which is not == true.
        until("claimable reward") { rewards.adapter?.run { itemCount > position && getItemViewType(position) == 1 } == true }
        return rewards
    }

    /** Calls on each of the last [days] days, so the server counts a streak of that many days. */
    private fun streak(days: Int) {
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Starting 5 minutes in the past keeps each record, including its one-minute end, before
        // the current time.
        val start = LocalDateTime.now(ZoneOffset.UTC).minusMinutes(5)
        // For days = 3 it posts calls at start, start - 1 day and start - 2 days, each lasting one
        // minute; days = 0 posts nothing.
        for (d in 0L until days) api("v6/save/cdr", "msisdn" to "447700900999",
            "start_time" to format.format(start.minusDays(d)), "end_time" to format.format(start.minusDays(d).plusMinutes(1)))
    }

    @Test
    fun job61_threeDayStreak_fivePercentOffACreditPaidByPaypal() {
        // The call records exist before launch, so the rewards screen loads the 3-day streak.
        streak(3)
        launch()
        view<View>(R.id.ll_get_rewards).performClick()
        until("rewards") { screen() is RewardsFragment }
        pricesLoaded()
        claimable(0).row(0).findViewById<View>(R.id.btn_claim).performClick()
        dialogView<View>(R.id.btn_confirm).performClick()
        // Confirming before any amount is picked only shows this toast; the retry below picks row
        // 0.
        assertEquals(str(R.string.please_select_amount_message), toast())
        dialogView<RecyclerView>(R.id.rv_select_amounts_dialog).row(0).performClick()
        dialogView<View>(R.id.btn_confirm).performClick()
        until("payment choice") { screen() is SendTopUpPaymentFragment }
        // The reward credit cannot be paid from the wallet, so that option is hidden.
        assertEquals(View.GONE, view<View>(R.id.ll_pay_with_wallet).visibility)

        val checkout = paypalCheckout()
        // 4.75 is 5.00 less five percent (5.00 × 0.95); the balance then reads 5.00.
        assertEquals("credit" to "4.75", checkout.kind() to checkout.amount())
        server.billing().markPaid(checkout.id())
        bridge("paymentintent: " + checkout.id())
        until("profile") { screen() is ProfileFragmentNew }
        assertEquals("5.00", server.balance(msisdn))
        // The timezone=UTC query matches the UTC times used for the call records.
        assertTrue(get("v6/user/reward?timezone=UTC").getAsJsonArray("claimable_reward")[0].asJsonObject.get("claimed").asBoolean)
        // The claim also reaches the app's own event log on the server.
        until("claim event") { server.events().any { it["name"] == "Claim_Reward" && it["msisdn"] == msisdn } }
    }

    @Test
    fun job61_planRewardOpensThePlansWithItsDiscount_switchIsSaved() {
        // A 7-day streak makes the plan reward the claimable row 1 used below.
        streak(7)
        launch(Intent(app, MainActivity::class.java).putExtra("target", "reward"))
        until("rewards") { screen() is RewardsFragment }
        view<CompoundButton>(R.id.sc_notification).performClick()
        // bool defaults to true, so reading false proves the switch click stored the setting.
        assertFalse(bool("RewardsNotification"))
        claimable(1).row(1).findViewById<View>(R.id.btn_claim).performClick()
        until("plans") { screen() is PlansByCountryFM }
        // Both values of the pair are compared at once, so a failure shows them together.
        assertEquals(2 to 10, app.isComingFromReward().first to app.isComingFromReward().second)
    }

    @Test
    fun job62_theStreakSchedulesOneDailyReminder() {
        streak(2)
        launch()
        // The stored day must equal the 2 streak days posted before launch.
        until("streak saved") { MySharedPreferences.getIntegerValue(app, "NotificationStreakDay", 0) == 2 }
        // Each streak value replaces the reminder: one stays enqueued.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(DailyNotificationWorker::class.java.name).get()
        // Only ENQUEUED entries are counted, so replaced work in other states is left out.
        assertEquals(1, work.count { it.state == WorkInfo.State.ENQUEUED })
    }

    /** Another user signs up with this user's refer code, which earns this user the bonus. */
    private fun referAFriend() {
        // Fetched with this user's api(), so the code belongs to the user who receives the bonus.
        val code = api("v6/get/refer/id").get("referId").asString
        // Six random digits from 100000 to 999998 keep repeated runs from signing up the same
        // number.
        val friend = "+447700" + Random.nextInt(100000, 999999)
        // Signs the friend in with the code the backend issued for that number, which yields the
        // friend's own token.
        val token = TestBackend.api("v8/verify", mapOf("msisdn" to friend, "deviceType" to "Android",
            "verifyCode" to TestBackend.requestCode(friend), "device_token" to "t")).get("authToken").asString
        // Sent with the friend's token, so the friend is the one recorded as referred by this
        // user's code.
        TestBackend.api("v6/refer/id/set", mapOf("refer_id" to code), token)
    }

    private fun bonusScreen(intent: Intent = Intent(app, MainActivity::class.java)) {
        // The invite button is clicked on whatever screen launch() opens with.
        launch(intent)
        view<View>(R.id.btn_invite_friends).performClick()
        until("bonus") { screen() is BonusFragment }
    }

    @Test
    fun job64_inviteSharesALinkThatKeepsTheReferCode() {
        // A signed-in user taps the app's icon: the splash opens MainActivity.
        bonusScreen(TestBackend.fromLauncher(app))
        // Taps within a second of the last one are ignored (the clock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The click follows the one-second idle, so it is not dropped as too soon after the last
        // tap.
        view<View>(R.id.ll_invite_friend).performClick()
        // peek leaves the intent in place, so nextStartedActivity on the next line still receives
        // it.
        until("share sheet") { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val code = api("v6/get/refer/id").get("referId").asString
        // The app must have stored the same code the server reports.
        assertEquals(code, pref("ReferCodeUrlPart"))
        // The link is the Branch stand-in's, and it keeps the code for the friend's install.
        val link = share.getStringExtra(Intent.EXTRA_TEXT)!!.removePrefix(str(R.string.invite_text))
        assertEquals(code, server.branch().data(link)!!.get("referID").asString)
    }

    @Test
    fun job63_referredFriendAndBonusShow_transferMovesItToTheWallet() {
        referAFriend()
        bonusScreen()
        // Fetching row 0 checks that the referred friend appears in the list.
        view<RecyclerView>(R.id.rv_referral).row(0)
        // The total ending in "2" is the bonus that the transfers below can move.
        until("bonus total") { view<TextView>(R.id.tv_total_bonuses).text.endsWith("2") }
        val amount = view<EditText>(R.id.et_entered_amount)
        for ((text, message) in listOf("" to R.string.please_enter_bonus_amount,
                "000" to R.string.please_enter_bonus_amount, "-5" to R.string.enter_correct_number)) {
            amount.setText(text)
            view<View>(R.id.btn_transfer_bonus).performClick()
            // The input text is the assert message, so a failure names the input; "" and "000"
            // share one message, while "-5" gets another.
            assertEquals(text, str(message), toast())
        }
        amount.setText("3")
        view<View>(R.id.btn_transfer_bonus).performClick()
        // 3 is more than the 2 available, so the server refuses it with the unknown-error dialog.
        until("refused") { dialogShown(R.string.transferred_unsuccessful_unknown_error) }

        amount.setText("2")
        view<View>(R.id.btn_transfer_bonus).performClick()
        until("moved") { dialogShown(R.string.transferred_successfully) }
        // After moving 2, the server wallet reads 2.00.
        assertEquals("2.00", server.balance(msisdn))
        dialogView<View>(R.id.btn_confirm).performClick()
        until("back on profile") { screen() is ProfileFragmentNew }
    }
}
