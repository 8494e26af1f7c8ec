/*
 * Robolectric tests of what the app offers beside a live SIP call: Bluetooth headset routing, the
 * add-credit and send-top-up shortcuts on the calling screen, and CallActivity opened on its own.
 * Each test runs through CallKit against a test server. Most tests start from connectedCall, so
 * every later step acts on a call already shown as connected. CallKit.reset before each test and
 * CallKit.stop after it bracket every test. The payment test then follows the chosen plan from
 * MainActivity into PlanPaymentActivity and out through a PayPal checkout that the test marks paid
 * on the server.
 */
package com.dratavan.app.calling

import android.Manifest
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.TestBackend.until
import com.dratavan.app.activity.CallActivity
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.fragments.PaypalPaymentFragment
import com.dratavan.app.interfaces.WebAppInterface
import com.dratavan.app.activity.PlanPaymentActivity
import com.dratavan.app.calling.CallKit.app
import com.dratavan.app.calling.CallKit.calling
import com.dratavan.app.calling.CallKit.click
import com.dratavan.app.calling.CallKit.sipCall
import com.dratavan.app.calling.CallKit.text
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.portsip.util.CallManager
import com.dratavan.app.ui.fragment.SendTopUpPaymentFragment
import com.portsip.PortSipEnumDefine.AudioDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Bluetooth routing, top-up and add-credit during a call, and the stand-alone call screen. */
@RunWith(RobolectricTestRunner::class)
class InCallExtrasTest {
    @Before fun setUp() = CallKit.reset()
    @After fun tearDown() = CallKit.stop()

    /**
     * Launches MainActivity signed in as msisdn, types number into the dial pad's text field and
     * presses call. It then waits through awaitStatus for the connected string, so callers get an
     * activity whose call is already up.
     */
    private fun connectedCall(msisdn: String, number: String): MainActivity {
        val main = CallKit.launch(msisdn).get()
        val pad = CallKit.tab(main, R.id.dialPadFragment).requireView()
        pad.find<EditText>(R.id.text_field).setText(number)
        click(pad.find(R.id.fab_call))
        CallKit.awaitStatus(main, R.string.connected)
        return main
    }

