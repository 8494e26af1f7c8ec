package com.dratavan.app.offers

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.SignedInTest
import com.dratavan.app.ui.fragment.SendTopUpContactFragment
import com.dratavan.app.ui.fragment.SendTopUpFragment
import com.dratavan.app.ui.fragment.SendTopUpPaymentFragment
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hbb20.CountryCodePicker
import org.robolectric.shadows.ShadowDialog

/** A signed-in user on MainActivity against the replacement server (jobs 10, 56-68, 72). */
abstract class OffersTestBase : SignedInTest() {

    /** A number the app's own checks take as valid (about half of 07700 ones are not). */
    override fun number(): String =
        generateSequence { super.number() }.first { PhoneNumberUtil.getInstance().let { u -> u.isValidNumber(u.parse(it, null)) } }

    /** Whether a dialog with the message of [id] has been shown (an earlier one may lie under a later one). */
    protected fun dialogShown(id: Int): Boolean =
        ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.text_details)?.text?.toString() == str(id) }

    /** The server's notifications of this user, newest first: id to status. */
    protected fun notes(): List<Pair<Int, String>> =
        get("v6/notifications").getAsJsonArray("data").map { it.asJsonObject.get("id").asInt to it.asJsonObject.get("status").asString }

    /** From Profile, menu "Send top-up", the dial pad, [iso] and [number]: the top-up screen for them. */
    protected fun dial(iso: String, number: String) {
        if (screen() !is SendTopUpContactFragment) view<RecyclerView>(R.id.rv_menu).row(2).performClick()
        until("receiver screen") { screen() is SendTopUpContactFragment }
        view<View>(R.id.layout_open_dial_pad).performClick()
        dialogView<CountryCodePicker>(R.id.country_picker).setCountryForNameCode(iso)
        dialogView<EditText>(R.id.text_field).setText(number)
        dialogView<View>(R.id.btn_next).performClick()
        until("top-up screen") { screen() is SendTopUpFragment }
    }

    /** Launches, picks the first credit product (Jazz 500 PKR, 3) for a Jazz number, opens the payment screen. */
    protected fun toPayment() {
        launch()
        dial("PK", "3001234567")
        view<RecyclerView>(R.id.rvCreditDetail).row(0).performClick()
        view<View>(R.id.btn_next).performClick()
        until("payment screen") { screen() is SendTopUpPaymentFragment }
    }
}
