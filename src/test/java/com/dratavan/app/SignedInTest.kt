package com.dratavan.app

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.calling.CallKit
import com.dratavan.app.fragments.PaypalPaymentFragment
import com.dratavan.app.room_database.MyRoomDatabase
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.viewmodels.PriceViewModel
import com.dratavan.stub.server.Billing.CheckoutInfo
import com.squareup.picasso.Picasso
import kotlin.random.Random
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A signed-in user on MainActivity against the replacement server, and the helpers its screens' tests share. */
@RunWith(RobolectricTestRunner::class)
abstract class SignedInTest {
    protected val server get() = TestBackend.server
    protected val app get() = CallKit.app
    protected lateinit var msisdn: String
    protected lateinit var main: MainActivity

    @Before
    open fun signIn() {
        server
        msisdn = number()
        TestBackend.signIn(app, msisdn)
        // Picasso's content provider sets its context on a device; Robolectric starts no providers.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        // The database is a process-wide singleton: drop the one an earlier test opened in its own files.
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** A new user's number (the server keeps every test's user). */
    protected open fun number() = "+447700" + Random.nextInt(100000, 999999)

    /** Launches MainActivity with [intent] and opens its Profile tab. */
    protected open fun launch(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        CallKit.profile(main)
        return main
    }

    protected fun screen(): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    protected fun until(what: String, done: () -> Boolean) =
        TestBackend.until(what = { "$what on ${screen().javaClass.simpleName}" }, done = done)

    protected fun <T : View> view(id: Int, of: Fragment = screen()): T = of.requireView().findViewById<T>(id)!!
    protected fun dialog(): Dialog = ShadowDialog.getLatestDialog() as Dialog
    protected fun <T : View> dialogView(id: Int): T = dialog().findViewById<T>(id)!!
    protected fun dialogText(id: Int = R.id.text_details): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()
    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()
    /** Whether a toast with the text of [id] has been shown (other screens may show theirs after it). */
    protected fun toasted(id: Int): Boolean = ShadowToast.showedToast(str(id))
    protected fun str(id: Int): String = app.getString(id)
    protected fun pref(key: String): String? = MySharedPreferences.getStringValue(app, key, "")

    protected fun click(v: View) {
        v.performClick()
        CallKit.idle()
    }

    /** Lays the list out (tests have no real screen) once it has the row, and returns the row once it is bound. */
    protected fun RecyclerView.row(position: Int): View {
        until("row $position") {
            (adapter?.itemCount ?: 0) > position && run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
                layout(0, 0, 1080, measuredHeight)
                findViewHolderForAdapterPosition(position) != null
            }
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Waits for the prices that the screen asked for last (each screen's load replaces the shared list). */
    protected fun pricesLoaded() =
        until("prices") { ViewModelProvider(main)[PriceViewModel::class.java].priceList?.value?.isNotEmpty() == true }

    /** Chooses PayPal on the payment screen and continues: the checkout that the server opens for it. */
    protected fun paypalCheckout(): CheckoutInfo {
        view<View>(R.id.rbPaypal).performClick()
        view<View>(R.id.llContinueWithCard).performClick()
        until("paypal") { screen() is PaypalPaymentFragment }
        until("checkout") { server.billing().lastCheckout(msisdn) != null }
        return server.billing().lastCheckout(msisdn)
    }

    /** What the checkout page sends through the app's bridge, once the page has it. */
    protected fun bridge(message: String) {
        val page = shadowOf(view<WebView>(R.id.web_view))
        until("checkout page") { page.getJavascriptInterface("PaymentSuccessful") != null }
        val bridge = page.getJavascriptInterface("PaymentSuccessful")
        bridge.javaClass.getMethod("showSuccessfulMessage", String::class.java).invoke(bridge, message)
    }

    /** A call to the server's API with the session the app holds: a POST of [form]. */
    protected fun api(path: String, vararg form: Pair<String, String>) = TestBackend.api(path, form.toMap(), pref("AuthToken"))
    protected fun get(path: String) = TestBackend.api(path, null, pref("AuthToken"))
}
