/*
 * Exercises plan purchases: slab tiers on BundleSlaveFM, India's unlimited plan, a free plan,
 * wallet, card and PayPal checkouts, coupon links and coupon codes. For web payments, payForIndia
 * opens the payment screen, choose picks a method, and checkoutPage returns the WebAppInterface
 * the page calls. Tests mark the checkout paid on the server and then call showSuccessfulMessage
 * as the page would. Results are read from toasts, dialogs, the processing banner, server balances
 * and activePlans or activeNames.
 */
package com.dratavan.app.plans

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.fragments.ChoosePaymentMethodFragment
import com.dratavan.app.fragments.CouponCodeFragment
import com.dratavan.app.fragments.PaymentConfirmationFragment
import com.dratavan.app.fragments.PaypalPaymentFragment
import com.dratavan.app.fragments.ProfileFragmentNew
import com.dratavan.app.fragments.ProfileFragmentNewDirections
import com.dratavan.app.interfaces.WebAppInterface
import com.dratavan.app.ui.fragment.BundleSlaveFM
import com.dratavan.app.ui.fragment.DailyPlansDetailFM
import com.dratavan.app.ui.fragment.FragmentNewActivePlans
import com.dratavan.app.ui.fragment.NewMyPlans
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Subscribing, upgrading, downgrading and paying for plans, and coupons (jobs 43, 51-55, 69, 70). */
class PlanPaymentTest : PlansTestBase() {

    /**
     * The arguments bundle for go(): the two-letter code is stored under "country_prefix".
     */
    private fun prefix(iso: String) = Bundle().apply { putString("country_prefix", iso) }

    /** Pakistan's slab plan screen. */
    private fun slabs(): BundleSlaveFM {
        go(R.id.bundleSlaveFM, prefix("PK"))
        return await()
    }

    /**
     * Row position is the tier: row 0 is the cheapest, and rows 1 and 2 show prices 6 and 12.50.
     */
    private fun wallet(slabs: BundleSlaveFM, position: Int) = view<RecyclerView>(R.id.rv_mins, slabs).row(position)

    /** Opens India's unlimited plan and continues to the payment screen. */
    private fun payForIndia(): ChoosePaymentMethodFragment {
        go(R.id.unlimitedBundleFM, prefix("IN"))
        val plan = await<DailyPlansDetailFM>()
        // The plan name loads from the server, so the test waits for it before subscribing.
        until("plan") { text(R.id.package_name, plan) == "India Unlimited" }
        click(view(R.id.btn_subscribe, plan))
        return await()
    }

    /** Chooses [method] on the payment screen and continues. */
    private fun choose(pay: ChoosePaymentMethodFragment, method: Int) {
        // isChecked is set before the click, so the radio is selected whatever the click does.
        click(view<RadioButton>(method, pay).also { it.isChecked = true })
        click(view(R.id.llContinueWithCard, pay))
    }

    /** The web checkout once its page is loaded: the bridge the page calls back into. */
    private fun checkoutPage(): WebAppInterface {
        val web = view<WebView>(R.id.web_view, await<PaypalPaymentFragment>())
        // The bridge is read only after the WebView has loaded a URL; the cast fails if another
        // type is registered under that name.
        until("checkout page") { shadowOf(web).lastLoadedUrl != null }
        return shadowOf(web).getJavascriptInterface("PaymentSuccessful") as WebAppInterface
    }

    /**
     * Looked up on the activity rather than a fragment, so it can be read after navigation.
     */
    private fun banner() = main.findViewById<TextView>(R.id.tv_payment_processing)

    @Test
    fun job43_aPaidCheckoutShowsThePaymentBannerUntilTheServersCheckFindsNothingPending() {
        launch()
        choose(payForIndia(), R.id.rbPaypal)
        val page = checkoutPage()
        // The checkout is paid on the server before the page reports success, so the app's check
        // finds it paid.
        server.billing().markPaid(server.billing().lastCheckout(msisdn).id())
        page.showSuccessfulMessage("success")
        assertTrue(toasted(R.string.payment_successful_new))
        assertEquals(View.VISIBLE, banner().visibility)
        assertEquals(str(R.string.payment_in_process), banner().text.toString())
        // Advancing the main looper 10 seconds runs the app's delayed checks, which then find
        // nothing pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        until("banner off") { banner().visibility == View.GONE }
        assertEquals(listOf("India Unlimited"), activeNames())
    }

