/*
 * Robolectric tests of the Room DAOs behind recent calls and favourite contacts, run under a plain
 * Application so the app's own Application class is not used. Before each test, the static
 * instance field of MyRoomDatabase is closed and cleared by reflection, so getInstance builds a
 * new database object. LiveData queries are read through await, which observes forever and pumps
 * the main looper until a value arrives.
 */
package com.dratavan.app.dao

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.dratavan.app.models.Contact
import com.dratavan.app.models.RecentCall
import com.dratavan.app.room_database.MyRoomDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDaoTest {
    private lateinit var db: MyRoomDatabase

    @Before
    fun openFreshDatabase() {
        // The database is a process-wide singleton: drop the one an earlier test opened.
        val field = MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as MyRoomDatabase?)?.close()
        field.set(null, null)
        db = MyRoomDatabase.getInstance(RuntimeEnvironment.getApplication())!!
    }

    /**
     * Room computes LiveData results off the main thread and posts them to it, so the loop idles
     * the main looper and sleeps 5 ms per try for up to 5 s. The observer is removed afterwards,
     * and value!! throws if nothing arrived.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { value = it }
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        removeObserver(observer)
        return value!!
    }

    /**
     * The name doubles as the number's last digit: "3" gives +447700900123.
     */
    private fun call(name: String) = RecentCall().apply { this.name = name; contactNumber = "+44770090012$name" }

    @Test
    fun recentCallsComeNewestFirstAndASameKeyReplaces() {
        val dao = db.recentCallDAO()
        listOf("1", "2", "3").forEach { dao.insert(call(it)) }
        val stored = dao.listOfRecentCalls().await()
        assertEquals(listOf("3", "2", "1"), stored.map { it.name })

        // The stored oldest row keeps its key, so inserting it again replaces that row rather than
        // adding a fourth, and it stays last.
        dao.insert(stored.last().apply { callStatus = "Missed" })
        val after = dao.listOfRecentCalls().await()
        assertEquals(3, after.size)
        assertEquals("Missed", after.last().callStatus)

        // Deleting the newest row ("3") leaves "2" then "1".
        dao.delete(after.first())
        assertEquals(listOf("2", "1"), dao.listOfRecentCalls().await().map { it.name })
    }

    @Test
    fun favouritesAreKeyedByContactId() {
        val dao = db.favContactDAO()
        assertFalse(dao.isFavOrNot(7))
        // Two inserts with contact id 7 leave one row, holding the second name. Delete matches on
        // the id alone, as the null name and number show.
        dao.insert(Contact(7, "Ann", "+447700900123"))
        dao.insert(Contact(7, "Ann B", "+447700900123"))
        assertTrue(dao.isFavOrNot(7))
        assertEquals(listOf("Ann B"), dao.listOfFavContact().await().map { it.name })

        dao.delete(Contact(7, null, null))
        assertFalse(dao.isFavOrNot(7))
    }
}
