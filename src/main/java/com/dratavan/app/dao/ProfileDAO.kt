/*
 * Room access to three tables, user_table, sip_credential_table and profile_table. Each has an
 * insert that replaces on conflict, a delete and a LiveData read. Each read selects every row but
 * returns a single object, so only one row reaches observers.
 */
package com.dratavan.app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dratavan.app.models.Profile
import com.dratavan.app.models.SipCredential
import com.dratavan.app.models.User

@Dao
interface ProfileDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: User)

    @Delete
    fun deleteUser(user: User)

    @Query("SELECT * FROM user_table")
    fun getUser(): LiveData<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSipCredentials(sipCredential: SipCredential)

    @Delete
    fun deleteSipCredentials(sipCredential: SipCredential)

    @Query("SELECT * FROM sip_credential_table")
    fun getSipCredentials(): LiveData<SipCredential>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(profile: Profile)

    @Query("SELECT * FROM profile_table")
    fun getProfile(): LiveData<Profile>

    @Delete
    fun deleteProfile(profile: Profile)
}
