/*
 * Robolectric tests of the send top-up flow on OffersTestBase. dial picks the receiver through the
 * dial pad dialog, and toPayment goes on to the payment screen with the first product. The tests
 * then pay by wallet or by card checkout, or are refused. Balances, checkouts and transactions are
 * set and read on the test server through credit, balance and billing, so each payment is judged
 * by its effect there as well as by the screen reached.
 */
package com.dratavan.app.offers

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.fragments.PaymentReceiptFragment
import com.dratavan.app.ui.fragment.SendTopUpContactFragment
import com.dratavan.app.ui.fragment.SendTopUpFragment
import com.dratavan.app.ui.fragment.SendTopUpPaymentConformation
import com.dratavan.app.ui.fragment.SendTopUpPaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Send top-up (jobs 56-59): receiver, products by number, wallet or card checkout, receipt. */
class SendTopUpTest : OffersTestBase() {

    @Test
    fun job56_57_59_walletTopUpToAJazzNumber_receiptSharesAndReturnsToTheReceivers() {
        // With 10 credited and the first product priced at 3.0, paying from the wallet leaves 10 -
        // 3 = 7.00 on the server.
        server.credit(msisdn, "10")
        launch()
        dial("PK", "3001234567")
        val credits = view<RecyclerView>(R.id.rvCreditDetail)
        credits.row(1)
        assertEquals("Jazz", view<TextView>(R.id.tv_operator_name).text.toString())
        // Next with no product selected only toasts please_select_top_ups and stays on the product
        // list.
        view<View>(R.id.btn_next).performClick()
        assertEquals(str(R.string.please_select_top_ups), toast())
        credits.row(0).performClick()
        view<View>(R.id.btn_next).performClick()
        until("payment screen") { screen() is SendTopUpPaymentFragment }
        assertTrue(view<TextView>(R.id.tvPackagePrice).text.endsWith("3.0"))

        view<View>(R.id.ll_pay_with_wallet).performClick()
        until("receipt") { screen() is PaymentReceiptFragment }
        assertEquals("7.00", server.balance(msisdn))
        assertEquals("+923001234567", view<TextView>(R.id.receiverNoID).text.toString())
        assertEquals("Jazz 500 PKR", view<TextView>(R.id.productInfoID).text.toString())
        // The logo comes from the API's own host.
        assertEquals(server.rootUrl() + "/static/operators/jazz.png", pref("operatorLogo"))

        // Share starts a chooser. Its inner intent streams a content URI under the app's
        // FileProvider authority.
        view<View>(R.id.shareReceiptID).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.dratavan.app.fileprovider", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)

        view<View>(R.id.takeScreenshotID).performClick()
        // The screenshot button asks for READ_MEDIA_IMAGES alone, and a denial is answered with
        // the enable_media_permission toast.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(str(R.string.enable_media_permission), toast())

        view<View>(R.id.okBtnID).performClick()
        until("back at the receivers") { screen() is SendTopUpContactFragment }
    }

    @Test
    fun job56_invalidAndOwnNumbersAreRefused() {
        launch()
        // "12" is refused with receiver_number_is_invalid. The user's own number is refused by the
        // server with you_can_not. Each confirm returns to the receivers screen.
        dial("PK", "12")
        assertEquals(str(R.string.receiver_number_is_invalid), dialogText())
        dialogView<View>(R.id.btn_confirm).performClick()
        until("back at the receivers") { screen() is SendTopUpContactFragment }

        dial("GB", msisdn.removePrefix("+44"))
        until("refused by the server") { dialogText() == str(R.string.you_can_not) }
        dialogView<View>(R.id.btn_confirm).performClick()
        until("back at the receivers") { screen() is SendTopUpContactFragment }
    }

    @Test
    fun job57_lowBalance_serverRefusesThenTheLocalCheckBlocksTheWallet() {
        // The server balance is 0.00 here, so the server refuses the wallet payment. Next, the
        // app's balance LiveData is set to 1.00, below the 3.0 price. The payment screen then
        // shows insufficient_balance, the wallet row is no longer clickable, and the server
        // balance stays 0.00.
        toPayment()
        view<View>(R.id.ll_pay_with_wallet).performClick()
        until("refused") { dialogText() == str(R.string.your_balance_is_low) }
        dialogView<View>(R.id.btn_confirm).performClick()
        until("back at the products") { screen() is SendTopUpFragment }

        app.userBalanceMutableLiveData.value = "1.00"
        view<RecyclerView>(R.id.rvCreditDetail).row(0).performClick()
        view<View>(R.id.btn_next).performClick()
        until("payment screen") { screen() is SendTopUpPaymentFragment }
        assertEquals(str(R.string.insufficient_balance), view<TextView>(R.id.balance_sufficiency).text.toString())
        view<View>(R.id.ll_pay_with_wallet).performClick()
        assertFalse(view<View>(R.id.ll_pay_with_wallet).isClickable)
        assertEquals("0.00", server.balance(msisdn))
    }

    @Test
    fun job58_cardTopUpIsSentOnlyOnceItsCheckoutIsPaid() {
        toPayment()
        view<View>(R.id.rbCard).performClick()
        view<View>(R.id.llContinueWithCard).performClick()
        until("card checkout") { screen() is SendTopUpPaymentConformation }
        until("checkout opened") { server.billing().lastCheckout(msisdn) != null }
        val first = server.billing().lastCheckout(msisdn)
        // The checkout is an itopup of flavour card for 3.00, the first product's price.
        assertEquals(listOf("itopup", "card", "3.00"), listOf(first.kind(), first.flavour(), first.amount()))
        // Cancelled on the page: back to the payment choice, nothing sent.
        server.billing().cancel(first.id())
        bridge("cancelled")
        until("back") { screen() is SendTopUpPaymentFragment }
        assertEquals(str(R.string.payment_cancelled), toast())

        view<View>(R.id.rbCard).performClick()
        view<View>(R.id.llContinueWithCard).performClick()
        // A new checkout id is required here. The top-up completes only after that checkout is
        // marked paid and the bridge reports its payment intent. The server's latest-transaction
        // query for that intent then contains Completed.
        until("second checkout") { server.billing().lastCheckout(msisdn).id() != first.id() }
        val paid = server.billing().lastCheckout(msisdn)
        server.billing().markPaid(paid.id())
        bridge("paymentintent: " + paid.id())
        until("receipt") { screen() is PaymentReceiptFragment }
        assertEquals("Jazz", view<TextView>(R.id.operatorNameID).text.toString())
        assertTrue(get("v6/get/latest/topup/transaction?payment_intent=" + paid.id()).toString().contains("Completed"))
    }
}
