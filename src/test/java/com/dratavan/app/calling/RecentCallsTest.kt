/*
 * Robolectric tests of the Recents tab. The tests feed it by inserting RecentCall rows straight
 * into Room's recent-call DAO and read it back through the tab's RecyclerView. The recents helper
 * inserts the rows, opens the tab, waits for the adapter count to match and lays the list out so
 * view holders exist. numbers() then reads each row's tv_number. Tests cover ordering, search,
 * removal, the empty-state shortcut to contacts, calling back from a row, and the failed-call
 * dialog shown when SettingsCall does not fit the current network.
 */
package com.dratavan.app.calling

import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.TestBackend.until
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.calling.CallKit.app
import com.dratavan.app.calling.CallKit.click
import com.dratavan.app.calling.CallKit.sipCall
import com.dratavan.app.calling.CallKit.text
import com.dratavan.app.fragments.ContactFragment
import com.dratavan.app.models.RecentCall
import com.dratavan.app.room_database.MyRoomDatabase
import com.dratavan.app.usage.MySharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Recents tab over Room's recent_calls: the list, search, removal and calling back. */
@RunWith(RobolectricTestRunner::class)
class RecentCallsTest {
    @Before fun setUp() = CallKit.reset()
    @After fun tearDown() = CallKit.stop()

    private fun recents(main: MainActivity, vararg numbers: String): RecyclerView {
        val dao = MyRoomDatabase.getInstance(app)!!.recentCallDAO()
        // Every row gets the same lastCall time, so the order the list shows cannot come from that
        // field alone.
        numbers.forEach { n -> dao.insert(RecentCall().apply { contactNumber = n; callDuration = "0"; callStatus = "1"; lastCall = "2024-05-01 10:00:00" }) }
        val list = CallKit.tab(main, R.id.recentCallsFragment).requireView().find<RecyclerView>(R.id.recent_calls_rv)
        until { (list.adapter?.itemCount ?: 0) == numbers.size }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Only digits are kept, so the plus sign and any spacing drop out. For example, "+12025550172"
     * reads as "12025550172".
     */
    private fun RecyclerView.numbers() = (0 until adapter!!.itemCount).map {
        findViewHolderForAdapterPosition(it)!!.itemView.find<TextView>(R.id.tv_number).text.toString().filter(Char::isDigit)
    }

    @Test
    fun newestFirstSearchAndRemove() {
        val main = CallKit.launch("+447700900601").get()
        val list = recents(main, "+447911123471", "+12025550172")
        // The number inserted second is listed first.
        assertEquals(listOf("12025550172", "447911123471"), list.numbers())

        // "4479" matches only the UK number, so the adapter shrinks to one row. Emptying the field
        // brings both rows back.
        CallKit.shown(main).requireView().find<TextView>(R.id.et_search).text = "4479"
        CallKit.idle()
        assertEquals(1, list.adapter!!.itemCount)
        CallKit.shown(main).requireView().find<TextView>(R.id.et_search).text = ""
        CallKit.idle()

        // After the search is cleared the list is rebound, so it is laid out again before position
        // 0 is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.find(R.id.btn_remove))
        until { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun emptyListOffersTheContacts() {
        val main = CallKit.launch("+447700900602").get()
        val view = CallKit.tab(main, R.id.recentCallsFragment).requireView()
        until { view.find<View>(R.id.linear_layout).visibility == View.VISIBLE }
        click(view.find(R.id.btn_make_call))
        assertTrue(CallKit.shown(main) is ContactFragment)
    }

    @Test
    fun tappingARowCallsTheNumberBack() {
        val main = CallKit.launch("+447700900603").get()
        val list = recents(main, "+447911123473")
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        CallKit.awaitStatus(main, R.string.connected)
        assertEquals("447911123473", sipCall("+447700900603")?.number)
    }

    @Test
    fun connectionSettingMismatchShowsCallFailed() {
        val main = CallKit.launch("+447700900604").get()
        val list = recents(main, "+447911123474")
        // The setting asks for Wi-Fi while the network reports only cellular transport. The tap
        // therefore shows the mobile-data dialog instead of opening the calling screen.
        MySharedPreferences.setStringValue(app, "SettingsCall", "Wi-Fi")
        CallKit.network(NetworkCapabilities.TRANSPORT_CELLULAR)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(text(R.string.mobile_data_setting_text), dialog.find<TextView>(R.id.text_details).text.toString())
        assertEquals(View.GONE, main.binding.navHostCallingFragment.visibility)
    }
}
