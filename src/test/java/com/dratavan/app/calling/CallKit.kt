package com.dratavan.app.calling

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.Fragment
import com.dratavan.app.R
import com.dratavan.app.TestBackend
import com.dratavan.app.TestBackend.until
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.fragments.CallingFragment
import com.dratavan.app.models.RecentCall
import com.dratavan.app.portsip.service.PortSipService
import com.dratavan.app.portsip.util.CallManager
import com.dratavan.app.repositories.ContactRepo
import com.dratavan.app.room_database.MyRoomDatabase
import com.dratavan.app.usage.App
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
fun <T : View> Dialog.find(id: Int): T = findViewById<T>(id)!!
fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

/**
 * A signed-in MainActivity with the SIP service it starts running against the replacement server,
 * and the device state the calling screens read: permissions, network type and contacts.
 */
object CallKit {
    val app get() = RuntimeEnvironment.getApplication() as App
    val server get() = TestBackend.server
    private var service: ServiceController<PortSipService>? = null

    /** Clears what outlives a test in this sandbox: SIP lines, the database and the contact cache. */
    fun reset(contacts: List<Array<Any?>> = emptyList()) {
        server
        pending = null
        CallManager.Instance()!!.setRegist(false)
        CallManager.Instance()!!.resetAll()
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.let {
            (it.get(null) as MyRoomDatabase?)?.close(); it.set(null, null)
        }
        ContactRepo::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FakeContacts.rows = contacts
        Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        network(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** Makes [transport] the active network, or none when null. */
    fun network(transport: Int?) {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        if (transport == null) return cm.setActiveNetworkInfo(null)
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        cm.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java)!!.activeNetwork, caps)
    }

    /**
     * Signs [msisdn] in with [credit] on its wallet, runs [prep], launches MainActivity (with [intent], as a tapped
     * link does) and, when [registered], waits for the SIP registration it starts.
     */
    fun launch(msisdn: String, credit: String = "5.00", registered: Boolean = true, intent: Intent? = null, prep: () -> Unit = {}): ActivityController<MainActivity> {
        TestBackend.signIn(app, msisdn)
        server.credit(msisdn, credit)
        prep()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        profile(main.get())
        if (!registered) return main
        until { sipStart() != null }
        runSipService()
        until { app.sipStatus.value == "Connected." }
        return main
    }

    private var pending: Intent? = null

    /** The last SIP service start the app asked for and that has not run yet. */
    fun sipStart(): Intent? {
        generateSequence { shadowOf(app).nextStartedService }
            .lastOrNull { it.component?.className == PortSipService::class.java.name }?.let { pending = it }
        return pending
    }

    /** Runs the service start the app last asked for, as the system would. */
    fun runSipService() {
        val start = sipStart()!!.also { pending = null }
        service = service?.withIntent(start)?.startCommand(0, 2)
            ?: Robolectric.buildService(PortSipService::class.java, start).create().startCommand(0, 1)
    }

    fun stop() {
        service?.destroy()
        service = null
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(view: View?) {
        view!!.performClick()
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun text(id: Int) = app.getString(id)

    /** The fragment shown by the main nav host. */
    fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]

    fun tab(main: MainActivity, id: Int): Fragment {
        main.binding.bottomNavView.selectedItemId = id
        idle()
        return shown(main)
    }

    /** Opens the Profile tab over the contacts (the graph's start), where most tests begin. */
    fun profile(main: MainActivity) {
        idle()
        if (main.navController.currentDestination?.id == R.id.contactFragment) tab(main, R.id.profileFragmentNew)
    }

    fun calling(main: MainActivity) = main.supportFragmentManager
        .findFragmentById(R.id.nav_host_calling_fragment)!!.childFragmentManager.fragments[0] as CallingFragment

    /** Waits for the calling screen to show [status] (a string resource). */
    fun awaitStatus(main: MainActivity, status: Int) =
        until { calling(main).binding.tvCallStatus.text == text(status) }

    /** The SIP call the server last saw from [msisdn]'s login. */
    fun sipCall(msisdn: String) = server.sip().calls().lastOrNull { it.loginId == server.loginId(msisdn) }

    /** Room's recent_calls, newest first, once the list has [count] rows. */
    fun recentCalls(count: Int = 1): List<RecentCall> {
        var rows: List<RecentCall> = emptyList()
        MyRoomDatabase.getInstance(app)!!.recentCallDAO().listOfRecentCalls().observeForever { rows = it }
        until { rows.size >= count }
        return rows
    }

    /** A device contact row: id, name, number. */
    fun contact(id: Int, name: String, number: String): Array<Any?> = arrayOf(id, name, number, number, "", "1", null)

    /** The device's contacts, as the phone-data and phone-lookup URIs answer them. */
    class FakeContacts : ContentProvider() {
        companion object { var rows: List<Array<Any?>> = emptyList() }

        override fun query(uri: Uri, p: Array<String>?, sel: String?, args: Array<String>?, order: String?): Cursor {
            val filter = uri.lastPathSegment?.takeIf { uri.pathSegments.contains("filter") }
            return MatrixCursor(arrayOf("contact_id", "display_name", "data1", "data4", "data3", "has_phone_number", "photo_uri")).apply {
                rows.filter { (args == null || it[0].toString() == args[0]) && (filter == null || it[2] == filter) }
                    .forEach { addRow(it) }
            }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