    @Test
    fun job51_aSlabIsSubscribedAtThePickedTierAndAnActiveOneUpgradedFromTheWallet() {
        launch()
        var slabs = slabs()
        click(wallet(slabs, 1))
        assertEquals("6", text(R.id.tv_mints_price, slabs))
        click(view(R.id.btn_subscribe, slabs))
        val pay = await<ChoosePaymentMethodFragment>()
        // The pay screen shows the price as "6.0" while the tier showed "6", so only the ending is
        // compared.
        assertEquals("Pakistan Saver" to true, text(R.id.tvPackageName, pay) to text(R.id.tvPackagePrice, pay).endsWith("6.0"))
        back()
        click(wallet(slabs, 2))
        assertEquals("12.50", text(R.id.tv_mints_price, slabs))
        click(view(R.id.btn_subscribe, slabs))
        assertTrue(text(R.id.tvPackagePrice, await<ChoosePaymentMethodFragment>()).endsWith("12.5"))
        back()

        buy("2002", slab = "3")
        back()
        slabs = slabs()
        // The button reads subscribed once the active tier from buy() is loaded.
        until("active tier") { text(R.id.btn_subscribe, slabs) == str(R.string.subscribed) }
        click(wallet(slabs, 1))
        // A higher tier than the active one turns the button into upgrade.
        assertEquals(str(R.string.upgrade), text(R.id.btn_subscribe, slabs))
        click(view(R.id.btn_subscribe, slabs))
        click(view(R.id.ll_pay_with_wallet, await<ChoosePaymentMethodFragment>()))
        confirm()
        until("upgraded") { dialogText(R.id.heading) == str(R.string.successful) }
        // After the wallet upgrade the first wallet holds 150 minutes and the server balance is
        // 11.00.
        assertEquals("150", activePlans()[0].getAsJsonArray("wallets_details")[0].asJsonObject.get("mins").asString)
        assertEquals("11.00", server.balance(msisdn))
    }

    @Test
    fun job52_aCheaperTierIsScheduledAsADowngradeAndTheDowngradeCancelled() {
        launch()
        buy("2002", slab = "6")
        var slabs = slabs()
        until("active tier") { text(R.id.btn_subscribe, slabs) == str(R.string.subscribed) }
        click(wallet(slabs, 0))
        // Row 0 is cheaper than the active tier, so the button offers downgrade instead of
        // upgrade.
        assertEquals(str(R.string.downgrade), text(R.id.btn_subscribe, slabs))
        click(view(R.id.btn_subscribe, slabs))
        confirm()
        // A missing or JSON-null slab_amount yields null and keeps waiting until the server
        // records "3".
        until("downgrade scheduled") { activePlans()[0].get("slab_amount")?.takeIf { !it.isJsonNull }?.asString == "3" }

        until("back") { screen() !is BundleSlaveFM }
        slabs = slabs()
        until("pending tier") { text(R.id.btn_subscribe, slabs) == str(R.string.subscribed) }
        click(wallet(slabs, 0))
        // Tapping the pending lower tier asks to cancel the downgrade rather than schedule
        // another.
        assertEquals(str(R.string.cancel_downgrade), dialog().findViewById<TextView>(R.id.btn_confirm).text.toString())
        confirm()
        // isJsonNull != false also passes when the field is absent, since get() then returns null.
        until("downgrade cancelled") { activePlans()[0].get("slab_amount")?.isJsonNull != false }
    }

    @Test
    fun job53_aFreePlanIsActivatedAfterConfirmingAndAPaidOneGoesToPayment() {
        launch()
        go(R.id.unlimitedBundleFM, prefix("US"))
        val plan = await<DailyPlansDetailFM>()
        until("plan") { text(R.id.package_name, plan) == "US Free Trial" }
        click(view(R.id.btn_subscribe, plan))
        confirm()
        until("activated") { dialogText(R.id.text_details) == str(R.string.successfully_purchased_new) }
        // A free plan shows the activation banner, not the payment one.
        assertEquals(str(R.string.bundle_activation_in_process), banner().text.toString())
        assertEquals(listOf("US Free Trial"), activeNames())
        // Dismisses the success dialog before the paid India path starts.
        confirm()

        val pay = payForIndia()
        assertEquals("India Unlimited", text(R.id.tvPackageName, pay))
    }

    @Test
    fun job54_aPlanIsPaidFromTheWalletAndMyPlansShowsIt() {
        launch()
        val pay = payForIndia()
        // The test waits for the balance check, so the wallet button is tapped only after
        // sufficiency is known.
        until("balance checked") { text(R.id.balance_sufficiency, pay) == str(R.string.sufficient_balance) }
        click(view(R.id.ll_pay_with_wallet, pay))
        confirm()
        until("paid") { dialogText(R.id.heading) == str(R.string.successful) }
        assertEquals("12.00", server.balance(msisdn))
        confirm()
        val active = page<FragmentNewActivePlans>(await<NewMyPlans>(), 0)
        assertEquals("India Unlimited", view<RecyclerView>(R.id.rv_activated_package, active).row(0)
            .findViewById<TextView>(R.id.tv_plan_name).text.toString())
    }

