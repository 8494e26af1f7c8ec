/*
 * Wraps the Room DAO for favourite contacts: it exposes the favourites list and passes insert,
 * delete and favourite checks through to the DAO. The DAO is kept in the companion object, so each
 * new instance reassigns it for all instances. A null Application makes the constructor throw a
 * NullPointerException.
 */
package com.dratavan.app.repositories

import android.app.Application

import androidx.lifecycle.LiveData

import com.dratavan.app.dao.FavouriteContactDAO
import com.dratavan.app.models.Contact
import com.dratavan.app.room_database.MyRoomDatabase

class FavContactRepo(application: Application?) {

    companion object {
        private lateinit var dao: FavouriteContactDAO
    }


    val favContactList: LiveData<List<Contact>>

    init {
        val db = if (application != null) MyRoomDatabase.getInstance(application) else null
        dao = db!!.favContactDAO()!!
        favContactList = dao.listOfFavContact()
    }


    //insert in favourite
    fun insertInFav(contact: Contact) {
        dao.insert(contact)
    }



    //delete from favourite
    fun deleteFromFav(contact: Contact) {
        dao.delete(contact)
    }

    fun checkIfFavourite(id: Int): Boolean {
        return dao.isFavOrNot(id)
    }
}
