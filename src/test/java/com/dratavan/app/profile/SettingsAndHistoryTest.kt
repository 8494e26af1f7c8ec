/*
 * Covers Settings and Transaction History, both reached from the Profile menu: logout, account
 * deletion, a session replaced by a newer verification, the settings switches and rate link, and
 * the history tabs. assertLoggedOut holds the outcome several tests share: VerifyNumberActivity
 * started, ActivityStatus stored as 1, and the logged-out toast. The server's authping code shows
 * whether the session survived, 401 once it has ended and 2000 while it is kept.
 */
package com.dratavan.app.profile

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.TestBackend
import com.dratavan.app.activity.VerifyNumberActivity
import com.dratavan.app.fragments.FragmentTransactionHistoryLatest
import com.dratavan.app.fragments.SettingsFragment
import com.dratavan.app.usage.MySharedPreferences
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsAndHistoryTest : ProfileTestBase() {

    private fun openSettings() {
        launch()
        openMenu(R.string.settings)
        until("settings") { screen() is SettingsFragment }
    }

    /**
     * In these tests row 1 opens the store page, row 3 the delete dialog and row 4 the logout
     * dialog.
     */
    private fun settingsRow(position: Int) = view<RecyclerView>(R.id.rv_settings).clickAt(position)

    private fun assertLoggedOut() {
        until("logout") { VerifyNumberActivity::class.java.name in startedActivities() }
        assertEquals(1, MySharedPreferences.getIntegerValue(app, "ActivityStatus", 0))
        assertTrue(toasted(R.string.you_have_been_logged_out))
    }

    @Test
    fun job11_aNewerVerifyElsewhereLogsThisAppOut() {
        // Signing in again on the server issues a newer token; putting the old one back makes this
        // app's session the stale one, which must log out on launch.
        val oldToken = pref("AuthToken")!!
        TestBackend.signIn(app, msisdn)
        MySharedPreferences.setStringValue(app, "AuthToken", oldToken)
        launch()
        assertLoggedOut()
    }

    @Test
    fun job12_logoutEndsTheSessionOnTheServer() {
        openSettings()
        settingsRow(4)
        dialogView<View>(R.id.btn_logout).performClick()
        assertLoggedOut()
        assertEquals(401, api("v6/authping").get("code").asInt)
    }

    @Test
    fun job13_deleteAccount() {
        openSettings()
        settingsRow(3)
        dialogView<View>(R.id.btn_confirm).performClick()
        assertLoggedOut()
        assertEquals(401, api("v6/authping").get("code").asInt)
    }

    @Test
    fun job13_anAccountWithBalanceIsKept() {
        server.credit(msisdn, "5")
        openSettings()
        settingsRow(3)
        dialogView<View>(R.id.btn_confirm).performClick()
        // With money in the wallet the deletion is refused and the dialog gives the balance
        // reason; the session stays valid.
        until("refusal") { dialogView<TextView>(R.id.text_details).text == str(R.string.delete_account_failure_balance) }
        assertFalse(VerifyNumberActivity::class.java.name in startedActivities())
        assertEquals(2000, api("v6/authping").get("code").asInt)
    }

    @Test
    fun job41_settingsTogglesAndRateLink() {
        openSettings()
        assertEquals("Version : 1.0 - Build 1", view<TextView>(R.id.tv_app_version).text.toString())
        val tone = view<SwitchCompat>(R.id.switch_dialpad_sound)
        assertTrue(tone.isChecked)
        tone.performClick()
        assertFalse(MySharedPreferences.getBooleanValue(app, "KeypadTone", true))

        // Called only to drain activities started earlier, so single() below sees just the intent
        // from the microphone switch.
        startedIntents()
        view<SwitchCompat>(R.id.switch_microphone).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, startedIntents().single().action)
        settingsRow(1)
        // The rate row opens this app's store page through a market link.
        val rate = startedIntents().single()
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.dratavan.app", rate.action to rate.dataString)
    }

    @Test
    fun job71_historyListsCreditsUnderAllAndTransactionsButNotCalls() {
        server.credit(msisdn, "5")
        launch()
        openMenu(R.string.transaction_history)
        until("history") { screen() is FragmentTransactionHistoryLatest }
        val pages = screen().childFragmentManager
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which here is the
        // tab position.
        fun page(tab: Int): View? = pages.findFragmentByTag("f$tab")?.view
        fun rows(tab: Int) = page(tab)?.findViewById<RecyclerView>(R.id.rv_transaction_history)?.adapter?.itemCount ?: 0

        // One credit of 5 makes exactly one row under All.
        until("all tab") { rows(0) == 1 }
        val tabs = view<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(2)!!.select()
        until("transactions tab") { rows(2) == 1 }
        tabs.getTabAt(1)!!.select()
        // The Calls tab shows its empty view and has no rows, so the credit is not listed as a
        // call.
        until("calls tab") { page(1)?.findViewById<View>(R.id.tv_no_transaction)?.visibility == View.VISIBLE }
        assertEquals(0, rows(1))
    }
}
