/*
 * Room access to the recent_calls table: insert that replaces on conflict, delete, and an ordered
 * LiveData list.
 */
package com.dratavan.app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dratavan.app.models.RecentCall

@Dao
interface RecentCallDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentCall: RecentCall)

    /**
     * The highest recordIdAutoId comes first, and the list re-emits on any table change.
     */
    @Query("SELECT * FROM recent_calls ORDER BY recordIdAutoId DESC")
    fun listOfRecentCalls(): LiveData<List<RecentCall>>

    @Delete
    fun delete(recentCall: RecentCall)
}
