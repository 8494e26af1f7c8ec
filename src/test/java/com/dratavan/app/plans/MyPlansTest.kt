/*
 * Checks My Plans tabs, the plan search, plans by country and rates against the test server's plan
 * data. Tests call buy() before opening My Plans, so the Active tab loads the plan on its first
 * fetch. page() takes a tab by index (0 for active, 1 for expired), and await returns the fragment
 * type it is asked for. Routing is checked by country: India opens the unlimited detail screen,
 * Pakistan the slab screen, and France shows a no-plan toast.
 */
package com.dratavan.app.plans

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.TestBackend
import com.dratavan.app.calling.CallKit
import com.dratavan.app.fragments.ChoosePaymentMethodFragment
import com.dratavan.app.ui.fragment.BundleSlaveFM
import com.dratavan.app.ui.fragment.DailyPlansDetailFM
import com.dratavan.app.ui.fragment.FragmentNewActivePlans
import com.dratavan.app.ui.fragment.FragmentNewExpiredPlans
import com.dratavan.app.ui.fragment.NewMyPlans
import com.dratavan.app.ui.fragment.NewRateFM
import com.dratavan.app.ui.fragment.PlansByCountryFM
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** My Plans, the plan search, plans by country and rates (jobs 45-50). */
class MyPlansTest : PlansTestBase() {

    private fun search(plans: NewMyPlans, country: String) {
        // Taps the search card of the given My Plans screen, then picks the country by name.
        click(view(R.id.search_card_view, plans))
        pickCountry(country)
    }

    private fun profileMenu(title: Int) {
        // A row's index is the title's position in this list: check_rates is row 0 and
        // calling_plans row 1; only these two titles map to a row.
        val titles = listOf(R.string.check_rates, R.string.calling_plans)
        click(view<RecyclerView>(R.id.rv_menu).row(titles.indexOf(title)))
    }

    @Test
    fun job45_searchRoutesToTheUnlimitedOrTheSlabScreenByTheCountersAndRefusesACountryWithoutPlans() {
        launch()
        search(myPlans(), "India")
        // India's plans open DailyPlansDetailFM, whose title shows the country.
        assertEquals("India", text(R.id.title, await<DailyPlansDetailFM>()))
        back()
        // await() takes NewMyPlans from search's parameter type, so back() must have returned to
        // My Plans.
        search(await(), "Pakistan")
        assertEquals("Pakistan", text(R.id.country_name_tv, await<BundleSlaveFM>()))
        back()
        search(await(), "France")
        assertTrue(toasted(R.string.no_plan_available))
    }

    @Test
    fun job46_activePlansShowTheServersCountersAndATapOpensTheCountrysPlans() {
        launch()
        buy("2002", slab = "3")
        // The plan is bought before My Plans opens, so the Active tab lists it.
        val active = page<FragmentNewActivePlans>(myPlans(), 0)
        val row = view<RecyclerView>(R.id.rv_activated_package, active).row(0)
        assertEquals("Pakistan Saver", row.findViewById<TextView>(R.id.tv_plan_name).text.toString())
        // Minutes left come from the server's counters for the bought slab.
        assertEquals("60", row.findViewById<TextView>(R.id.tv_minutes_left).text.toString())
        click(row)
        assertEquals("Pakistan", text(R.id.country_name_tv, await<BundleSlaveFM>()))
    }

    @Test
    fun job46_job48_withoutPlansBothTabsSayNone() {
        launch()
        val plans = myPlans()
        val active = page<FragmentNewActivePlans>(plans, 0)
        // Each tab is polled until its own empty-state view appears, because both load from the
        // server.
        until("no active plans") { view<View>(R.id.no_active_plan_label, active).visibility == View.VISIBLE }
        val expired = page<FragmentNewExpiredPlans>(plans, 1)
        until("no expired plans") { view<View>(R.id.tv_error_message, expired).visibility == View.VISIBLE }
    }

