/*
 * Builds one contact list with favourites first and all other contacts after them, from the lists
 * ContactRepo already holds. Favourites are added and removed through FavContactRepo, and
 * refreshList rebuilds the merged list after the contacts are read again.
 */
package com.dratavan.app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.app.models.Contact
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.repositories.ContactRepo
import com.dratavan.app.repositories.FavContactRepo

import java.util.LinkedList

class ContactViewModel(application: Application) : AndroidViewModel(application) {
    private var mRepo: ContactRepo = ContactRepo.getInstance(application)!!
    private val favContactRepo: FavContactRepo = FavContactRepo(application)
    private var mContactList: MutableLiveData<MutableList<Contact>> = MutableLiveData()
    /**
     * Reused across refreshes and published as the LiveData value, so observers get this same list
     * object each time.
     */
    private val mutableListAllContact: LinkedList<Contact> = LinkedList<Contact>()

    /**
     * Requires both repository lists to have values when the view model is created. For example,
     * two favourites and five other contacts give seven entries, with the favourites at index 0
     * and 1.
     */
    init {
        // Favourites first, then the remaining contacts
        val value1 = mRepo.mutableFavContactList.value!!
        mutableListAllContact.addAll(value1)
        val value = mRepo.mutableContactList.value!!
        mutableListAllContact.addAll(value)
        mContactList.value = mutableListAllContact
    }

    val contactList: LiveData<MutableList<Contact>>
        get() = mContactList

    fun insertInFav(contact: Contact) {
        favContactRepo.insertInFav(contact)
    }

    fun refreshList(application: Application) {
        mRepo.readContacts(application)
        // The list is cleared before refilling, so refreshing does not add the contacts a second
        // time.
        mutableListAllContact.clear()
        mutableListAllContact.addAll(mRepo.mutableFavContactList.value!!)
        mutableListAllContact.addAll(mRepo.mutableContactList.value!!)

        // The same list object is assigned again, and setValue still notifies observers. This call
        // must run on the main thread.
        mContactList.value = mutableListAllContact
    }

    fun removeFromFav(contact: Contact) {
        favContactRepo.deleteFromFav(contact)
    }

    fun getUserAllContacts(context: Application?, id: Int): LiveData<List<DialogContacts>> {
        return mRepo.getAllNumbersOfContact(context, id)
    }

}
