/*
 * Turns status strings from a payment page's JavaScript into app state, analytics events, toasts
 * and navigation. showSuccessfulMessage matches the string and posts each reaction to the main
 * thread. Success paths set the App payment LiveData and report the balance through
 * sendBalanceEvent. They then either finish a host that is not MainActivity or choose a
 * destination from the constructor flags. Error strings open a bottom contact dialog whose options
 * start an email composer, the dialer or a web link.
 */
package com.dratavan.app.interfaces

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.navigation.NavController
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.databinding.DialogNsContactUsBinding
import com.dratavan.app.usage.App
import com.dratavan.app.usage.DeviceInfo
import com.dratavan.app.usage.MySharedPreferences
import java.text.DecimalFormat

// JavaScript bridge that receives payment status messages from the payment web page
class WebAppInterface(
        private val activity: Activity,
        private val navController: NavController,
        private val paymentIntent: String,
        private val isComeFromPaymentConfiramtion: Boolean,
        private var isFromWelcomeOffer: Boolean,
        private var isFromTopUp: Boolean,
        private var isFromCallingPlan: Boolean,
        private var isComingFromReward: Boolean
) {

    /**
     * Bridge calls arrive off the main thread, so UI and LiveData work goes through runOnUiThread.
     * Matching ignores case. "success" and the status words must match whole, any message
     * containing "paymentintent" takes the second branch, and unknown strings do nothing.
     */
    @JavascriptInterface
    fun showSuccessfulMessage(message: String) {
        if (message.equals("success", ignoreCase = true)) {
            activity.runOnUiThread {
                (activity.applicationContext as App).paymentProcessText.setValue("Payment")
                (activity.applicationContext as App).isPaymentInProcess.setValue(true)
                Toast.makeText(activity.application as App?, R.string.payment_successful_new, Toast.LENGTH_LONG).show()
                sendBalanceEvent()
                (activity.application as App).appEventTracking.paymentSuccessfulEvent()
                // Outside MainActivity (PlanPaymentActivity, the in-call add credit) the paid checkout closes.
                if (activity !is MainActivity) return@runOnUiThread activity.finish()
                // The flags are tried as welcome offer, top up, reward, calling plan; the first
                // true one wins, and if none is true nothing navigates.
                if (isComeFromPaymentConfiramtion) {
                    if (isFromWelcomeOffer) {
                        navigationBackIfFromWelcomeOffer()
                    } else if (isFromTopUp) {
                        navController.navigate(R.id.actionToProfileNewFragment)
                    } else if (isComingFromReward) {
                        (activity as? MainActivity)?.navController?.navigate(R.id.actionToProfileNewFragment)
                    } else if (isFromCallingPlan) {
                        navController.navigate(R.id.actionToMyPlansFromWebView)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("paymentIntent", paymentIntent)
                    bundle.putBoolean("isComeFromWebView", true)

                    (activity as? MainActivity)?.navController?.previousBackStackEntry?.apply {
                        savedStateHandle["key"] = paymentIntent
                    }
                    (activity as? MainActivity)?.navController?.popBackStack()
                }
            }
        } else if (message.contains("paymentintent", ignoreCase = true)) {
            activity.runOnUiThread {
                (activity.applicationContext as App).paymentProcessText.setValue("Payment")
                (activity.applicationContext as App).isPaymentInProcess.setValue(true)
                Toast.makeText(activity.application as App?, R.string.payment_successful_new, Toast.LENGTH_LONG).show()
                sendBalanceEvent()
                (activity.application as App).appEventTracking.paymentSuccessfulEvent()
                // Outside MainActivity (PlanPaymentActivity, the in-call add credit) the paid checkout closes.
                if (activity !is MainActivity) return@runOnUiThread activity.finish()
                // Only the welcome offer flag acts here. Top up, calling plan and reward are
                // checked only without payment confirmation, and in a different order than in the
                // "success" branch.
                if (isComeFromPaymentConfiramtion) {
                    if (isFromWelcomeOffer) {
                        navigationBackIfFromWelcomeOffer()
                    }
                } else {
                    if (isFromTopUp) {
                        (activity as? MainActivity)?.navController?.navigate(R.id.actionToProfileNewFragment)
                    } else if (isFromCallingPlan) {
                        navController.navigate(R.id.actionToMyPlansFromWebView)
                    } else if (isComingFromReward) {
                        (activity as? MainActivity)?.navController?.navigate(R.id.actionToProfileNewFragment)
                    } else {
                        // The payment intent follows the ": " separator in the message
                        val parts = message.split(": ").toTypedArray()
                        // For "paymentIntent: pi_1" the split gives ["paymentIntent", "pi_1"] and
                        // "pi_1" is stored. Text after a further ": " is dropped, and a message
                        // without the separator leaves the back stack untouched.
                        if (parts.size >= 2) {
                            val text = parts[1]

                            (activity as? MainActivity)?.navController?.previousBackStackEntry?.apply {
                                savedStateHandle["key"] = text
                            }
                            (activity as? MainActivity)?.navController?.popBackStack()
                        }
                    }
                }
            }
        } else if (message.equals("unsuccessful", ignoreCase = true)) {
            // A failed payment is only reported to analytics; no toast or navigation follows, so
            // the payment page stays shown.
            activity.runOnUiThread {
                (activity.application as App).appEventTracking.paymentUnsuccessfulEvent()
            }
        } else if (message.equals("cancelled", ignoreCase = true)) {
            activity.runOnUiThread {
                Toast.makeText(activity.application as App?, R.string.payment_cancelled, Toast.LENGTH_LONG).show()
                // Uses the constructor's navController, so the pop does not depend on the host
                // being MainActivity.
                navController.popBackStack()
            }
        } else if (message.equals("paypal_selected", ignoreCase = true)) {
            activity.runOnUiThread { (activity.application as App).appEventTracking.paymentMethodPaypalSelectedEvent() }
        } else if (message.equals("card_selected", ignoreCase = true)) {
            activity.runOnUiThread { (activity.application as App).appEventTracking.paymentMethodStripeSelectedEvent() }
        }else if (message.equals("blocked_account", ignoreCase = true)) {
            // The four account and amount errors share one reaction; showContactUsDialog posts
            // itself to the main thread.
            showContactUsDialog()
        }else if (message.equals("low_payment", ignoreCase = true)) {
            showContactUsDialog()
        }else if (message.equals("counpon_out_of_range", ignoreCase = true)) {
            showContactUsDialog()
        }else if (message.equals("limit_exceeded", ignoreCase = true)) {
            showContactUsDialog()
        }
    }

    /**
     * Marks the welcome offer as used in preferences, with ActivityStatus set to 4 and
     * showWelcomeOffer false, before opening the contact screen. The navigation happens only when
     * the host is MainActivity.
     */
    private fun navigationBackIfFromWelcomeOffer() {
        MySharedPreferences.setIntegerValue(activity, "ActivityStatus", 4)
        MySharedPreferences.setBooleanValue(activity, "showWelcomeOffer", false)

        (activity as? MainActivity)?.navController?.navigate(R.id.contactFragment)
    }

    /**
     * Anchors the dialog window to the bottom of the screen. Each option dismisses the dialog
     * before starting its external activity, so the dialog does not stay over the screen the user
     * returns to.
     */
    private fun showContactUsDialog() = activity.runOnUiThread {
        val dialogShowMore = Dialog(activity, R.style.DialogFullWidth)
        val binding = DialogNsContactUsBinding.inflate(LayoutInflater.from(activity))
        dialogShowMore.setContentView(binding.root)
        val window = dialogShowMore.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp

        binding.llWhatsapp.setOnClickListener {
            dialogShowMore.dismiss()
            contactUsThroughWhatsapp()
        }
        binding.llCall.setOnClickListener {
            dialogShowMore.dismiss()
            gotoDialPad()
        }
        binding.llEmail.setOnClickListener {
            dialogShowMore.dismiss()
            composeEmail("")
        }

        dialogShowMore.show()
    }

    fun composeEmail(text: String) {

        // ACTION_SENDTO with a mailto URI narrows the chooser to email apps. The body is the given
        // text followed by device details; the dialog passes an empty text, so the body holds only
        // those details.
        val i = Intent(Intent.ACTION_SENDTO)
        i.data = Uri.parse("mailto:?subject=App Support Android &body=${text}${deviceCompleteInfo()}&to=support@mail.example")
        activity.startActivity(
                Intent.createChooser(
                        i,
                        "Contact Us"
                )
        )
    }

    private fun deviceCompleteInfo(): String {
        // The MSISDN is empty when it was never saved; DeviceInfo still builds the summary from
        // it.
        val mSISDN: String = MySharedPreferences.getStringValue(activity, "MSISDN", "")
        return DeviceInfo().getDeviceDetails(mSISDN)
    }

    private fun gotoDialPad() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:+15550100000")
        activity.startActivity(intent)
    }
    private fun contactUsThroughWhatsapp() {
        // Any exception from startActivity, such as no app handling the link, is swallowed, and
        // the tap then does nothing.
        try {
            val contact = "15550100001"
            val uri = Uri.parse("https://api.whatsapp.com/send?phone=$contact" + "&text=" + "")
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: java.lang.Exception) {
        }
    }

    fun sendBalanceEvent() {
        try {
            activity.runOnUiThread {
                // The balance is a string in LiveData, and null becomes "0". The "##.##" pattern
                // keeps at most two decimals and drops trailing zeros, so "3.14159" is sent as
                // "3.14" and "7.50" as "7.5".
                var balance = (activity.application as App).userBalanceMutableLiveData.value
                val dBalance = java.lang.Double.valueOf(balance ?: "0")
                balance = DecimalFormat("##.##").format(dBalance)
                (activity.application as App).appEventTracking.setBalanceProperty(balance)
            }
        } catch (ex: Exception) {
        }
    }

}
