/*
 * Drives the Contacts tab of a signed-in, SIP-registered MainActivity over three device contacts
 * that are seeded before each test. The helpers work together: contacts() switches to the tab and
 * waits for the rows, row() forces a layout so a row's views exist, and names() reads the list in
 * adapter order. Each test signs in with its own msisdn, so the server's records for one test
 * never match another test's login.
 */
package com.dratavan.app.calling

import android.Manifest
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.TestBackend.until
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.calling.CallKit.app
import com.dratavan.app.calling.CallKit.click
import com.dratavan.app.calling.CallKit.contact
import com.dratavan.app.calling.CallKit.sipCall
import com.dratavan.app.calling.CallKit.text
import com.dratavan.app.fragments.ContactFragment
import com.dratavan.app.room_database.MyRoomDatabase
import com.dratavan.app.usage.MySharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Contacts tab over the device's contacts: browsing, searching, favourites and calling a contact. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    /**
     * Seeded by name so the list is Amy, Bob, Cy at positions 0 to 2. Cy Dunn is contact id 3,
     * which the favourites test checks in Room.
     */
    @Before fun setUp() = CallKit.reset(listOf(contact(1, "Amy Lee", "+447911123461"),
        contact(2, "Bob Ray", "+447911123462"), contact(3, "Cy Dunn", "+12025550163")))
    /**
     * Destroys the SIP service and clears it from CallKit, so the next test's runSipService builds
     * a new service instead of sending a start to this one.
     */
    @After fun tearDown() = CallKit.stop()

    /**
     * Contacts load after the tab opens, so this waits for exactly three rows. Changing the seeded
     * list means changing this count, or the wait never ends.
     */
    private fun contacts(main: MainActivity): ContactFragment {
        val screen = CallKit.tab(main, R.id.contactFragment) as ContactFragment
        until { screen.binding.contactRv.adapter?.itemCount == 3 }
        return screen
    }

    /**
     * A RecyclerView that has not been laid out has no view holders. Measuring with 0 (an
     * unspecified spec) and laying out at 1080x4000 binds every seeded row. For a position that is
     * still unbound, the !! throws.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Assumes the view model's contactList holds the adapter's rows in the same order and size.
     */
    private fun names(screen: ContactFragment) =
        (0 until screen.binding.contactRv.adapter!!.itemCount).map { screen.contactViewModel.contactList.value!![it].name }

    @Test
    fun contactsAreListedAndSearched() {
        val screen = contacts(CallKit.launch("+447700900501").get())
        assertEquals(listOf("Amy Lee", "Bob Ray", "Cy Dunn"), names(screen))
        // The lower-case query still finds "Bob Ray". idle() lets the filtering posted to the main
        // looper finish before the names are read.
        screen.binding.searchLl.etSearch.setText("bob")
        CallKit.idle()
        assertEquals(listOf("Bob Ray"), names(screen))
    }

    @Test
    fun starMakesAFavouriteListedFirstAndConfirmRemovesIt() {
        val screen = contacts(CallKit.launch("+447700900502").get())
        // Row 2 is Cy Dunn. Starring it moves the contact to the top and gives it the star prefix.
        click(screen.binding.contactRv.row(2).find(R.id.img_fav_true_or_not))
        until { names(screen).first() == "Cy Dunn" }
        assertTrue(MyRoomDatabase.getInstance(app)!!.favContactDAO().isFavOrNot(3))
        assertEquals("\u2605", screen.contactViewModel.contactList.value!![0].contactPrefix)

        // Cy Dunn is now row 0. Tapping a favourite's star opens a confirmation dialog, and only
        // confirming drops it back to its alphabetical place at the end.
        click(screen.binding.contactRv.row(0).find(R.id.img_fav_true_or_not))
        click(ShadowDialog.getLatestDialog().find(R.id.btn_confirm))
        until { names(screen).last() == "Cy Dunn" }
        assertFalse(MyRoomDatabase.getInstance(app)!!.favContactDAO().isFavOrNot(3))
    }

    @Test
    fun tappingAContactsNumberCallsIt() {
        val main = CallKit.launch("+447700900503").get()
        val screen = contacts(main)
        // Row 1 is Bob Ray. Tapping the card opens the panel (ll) listing his numbers, and the
        // server records the number without its leading plus.
        click(screen.binding.contactRv.row(1).find(R.id.card_view))
        assertEquals(View.VISIBLE, screen.binding.ll.visibility)
        click(screen.binding.rvContactNumberList.row(0).find(R.id.fab_call))
        CallKit.awaitStatus(main, R.string.connected)
        assertEquals("447911123462", sipCall("+447700900503")?.number)
        assertEquals("Bob Ray", main.binding.calledPersonNameID.text.toString())
    }

    @Test
    fun withoutContactsPermissionThePlaceholderShowsAndLeadsToSettings() {
        // Uses tab() instead of contacts(), because with the permission denied and the denied flag
        // set no adapter is ever attached, so waiting for three rows would never end.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        MySharedPreferences.setBooleanValue(app, "ContactPermissionDenied", true)
        val main = CallKit.launch("+447700900504").get()
        val screen = CallKit.tab(main, R.id.contactFragment) as ContactFragment
        assertEquals(View.VISIBLE, screen.binding.linearLayout.visibility)
        assertEquals(null, screen.binding.contactRv.adapter)
        click(screen.binding.btnAccessPermission)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun deniedMicrophoneSendsToSettingsInsteadOfCalling() {
        val main = CallKit.launch("+447700900505").get()
        val screen = contacts(main)
        // The permission is revoked only after the list has loaded, so the rows exist to tap. The
        // test then checks that no SIP call under this login reached the server.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        MySharedPreferences.setBooleanValue(app, "MicrophonePermissionDenied", true)
        click(screen.binding.contactRv.row(0).find(R.id.card_view))
        click(screen.binding.rvContactNumberList.row(0).find(R.id.fab_call))
        assertEquals(text(R.string.enable_call_permission), CallKit.toast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(CallKit.server.sip().calls().none { it.loginId == CallKit.server.loginId("+447700900505") })
    }
}
