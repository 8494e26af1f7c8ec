package com.dratavan.app.profile

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.TestBackend
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.room_database.MyRoomDatabase
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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

/** A signed-in user on MainActivity's Profile tab, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
abstract class ProfileTestBase {
    protected val server get() = TestBackend.server
    protected val app get() = RuntimeEnvironment.getApplication() as App
    protected lateinit var msisdn: String
    protected lateinit var activity: MainActivity
    /** The server keeps every test's user and refuses an email another user has. */
    protected val email get() = "ann.${msisdn.takeLast(6)}@example.com"

    @Before
    fun signIn() {
        server
        msisdn = "+447700" + Random.nextInt(100000, 999999)
        TestBackend.signIn(app, msisdn)
        // Picasso's content provider sets its context on a device; Robolectric starts no providers.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        // The database is a process-wide singleton: drop the one an earlier test opened in its own files.
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // WorkManager starts from a content provider on a device (logout cancels its work); start it for this test's app.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    protected fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        com.dratavan.app.calling.CallKit.profile(activity)
        return activity
    }

    protected fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    protected fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    protected fun <T : View> view(id: Int): T = screen().requireView().findViewById<T>(id)!!
    protected fun <T : View> dialogView(id: Int): T = (ShadowDialog.getLatestDialog() as Dialog).findViewById<T>(id)!!
    /** Whether a toast with the text of [id] has been shown (other screens may show theirs after it). */
    protected fun toastShown(id: Int): Boolean = ShadowToast.showedToast(str(id))
    protected fun str(id: Int): String = app.getString(id)
    protected fun pref(key: String): String? = MySharedPreferences.getStringValue(app, key, "")

    /** Lays the list out (tests have no real screen) and clicks the row at [position]. */
    protected fun RecyclerView.clickAt(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens a Profile menu tile by its title. */
    protected fun openMenu(title: Int) {
        val titles = listOf(R.string.check_rates, R.string.calling_plans, R.string.send_to_up,
            R.string.transaction_history, R.string.contact_us_first_letter_capital, R.string.settings)
        view<RecyclerView>(R.id.rv_menu).clickAt(titles.indexOf(title))
    }

    /** The activities the app has started since the last call, as their class names. */
    protected fun startedActivities(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    protected fun startedIntents(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** A call to the server's API with the session the app holds. */
    protected fun api(path: String, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path)
            .header("Authorization", "Bearer " + pref("AuthToken")).post(body).build()
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    protected fun serverProfile(): JsonObject = api("v6/get/profile/detail")
}