    @Test
    fun job47_theAutoRenewSwitchTurnsRenewalOffAndOnOnTheServer() {
        launch()
        buy("2002", slab = "3")
        val active = page<FragmentNewActivePlans>(myPlans(), 0)
        val switch = view<RecyclerView>(R.id.rv_activated_package, active).row(0).findViewById<SwitchCompat>(R.id.switch_auto_top_up)
        // buy() was called without auto = false, so the plan starts with renewal on.
        assertTrue(switch.isChecked)
        click(switch)
        // activePlans() reads the server again on each poll, so this waits for the server to store
        // autobundle 0.
        until("renewal off") { activePlans()[0].get("autobundle").asInt == 0 }
        click(switch)
        until("renewal on") { activePlans()[0].get("autobundle").asInt == 1 }
    }

    @Test
    fun job48_aUsedUpDailyPlanOffersResubscribeToPayment() {
        launch()
        buy("3001", auto = false)
        // A 30-minute call, 10:00 to 10:30, posted with the user's token, uses the daily plan
        // bought just before it.
        TestBackend.api("v6/save/cdr", mapOf("msisdn" to "923001234567", "start_time" to "2025-01-01 10:00:00",
            "end_time" to "2025-01-01 10:30:00"), server.authToken(msisdn))
        val active = page<FragmentNewActivePlans>(myPlans(), 0)
        val resubscribe = view<RecyclerView>(R.id.rv_activated_package, active).row(0).findViewById<View>(R.id.btn_resubscribe)
        assertEquals(View.VISIBLE, resubscribe.visibility)
        click(resubscribe)
        val pay = await<ChoosePaymentMethodFragment>()
        assertEquals("Pakistan Daily 30", text(R.id.tvPackageName, pay))
    }

    @Test
    fun job48_anExpiredPlanIsListedAndResubscribeOpensItsCountry() {
        launch()
        buy("3001", auto = false)
        // Moving the server clock 25 hours takes the daily plan past one day, so it moves to the
        // expired tab.
        server.advanceClock(Duration.ofHours(25))
        val expired = page<FragmentNewExpiredPlans>(myPlans(), 1)
        val row = view<RecyclerView>(R.id.rv_expired_plan, expired).row(0)
        assertEquals("Pakistan Daily 30", row.findViewById<TextView>(R.id.tv_plan_name).text.toString())
        click(row.findViewById(R.id.btn_resubscribe))
        assertEquals("Pakistan", text(R.id.country_name_tv, await<BundleSlaveFM>()))
    }

    @Test
    fun job49_callingPlansListsTheContactsCountriesAndOpensTheirPlans() {
        launch()
        profileMenu(R.string.calling_plans)
        val byCountry = await<PlansByCountryFM>()
        click(view<RecyclerView>(R.id.rv_plans_by_country, byCountry).row(0))
        assertEquals("Pakistan", text(R.id.country_name_tv, await<BundleSlaveFM>()))
    }

    @Test
    fun job49_withoutContactsNoCountryIsListed() {
        // Contacts are emptied before launch, so the calling-plans screen has no country to list.
        CallKit.FakeContacts.rows = emptyList()
        launch()
        profileMenu(R.string.calling_plans)
        val byCountry = await<PlansByCountryFM>()
        until("no contacts") { view<View>(R.id.tv_no_contacts_found, byCountry).visibility == View.VISIBLE }
    }

    @Test
    fun job50_ratesShowTheContactsCountryAndViewMorePlansOpensThem() {
        launch()
        profileMenu(R.string.check_rates)
        val rates = await<NewRateFM>()
        // A lambda, so each call finds row 0 again after the list rebinds with loaded rates.
        val row = { view<RecyclerView>(R.id.rv_rate, rates).row(0) }
        assertEquals("Pakistan", row().findViewById<TextView>(R.id.tv_country_name).text.toString())
        // The "/min" suffix appears only after the rates have loaded.
        until("rates") { row().findViewById<TextView>(R.id.tv_mobile_rate).text.endsWith("/min") }
        click(row().findViewById(R.id.layout_rate_view_more_plans))
        assertEquals("Pakistan", text(R.id.country_name_tv, await<BundleSlaveFM>()))
    }
}
