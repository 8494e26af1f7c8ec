package com.dratavan.app.plans

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.SignedInTest
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.calling.CallKit
import com.dratavan.app.ui.fragment.NewMyPlans
import com.dratavan.app.usage.InAppVariables
import com.google.gson.JsonObject
import org.junit.After

/**
 * A signed-in user on MainActivity (SIP registered, so the wallet balance is known) against the
 * replacement server, with a Pakistani contact on the device.
 */
abstract class PlansTestBase : SignedInTest() {

    /** Signs in only on launch, through CallKit. */
    override fun signIn() {
        CallKit.reset(listOf(CallKit.contact(1, "Ali", "+923001234567")))
        InAppVariables.resubscribeClicked.value = Pair(false, "")
        msisdn = number()
    }

    @After
    fun stop() = CallKit.stop()

    override fun launch(intent: Intent) = launch("20.00")

    /** Launches with [credit] on the wallet (and [intent]), once the balance and the plan counters have arrived. */
    protected fun launch(credit: String, intent: Intent? = null): MainActivity {
        main = CallKit.launch(msisdn, credit, intent = intent).get()
        until("balance and counters") { app.getUserLiveBalance.value != null && app.bundleCounterMutableLiveData.value != null }
        return main
    }

    protected inline fun <reified T : Fragment> await(): T {
        until(T::class.java.simpleName) { (screen() as? T)?.view != null }
        return screen() as T
    }

    protected fun text(id: Int, of: Fragment = screen()) = view<TextView>(id, of).text.toString()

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

    protected fun confirm() = click(dialog().findViewById(R.id.btn_confirm))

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

    /** Buys a plan from the wallet through the server, as another device of the user would. */
    protected fun buy(iProduct: String, slab: String = "0", auto: Boolean = true) = api("v6/assign/with/slab/bundles",
        "i_product" to iProduct, "auto" to "$auto", "has_slab" to "${slab != "0"}", "slab_amount" to slab)

    /** The user's active plans on the server. */
    protected fun activePlans(): List<JsonObject> =
        get("v6/bundles/details").getAsJsonArray("bundeldetails").map { it.asJsonObject }

    protected fun activeNames() = activePlans().map { it.getAsJsonObject("counter_list").get("vdp_name").asString }
}
