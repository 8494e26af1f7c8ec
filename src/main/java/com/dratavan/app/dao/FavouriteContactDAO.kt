/*
 * Room access to favourite contacts in the favourite_destinations table: insert, delete, an
 * observable list of all rows, and an existence check by id.
 */
package com.dratavan.app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dratavan.app.models.Contact

@Dao
interface FavouriteContactDAO {
    /**
     * Inserting a contact whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(contact: Contact)

    @Query("SELECT * FROM favourite_destinations")
    fun listOfFavContact(): LiveData<List<Contact>>

    @Query("SELECT EXISTS(SELECT * FROM favourite_destinations WHERE id = :id)")
    fun isFavOrNot(id:Int): Boolean


    @Delete
    fun delete(contact: Contact)
}
