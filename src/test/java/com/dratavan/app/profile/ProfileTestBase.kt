package com.dratavan.app.profile

import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.SignedInTest
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf

/** A signed-in user on MainActivity's Profile tab, against the replacement server. */
abstract class ProfileTestBase : SignedInTest() {
    /** The server keeps every test's user and refuses an email another user has. */
    protected val email get() = "ann.${msisdn.takeLast(6)}@example.com"

    override fun signIn() {
        super.signIn()
        // WorkManager starts from a content provider on a device (logout cancels its work); start it for this test's app.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    /** Lays the list out (tests have no real screen) and clicks the row at [position]. */
    protected fun RecyclerView.clickAt(position: Int) = click(row(position))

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

    protected fun serverProfile(): JsonObject = api("v6/get/profile/detail")
}
