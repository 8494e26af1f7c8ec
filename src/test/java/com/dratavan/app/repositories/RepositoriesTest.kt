/*
 * Runs the app's repositories and the plan view model under Robolectric against TestBackend's
 * server, signing in before each test and keeping the stored auth token. Each test starts a
 * request, waits with TestBackend.until for live data or the app-wide response code to change,
 * then checks the server's answer. The answers checked are rates written back onto the contacts, a
 * 401 for a token that a later sign-in replaced, and the slab plan kept apart from the rest.
 */
package com.dratavan.app.repositories

import com.dratavan.app.TestBackend
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.viewmodels.PlanViewModel
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The repositories against the replacement server, as the screens use them. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var token: String

    @Before
    fun signIn() {
        // Reads the server first so that it is started before the sign-in below needs it.
        TestBackend.server
        // A random six-digit suffix, from 100000 to 999998, most likely gives each test a user of
        // its own.
        TestBackend.signIn(app, "+447700" + Random.nextInt(100000, 999999))
        // The token that signIn stored, or an empty string if none was stored.
        token = MySharedPreferences.getStringValue(app, "AuthToken", "")
    }

    /**
     * A contact with only its number set; the repository writes each rate back onto this object,
     * and the checks below read it there.
     */
    private fun contact(number: String) = DialogContacts().apply { contactNumber = number }

    @Test
    fun eachNumberGetsItsOwnRate() {
        val contacts = listOf(contact("+923001234567"), contact("+441632960000"))
        val rates = RecentCallRepository(app).getDestinationRateList(token, contacts, app)
        TestBackend.until { rates.value != null }
        // The rates follow the order of the contacts: the Pakistani mobile gets 0.045 and the UK
        // number 0.010.
        assertEquals(listOf("0.045", "0.010"), contacts.map { it.rate })
        assertEquals("Pakistan - Mobile", rates.value!![0].detination)
    }

    @Test
    fun aTokenReplacedByAnotherSignInReaches401InApp() {
        // Signing in again with the same MSISDN makes the token kept in signIn an old one, and the
        // request below still sends it.
        TestBackend.signIn(app, MySharedPreferences.getStringValue(app, "MSISDN", ""))
        RecentCallRepository(app).getDestinationRateList(token, listOf(contact("+923001234567")), app)
        TestBackend.until { app.responseCodeMutableLiveData.value == 401 }
    }

    @Test
    fun theSlabPlanIsShownApartFromTheOtherPlans() {
        // Plans are loaded for country code "GB".
        val plans = PlanViewModel().apply { init(app, "GB") }
        TestBackend.until { plans.nonSlabBundleList?.value != null }
        assertEquals("UK Saver", plans.slabBundleList!!.value!!.slabData!!.name)
        assertEquals(listOf("UK Unlimited", "UK Weekly 60"), plans.nonSlabBundleList!!.value!!.map { it.slabData!!.name })
        // The loading flag is back to false once the lists have arrived.
        assertEquals(false, plans.isLoading!!.value)
    }
}
