package com.dratavan.app.plans

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.TestBackend
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.calling.CallKit
import com.dratavan.app.ui.fragment.NewMyPlans
import com.dratavan.app.usage.InAppVariables
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import kotlin.random.Random
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A signed-in user on MainActivity (SIP registered, so the wallet balance is known) against the
 * replacement server, with a Pakistani contact on the device.
 */
@RunWith(RobolectricTestRunner::class)
abstract class PlansTestBase {
    protected val server get() = TestBackend.server
    protected val app get() = CallKit.app
    protected lateinit var msisdn: String
    protected lateinit var main: MainActivity

    @Before
    fun reset() {
        CallKit.reset(listOf(CallKit.contact(1, "Ali", "+923001234567")))
        InAppVariables.resubscribeClicked.value = Pair(false, "")
        msisdn = "+447700" + Random.nextInt(100000, 999999)
    }

    @After
    fun stop() = CallKit.stop()

    /** Launches with [credit] on the wallet, once the balance and the plan counters have arrived. */
    protected fun launch(credit: String = "20.00"): MainActivity {
        main = CallKit.launch(msisdn, credit).get()
        until("balance and counters") { app.getUserLiveBalance.value != null && app.bundleCounterMutableLiveData.value != null }
        return main
    }

    protected fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    protected fun screen(): Fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    protected inline fun <reified T : Fragment> await(): T {
        until(T::class.java.simpleName) { (screen() as? T)?.view != null }
        return screen() as T
    }

    protected fun <T : View> view(id: Int, of: Fragment = screen()): T = of.requireView().findViewById(id)
    protected fun text(id: Int, of: Fragment = screen()) = view<TextView>(id, of).text.toString()
    protected fun str(id: Int): String = app.getString(id)
    protected fun toasted(id: Int) = ShadowToast.showedToast(str(id))

    protected fun click(v: View) {
        v.performClick()
        CallKit.idle()
    }

    protected fun go(destination: Int, args: Bundle? = null) {
        main.navController.navigate(destination, args)
        CallKit.idle()
    }

    protected fun myPlans(): NewMyPlans {
        main.binding.bottomNavView.selectedItemId = R.id.newMyPlans
        CallKit.idle()
        return await()
    }

    /** The My Plans tab page of type [T] (0 active, 1 expired), once its view exists. */
    protected inline fun <reified T : Fragment> page(plans: NewMyPlans, index: Int): T {
        view<androidx.viewpager2.widget.ViewPager2>(R.id.tab_view_pager, plans).currentItem = index
        until("tab $index") { plans.childFragmentManager.fragments.any { it is T && it.view != null } }
        return plans.childFragmentManager.fragments.first { it is T } as T
    }

    protected fun dialog(): Dialog = ShadowDialog.getLatestDialog() as Dialog
    protected fun dialogText(id: Int) = dialog().findViewById<TextView>(id)?.text?.toString()
    protected fun confirm() = click(dialog().findViewById(R.id.btn_confirm))

    /** Lays the list out (tests have no screen) and returns the row at [position] once it is bound. */
    protected fun RecyclerView.row(position: Int): View {
        until("row $position") {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
            findViewHolderForAdapterPosition(position) != null
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Picks [name] in the open country picker, as the user would: search, then tap the best match. */
    protected fun pickCountry(name: String) {
        val picker = dialog()
        picker.findViewById<EditText>(com.hbb20.R.id.editText_search).setText(name)
        CallKit.idle()
        val list = picker.findViewById<RecyclerView>(com.hbb20.R.id.recycler_countryDialog)
        click((0 until list.adapter!!.itemCount).map { list.row(it) }
            .map { it to it.findViewById<TextView>(com.hbb20.R.id.textView_countryName).text }
            .filter { it.second.contains(name) }.minBy { it.second.length }.first)
    }

    protected fun back() {
        main.navController.popBackStack()
        CallKit.idle()
    }

    private val http = OkHttpClient()

    protected fun get(path: String): JsonObject = http.newCall(Request.Builder().url(server.baseUrl() + path)
        .header("Authorization", "Bearer " + server.authToken(msisdn)).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Buys a plan from the wallet through the server, as another device of the user would. */
    protected fun buy(iProduct: String, slab: String = "0", auto: Boolean = true) = TestBackend.post(
        "v6/assign/with/slab/bundles", mapOf("i_product" to iProduct, "auto" to "$auto",
            "has_slab" to "${slab != "0"}", "slab_amount" to slab), server.authToken(msisdn))

    /** The user's active plans on the server. */
    protected fun activePlans(): List<JsonObject> =
        get("v6/bundles/details").getAsJsonArray("bundeldetails").map { it.asJsonObject }

    protected fun activeNames() = activePlans().map { it.getAsJsonObject("counter_list").get("vdp_name").asString }
}