    @Test
    fun connectedHeadsetTakesTheAudioAndTheButtonTogglesIt() {
        val main = connectedCall("+447700900801", "+447911123481")
        // A headset connection is announced by broadcast with EXTRA_STATE set to STATE_CONNECTED.
        // The option button and the audio route are read only after CallKit.idle.
        app.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED))
        CallKit.idle()
        val option = calling(main).binding.imgCommunicationOption
        assertEquals(View.VISIBLE, option.visibility)
        // The route moves to Bluetooth with no tap. One tap of the option button then moves it to
        // the earpiece, which is the toggle the test name refers to.
        until { CallManager.Instance()!!.currentAudioDevice == AudioDevice.BLUETOOTH }
        click(option)
        until { CallManager.Instance()!!.currentAudioDevice == AudioDevice.EARPIECE }
    }

    @Test
    fun deniedBluetoothPermissionIsExplained() {
        // With BLUETOOTH_CONNECT denied up front, opening the contacts tab makes MainActivity
        // request a permission. The test answers that request itself with PERMISSION_DENIED,
        // reusing its request code and names, and expects the explanatory toast.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val main = CallKit.launch("+447700900802").get()
        CallKit.tab(main, R.id.contactFragment)
        val asked = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        CallKit.idle()
        assertEquals(text(R.string.for_smooth_call_experience_bluetooth_permission_is_required), CallKit.toast())
    }

    @Test
    fun addCreditDuringACallOpensPaymentForTheChosenAmount() {
        val main = connectedCall("+447700900803", "+447911123483")
        val screen = calling(main).binding
        assertEquals(View.VISIBLE, screen.llSendTopAddCredit.visibility)
        // The plan the dialog produces is later matched against priceList[0], so the list must
        // have loaded before the dialog opens.
        until { main.priceList.isNotEmpty() }

        click(screen.llAddCredit)
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming with no amount picked only toasts the select-amount message, and the same
        // dialog is used for the next steps.
        click(dialog.find(R.id.btn_confirm))
        assertEquals(text(R.string.please_select_amount_message), CallKit.toast())
        val amounts = dialog.find<RecyclerView>(R.id.rv_select_amounts_dialog)
        // RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        amounts.measure(0, 0); amounts.layout(0, 0, 1080, 2000)
        click(amounts.findViewHolderForAdapterPosition(0)!!.itemView)
        click(dialog.find(R.id.btn_confirm))

        val payment = shadowOf(main).nextStartedActivity
        assertEquals(PlanPaymentActivity::class.java.name, payment.component!!.className)
        // The chosen plan travels as the Serializable extra "obj". Its iProduct must equal the
        // identifier of the first price, which is the row tapped above.
        val plan = payment.getSerializableExtra("obj") as Data
        assertEquals(main.priceList[0].identifier, plan.iProduct)

        // PlanPaymentActivity is built from the very intent MainActivity started, so it receives
        // the same "obj" extra.
        val pay = Robolectric.buildActivity(PlanPaymentActivity::class.java, payment).setup().get()
        CallKit.idle()
        // The payment form is the first child of the nav host fragment, and its price text must
        // equal the tapped plan's price.
        val fragment = pay.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
        assertTrue(fragment is SendTopUpPaymentFragment)
        assertEquals(main.priceList[0].price, fragment.requireView().find<TextView>(R.id.tvPackagePrice).text.toString())

        // Paid by PayPal: once the checkout is paid, the payment screen closes, back to the call.
        click(fragment.requireView().find(R.id.rbPaypal))
        // With rbPaypal chosen, continue puts PaypalPaymentFragment in the same nav host, so the
        // host's primary fragment is polled until it is that type.
        click(fragment.requireView().find(R.id.llContinueWithCard))
        val host = pay.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        until { host.primaryNavigationFragment is PaypalPaymentFragment }
        val page = shadowOf(host.primaryNavigationFragment!!.requireView().find<WebView>(R.id.web_view))
        // The checkout is marked paid on the server first. Only then is the PaymentSuccessful
        // JavaScript bridge called with a "paymentintent: " string carrying the checkout id.
        until { page.getJavascriptInterface("PaymentSuccessful") != null }
        val checkout = CallKit.server.billing().lastCheckout("+447700900803")
        CallKit.server.billing().markPaid(checkout.id())
        (page.getJavascriptInterface("PaymentSuccessful") as WebAppInterface).showSuccessfulMessage("paymentintent: " + checkout.id())
        CallKit.idle()
        // A finishing PlanPaymentActivity is what leaves the call screen on top again.
        assertTrue(pay.isFinishing)
    }

    @Test
    fun sendTopUpDuringACallOpensTopUpForTheCalledNumber() {
        val main = connectedCall("+447700900804", "+447911123484")
        // The dialled number reaches sendTopUpFragment unchanged, plus sign included, as the
        // mobile_number argument, and the calling nav host is hidden while it shows.
        click(calling(main).binding.llSendTopUp)
        assertEquals(R.id.sendTopUpFragment, main.navController.currentDestination!!.id)
        assertEquals("+447911123484", CallKit.shown(main).arguments!!.getString("mobile_number"))
        assertEquals(View.GONE, main.binding.navHostCallingFragment.visibility)
    }

    @Test
    fun standAloneCallScreenCallsAndHangsUp() {
        CallKit.launch("+447700900805")
        // CallActivity reads callerId, name and number extras. A non-numeric callerId makes it
        // close, as the last test shows.
        val intent = Intent(app, CallActivity::class.java)
            .putExtra("callerId", "7").putExtra("name", "Dee").putExtra("number", "+447911123485")
        val call = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        until { call.find<TextView>(R.id.tv_call_status).text == text(R.string.connected) }
        // The SIP server records the dialled number without its leading plus.
        assertEquals("447911123485", sipCall("+447700900805")?.number)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's 1.2 s debounce from clock start
        click(call.find(R.id.fab_disconnect_call))
        until { sipCall("+447700900805")?.state == "ended" }
    }

    @Test
    fun standAloneCallScreenWithoutANumericCallerIdCloses() {
        // With callerId "x", setup alone is enough for CallActivity to toast error_occurred and be
        // finishing.
        val intent = Intent(app, CallActivity::class.java).putExtra("callerId", "x").putExtra("number", "+447911123486")
        val call = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        assertTrue(ShadowToast.showedToast(text(R.string.error_occurred)))
        assertTrue(call.isFinishing)
    }
}