    @Test
    fun job54_anInsufficientBalanceKeepsTheWalletButtonFromPaying() {
        // 5.00 is too little for India's plan, so the wallet button is disabled and the click does
        // nothing.
        launch(credit = "5.00")
        val pay = payForIndia()
        until("balance checked") { text(R.id.balance_sufficiency, pay) == str(R.string.insufficient_balance) }
        click(view(R.id.ll_pay_with_wallet, pay))
        assertFalse(view<View>(R.id.ll_pay_with_wallet, pay).isEnabled)
        assertTrue(screen() is ChoosePaymentMethodFragment)
        assertEquals(emptyList<String>(), activeNames())
    }

    @Test
    fun job55_aCardCheckoutStaysUnpaidUntilPaidThenThePageLeadsToMyPlans() {
        launch()
        choose(payForIndia(), R.id.rbCard)
        assertTrue(text(R.id.title, await<PaymentConfirmationFragment>()).startsWith("India Unlimited"))
        // Found without a fragment argument, so it is looked up on the current confirmation
        // screen.
        click(view(R.id.tv_clear_text))
        val page = checkoutPage()
        val checkout = server.billing().lastCheckout(msisdn)
        // Until markPaid the checkout stays pending and no plan is active.
        assertEquals("pending" to "plan", checkout.status() to checkout.kind())
        assertEquals(emptyList<String>(), activeNames())

        server.billing().markPaid(checkout.id())
        // The card path sends "paymentintent: <id>" where PayPal sends "success".
        page.showSuccessfulMessage("paymentintent: " + checkout.id())
        val active = page<FragmentNewActivePlans>(await<NewMyPlans>(), 0)
        // The payment screens must be gone from the back stack, not merely hidden.
        assertFalse("the payment screens are left", main.isFragmentInBackStack(main.navController, R.id.paymentConfirmationFragment))
        assertEquals("India Unlimited", view<RecyclerView>(R.id.rv_activated_package, active).row(0)
            .findViewById<TextView>(R.id.tv_plan_name).text.toString())
    }

    @Test
    fun job55_aCancelledCheckoutGoesBackAndBuysNothing() {
        launch()
        choose(payForIndia(), R.id.rbPaypal)
        val page = checkoutPage()
        page.showSuccessfulMessage("cancelled")
        assertTrue(toasted(R.string.payment_cancelled))
        await<ChoosePaymentMethodFragment>()
        // A cancelled page leaves the server checkout pending and buys nothing.
        assertEquals("pending", server.billing().lastCheckout(msisdn).status())
        assertEquals(emptyList<String>(), activeNames())
    }

    /** A coupon link as a user taps it: it opens MainActivity, whose link routing redeems the code. */
    private fun couponLink(code: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://dratavan.app.link/coupon/$code"))

    @Test
    fun job69_aCouponLinkOpensItsBundleAndThePlanIsBoughtAtTheDiscount() {
        // The first argument is the starting credit, 20.00.
        launch("20.00", couponLink("PLANTWENTY"))
        val slabs = await<BundleSlaveFM>()
        until("tiers") { text(R.id.tv_mints_price, slabs) == "5" }
        click(view(R.id.btn_subscribe, slabs))
        val pay = await<ChoosePaymentMethodFragment>()
        // The 5 tier is charged 4.0 with the coupon.
        assertTrue(text(R.id.tvPackagePrice, pay).endsWith("4.0"))
        click(view(R.id.ll_pay_with_wallet, pay))
        confirm()
        until("paid") { dialogText(R.id.heading) == str(R.string.successful) }
        // The 20.00 starting credit less the 4.00 charge leaves 16.00.
        assertEquals("16.00", server.balance(msisdn))
        assertEquals(listOf("UK Saver"), activeNames())
    }

    @Test
    fun job69_anExpiredCouponIsRefused() {
        launch("20.00", couponLink("OLDFIFTY"))
        until("refused") { toasted(R.string.coupon_expires) }
        // A refused link leaves the user on the profile screen.
        assertTrue(screen() is ProfileFragmentNew)
    }

    @Test
    fun job70_aCouponCodeAddsItsCreditAndAnInvalidOneIsRefused() {
        launch(credit = "1.00")
        // Opens the coupon screen through the profile's generated navigation action.
        main.navController.navigate(ProfileFragmentNewDirections.actionProfileFragmentToCouponCodeFragment())
        val coupon = await<CouponCodeFragment>()
        view<EditText>(R.id.et_coupon_code, coupon).setText("NOPE")
        click(view(R.id.btn_verify, coupon))
        until("refused") { dialogText(R.id.text_details) == str(R.string.failed_coupon_message) }
        confirm()
        // After a refusal the user stays on the coupon screen and can try again.
        assertTrue(screen() is CouponCodeFragment)

        view<EditText>(R.id.et_coupon_code, coupon).setText("FREE5")
        click(view(R.id.btn_verify, coupon))
        until("redeemed") { dialogText(R.id.text_details) == str(R.string.successfully_used) }
        // The balance goes from the 1.00 starting credit to 6.00.
        assertEquals("6.00", server.balance(msisdn))
        confirm()
        assertTrue(screen() is ProfileFragmentNew)
    }
}
