/*
 * Defines the Room database with five tables (recent calls, contacts, users, SIP credentials and
 * profiles) and hands out a single shared instance. DAOs are declared only for recent calls,
 * profiles and favourite contacts. Room generates the subclass that implements them.
 */
package com.dratavan.app.room_database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dratavan.app.dao.FavouriteContactDAO
import com.dratavan.app.dao.ProfileDAO
import com.dratavan.app.dao.RecentCallDAO
import com.dratavan.app.models.Contact
import com.dratavan.app.models.Profile
import com.dratavan.app.models.RecentCall
import com.dratavan.app.models.SipCredential
import com.dratavan.app.models.User

@Database(
    entities = [RecentCall::class, Contact::class, User::class, SipCredential::class, Profile::class],
    version = 1,
    exportSchema = false
)
abstract class MyRoomDatabase : RoomDatabase() {
    abstract fun recentCallDAO(): RecentCallDAO
    abstract fun profileDAO(): ProfileDAO
    abstract fun favContactDAO(): FavouriteContactDAO

    companion object {
        /**
         * Null until the first getInstance call; after that it lasts for the process.
         */
        private var instance: MyRoomDatabase? = null

        /**
         * One database for the process. Main-thread queries are allowed: the contact list reads
         * favourites synchronously while it binds its rows.
         */
        @Synchronized
        fun getInstance(context: Context): MyRoomDatabase? {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext, MyRoomDatabase::class.java, "my_room_database"
                ).allowMainThreadQueries().build()
            }
            return instance
        }
    }
}
