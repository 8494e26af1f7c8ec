package com.dratavan.app.offers

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.TestBackend
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.room_database.MyRoomDatabase
import com.dratavan.app.ui.fragment.SendTopUpContactFragment
import com.dratavan.app.ui.fragment.SendTopUpFragment
import com.dratavan.app.ui.fragment.SendTopUpPaymentFragment
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.google.gson.JsonObject
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.gson.JsonParser
import com.hbb20.CountryCodePicker
import com.squareup.picasso.Picasso
import java.time.Duration
import kotlin.random.Random
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A signed-in user on MainActivity against the replacement server (jobs 10, 56-68, 72). */
@RunWith(RobolectricTestRunner::class)
abstract class OffersTestBase {
    protected val server get() = TestBackend.server
    protected val app get() = RuntimeEnvironment.getApplication() as App
    protected lateinit var msisdn: String
    protected lateinit var activity: MainActivity

    @Before
    fun signIn() {
        server
        // A number the app's own checks take as valid (about half of 07700 ones are not).
        do msisdn = "+447700" + Random.nextInt(100000, 999999)
        while (!PhoneNumberUtil.getInstance().let { it.isValidNumber(it.parse(msisdn, null)) })
        TestBackend.signIn(app, msisdn)
        // Picasso's content provider sets its context on a device; Robolectric starts no providers.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        // The database is a process-wide singleton: drop the one an earlier test opened in its own files.
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    protected fun launch(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        com.dratavan.app.calling.CallKit.profile(activity)
        return activity
    }

    protected fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    protected fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what on ${screen().javaClass.simpleName}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    protected fun <T : View> view(id: Int): T = screen().requireView().findViewById<T>(id)!!
    protected fun <T : View> dialogView(id: Int): T = (ShadowDialog.getLatestDialog() as Dialog).findViewById<T>(id)!!
    protected fun dialogText(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_details)?.text?.toString()
    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()
    protected fun toasted(id: Int): Boolean = ShadowToast.showedToast(str(id))
    /** Whether a dialog with the message of [id] has been shown (an earlier one may lie under a later one). */
    protected fun dialogShown(id: Int): Boolean =
        ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.text_details)?.text?.toString() == str(id) }
    protected fun str(id: Int): String = app.getString(id)
    protected fun pref(key: String): String? = MySharedPreferences.getStringValue(app, key, "")

    /** Lays the list out (tests have no real screen) once it has the row, and returns the row's view. */
    protected fun RecyclerView.row(position: Int): View {
        waitUntil("row $position") { (adapter?.itemCount ?: 0) > position }
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What the checkout page sends through the app's bridge. */
    protected fun bridge(message: String) {
        val page = shadowOf(view<WebView>(R.id.web_view))
        waitUntil("checkout page") { page.getJavascriptInterface("PaymentSuccessful") != null }
        val bridge = page.getJavascriptInterface("PaymentSuccessful")
        bridge.javaClass.getMethod("showSuccessfulMessage", String::class.java).invoke(bridge, message)
    }

    /** A POST to the server's API with the session the app holds. */
    protected fun api(path: String, vararg form: Pair<String, String>): JsonObject =
        call(Request.Builder().post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()), path)

    protected fun get(path: String): JsonObject = call(Request.Builder(), path)

    private fun call(request: Request.Builder, path: String): JsonObject {
        request.url(server.baseUrl() + path).header("Authorization", "Bearer " + pref("AuthToken"))
        OkHttpClient().newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The server's notifications of this user, newest first: id to status. */
    protected fun notes(): List<Pair<Int, String>> =
        get("v6/notifications").getAsJsonArray("data").map { it.asJsonObject.get("id").asInt to it.asJsonObject.get("status").asString }

    /** From Profile, menu "Send top-up", the dial pad, [iso] and [number]: the top-up screen for them. */
    protected fun dial(iso: String, number: String) {
        if (screen() !is SendTopUpContactFragment) view<RecyclerView>(R.id.rv_menu).row(2).performClick()
        waitUntil("receiver screen") { screen() is SendTopUpContactFragment }
        view<View>(R.id.layout_open_dial_pad).performClick()
        dialogView<CountryCodePicker>(R.id.country_picker).setCountryForNameCode(iso)
        dialogView<EditText>(R.id.text_field).setText(number)
        dialogView<View>(R.id.btn_next).performClick()
        waitUntil("top-up screen") { screen() is SendTopUpFragment }
    }

    /** Launches, picks the first credit product (Jazz 500 PKR, 3) for a Jazz number, opens the payment screen. */
    protected fun toPayment() {
        launch()
        dial("PK", "3001234567")
        view<RecyclerView>(R.id.rvCreditDetail).row(0).performClick()
        view<View>(R.id.btn_next).performClick()
        waitUntil("payment screen") { screen() is SendTopUpPaymentFragment }
    }
}
