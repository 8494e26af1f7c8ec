/*
 * Drives MainActivity's Profile screen against the test server. Each test launches signed in, acts
 * through views and dialogs, waits with until for asynchronous results, and then checks both the
 * screen and the server's record through serverProfile or api. Photo picks are answered with a
 * file Uri through the activity shadow. Service starts are only queued, so the balance test runs
 * PortSipService itself and hands it the refresh a balance push asks for. Every user's email comes
 * from the base class and differs per number, because the server refuses an email another user
 * already has.
 */
package com.dratavan.app.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.fragments.ProfileEditFragment
import com.dratavan.app.fragments.ProfileFragmentNew
import com.dratavan.app.portsip.service.PortSipService
import com.dratavan.app.service.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProfileScreenTest : ProfileTestBase() {

    /**
     * Opens the photo dialog and chooses the gallery, then answers the resulting
     * ACTION_GET_CONTENT request with the file's Uri as the system would. The file need not exist,
     * which the failed-upload test relies on.
     */
    private fun pickPhoto(file: File) {
        view<View>(R.id.dp_rl).performClick()
        dialogView<TextView>(R.id.tv_select_gallery).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun editProfile(name: String, email: String) {
        view<EditText>(R.id.et_name).setText(name)
        view<EditText>(R.id.et_email).setText(email)
        view<View>(R.id.btn_save).performClick()
    }

    /** Launches for a named user; the price chips once the profile's load (which reloads the prices) is done. */
    private fun priceChips(): RecyclerView {
        // Names the user on the server before launch, so the profile load has a name to show.
        api("v8/update/profile", "firstName" to "Ann", "lastName" to "Lee", "email" to email)
        launch()
        // Waiting for the name means the profile load has finished before pricesLoaded, since that
        // load reloads the prices.
        until("profile") { view<TextView>(R.id.tv_name).text.toString() == "Ann Lee" }
        pricesLoaded()
        // Returns the list only once its adapter has rows, so callers can click position 0
        // straight away.
        return view<RecyclerView>(R.id.rv_top_up_price).also { rv -> until("chips") { (rv.adapter?.itemCount ?: 0) > 0 } }
    }

    @Test
    fun job35_65_profileShowsServerDetailsAndTheBalanceSipRegistrationReports_aBalancePushRefreshesIt() {
        api("v8/update/profile", "firstName" to "Ann", "lastName" to "Lee", "email" to email)
        // Credit is set before launch; the screen gets the balance through SIP registration, not
        // through the profile request.
        server.credit(msisdn, "12.50")
        launch()
        assertTrue(screen() is ProfileFragmentNew)
        until("name from the server") { view<TextView>(R.id.tv_name).text.toString() == "Ann Lee" }
        assertEquals(email, view<TextView>(R.id.tv_email_address).text.toString())
        // Non-digits are dropped and only the last six digits compared, so number formatting on
        // screen does not matter.
        assertTrue(view<TextView>(R.id.tv_number).text.filter { it.isDigit() }.endsWith(msisdn.takeLast(6)))

        // The app asked for the SIP service; run it as the system would, so it registers with the server.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == PortSipService::class.java.name }
        // Runs the newest queued PortSipService start so the service registers and reports the
        // balance tv_balance shows.
        val sip = Robolectric.buildService(PortSipService::class.java, start).create().startCommand(0, 1)
        until("balance") { view<TextView>(R.id.tv_balance).text.toString() == "$12.50" }

        // The server credits the wallet and pushes a balance update while the app is in front: the app asks the
        // running SIP service to register again, which brings the new balance.
        server.credit(msisdn, "5")
        // Throws away every queued start, so the peek below can only see what the push causes.
        while (shadowOf(app).nextStartedService != null) Unit
        // The push is a data message whose android_channel_id is PUSH_BALANCE_UPDATE; handling it
        // should ask PortSipService to start again.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage("sender", mapOf("android_channel_id" to "PUSH_BALANCE_UPDATE"), null))
        until("refresh asked") { shadowOf(app).peekNextStartedService()?.component?.className == PortSipService::class.java.name }
        // The request goes to the already running service as its second command; 12.50 plus the 5
        // just credited gives the $17.50 awaited.
        sip.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        until("new balance") { view<TextView>(R.id.tv_balance).text.toString() == "$17.50" }
    }

    @Test
    fun job36_editNameAndEmail_savesOnTheServer() {
        launch()
        view<View>(R.id.img_edit_profile).performClick()
        until("edit screen") { screen() is ProfileEditFragment }
        editProfile("Ann Lee", email)
        // The toast proves the save succeeded before navigation and the server record are checked.
        until("saved") { toasted(R.string.profile_updated) }
        until("back on profile") { screen() is ProfileFragmentNew }
        assertEquals("Ann Lee", view<TextView>(R.id.tv_name).text.toString())
        val user = serverProfile().getAsJsonObject("User")
        // The one name field entered is stored on the server as a separate first and last name.
        assertEquals("Ann" to "Lee", user.get("first_name").asString to user.get("last_name").asString)
        assertEquals(email, user.get("email").asString)
    }

    @Test
    fun job36_invalidEmailIsRefusedBeforeAnyRequest() {
        launch()
        view<View>(R.id.edit_profile_layout).performClick()
        until("edit screen") { screen() is ProfileEditFragment }
        // The app refuses this address itself, so the server's email stays empty and the edit
        // screen stays open.
        editProfile("Ann Lee", "ann@example")
        assertTrue(toasted(R.string.invalid_email))
        assertTrue(screen() is ProfileEditFragment)
        assertEquals("", serverProfile().getAsJsonObject("User").get("email").asString)
    }

    @Test
    fun job37_uploadThenRemoveProfilePhoto() {
        launch()
        // Writes a small file with fixed bytes into the cache, so the upload has content to send.
        val photo = File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 0)) }
        pickPhoto(photo)
        until("upload") { toasted(R.string.successfully_updated) }
        val url = pref("ProfilePicture")!!
        // The image host follows the API setting, so the stored address loads from the same server.
        assertTrue(url, url.startsWith(server.rootUrl() + "/storage/profile/"))
        // A 200 shows the image was really stored, not just its address.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code) }

        view<View>(R.id.dp_rl).performClick()
        dialogView<TextView>(R.id.tv_remove_photo).performClick()
        // Removal leaves an empty stored picture in the app and on the server.
        until("removal") { pref("ProfilePicture") == "" }
        assertEquals("", serverProfile().getAsJsonObject("User").get("profile_picture").asString)
    }

    @Test
    fun job37_failedUploadAndRemovingWithoutPhotoTellTheUser() {
        launch()
        view<View>(R.id.dp_rl).performClick()
        // With no photo set, removal only shows a toast.
        dialogView<TextView>(R.id.tv_remove_photo).performClick()
        assertTrue(toasted(R.string.profile_picture_is_not_available))

        // This file was never written, so the upload fails, a failure toast shows, and the stored
        // picture stays empty.
        pickPhoto(File(app.cacheDir, "missing.png"))
        until("failure") { toasted(R.string.failed) }
        assertEquals("", pref("ProfilePicture"))
    }

    @Test
    fun job38_resendLinkHidesThePendingBanner() {
        // Setting a first name and email leaves the email unverified, so the pending banner shows.
        api("v8/update/profile", "firstName" to "Ann", "email" to email)
        launch()
        val banner = view<View>(R.id.ll_email_verification_pending_status)
        until("pending banner") { banner.visibility == View.VISIBLE }
        view<TextView>(R.id.tv_resend_link).performClick()
        assertTrue(toasted(R.string.email_verification_has_been_sent))
        // The banner is hidden as soon as the link is sent, with no wait needed.
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun job39_autoTopUpOnWithAnAmountThenOff() {
        priceChips()
        val switch = view<SwitchCompat>(R.id.switch_auto_top_up)
        switch.performClick()
        // Confirming without a chosen amount only shows a toast and leaves the dialog open for a
        // choice.
        dialogView<View>(R.id.btn_confirm).performClick()
        assertTrue(toasted(R.string.please_select_amount_message))

        dialogView<RecyclerView>(R.id.rv_auto_top_up_amounts).clickAt(0)
        dialogView<View>(R.id.btn_confirm).performClick()
        // The server flag is polled first; only then must the dialog close and the switch turn on.
        until("enabled on the server") { serverProfile().get("auto_topup").asBoolean }
        until("dialog closed, switch on") { !dialog().isShowing && switch.isChecked }

        // Switching off needs no confirmation; the server flag is simply expected to drop.
        switch.performClick()
        until("disabled on the server") { !serverProfile().get("auto_topup").asBoolean }
        assertTrue(!switch.isChecked)
    }

    @Test
    fun job40_addCreditIsPaidOnlyWhenTheCheckoutIsMarkedPaid() {
        priceChips().clickAt(0)
        until("payment choice") { screen().view?.findViewById<View>(R.id.rbPaypal) != null }
        // Reaching the payment choice creates a checkout on the server that is still pending, of
        // kind credit, and the wallet stays at 0.00 until it is paid.
        val checkout = paypalCheckout()
        assertEquals("pending" to "credit", checkout.status() to checkout.kind())
        assertEquals("0.00", server.balance(msisdn))

        // Marking the checkout paid on the server credits nothing by itself; the app has to learn
        // of it through the bridge message.
        server.billing().markPaid(checkout.id())
        // What the checkout page sends through the app's bridge once it sees the payment.
        bridge("paymentintent: " + checkout.id())
        until("back on profile") { screen() is ProfileFragmentNew }
        // The payment screens must be gone from the back stack, not just hidden behind the
        // profile.
        assertFalse("the payment screens are left", main.isFragmentInBackStack(main.navController, R.id.sendTopUpPaymentFragment))
        assertTrue(toasted(R.string.payment_successful_new))
        // The wallet ends up credited with exactly the checkout's amount.
        assertEquals(checkout.amount(), server.balance(msisdn))
    }
}
