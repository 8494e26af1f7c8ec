/*
 * Loads the device's phone contacts once into process-wide lists, splitting favourites from the
 * rest, and separately collects every number of one contact for a dialog. getInstance creates the
 * singleton on its first call, fills the lists through the companion readContacts and loads the
 * saved country code; later calls return the same object and ignore their argument. The member
 * readContacts(context) clears both lists before refilling them, because the companion version
 * only appends. The LiveData getters wrap the shared lists, so they show whatever the last load
 * left there.
 */
package com.dratavan.app.repositories

import android.annotation.SuppressLint
import android.app.Application
import android.provider.ContactsContract

import androidx.lifecycle.MutableLiveData

import com.dratavan.app.models.Contact
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction

class ContactRepo {

    companion object {
        /**
         * Companion state lives for the whole process and is shared by every caller of
         * getInstance.
         */
        private var instance: ContactRepo? = null
        private var contactList: MutableList<Contact>? = null
        private var favContactList = mutableListOf<Contact>()
        var countryNameCode = ""

        @JvmStatic
        fun getInstance(context: Application?): ContactRepo? {
            if (instance == null) {
                instance = ContactRepo()
                contactList = ArrayList()
                readContacts(context)
                countryNameCode = MySharedPreferences.getStringValue(context!!, "CountryNameCode", "")!!
            }
            return instance
        }

        @SuppressLint("Range")
        fun readContacts(context: Application?) {
            // Created before the null check and used only to test each contact's favourite status.
            val contacts = FavContactRepo(context)
            if (context == null) {
                return
            }

            val cr = context.contentResolver
            if (cr == null)
                return

            val contactIdProjection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, // The contact ID.
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // The contact's name.
                ContactsContract.CommonDataKinds.Phone.NUMBER, // The contact's plain phone number.
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, // The contact's cleansed and canonicalized phone number.
                ContactsContract.CommonDataKinds.Phone.LABEL, // A custom label
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, // Whether this contact has a phone number.
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI // A URI to the contact's photo.
            )

            // Rows come sorted by display name ascending, so each list keeps alphabetical order.
            val contacts1 =
                cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    contactIdProjection,
                    null,
                    null,
                    "display_name" + " ASC"
                )

            val cts: MutableSet<String> = HashSet()      // to avoid repetition
            // A null or empty cursor leaves both lists unchanged.
            if (contacts1 != null && contacts1.count > 0) {
                while (contacts1.moveToNext()) {

                    val id = contacts1.getString(contacts1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))

                    val hasPhone = contacts1.getString(contacts1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                    if (hasPhone.toInt() > 0) {
                        // cts holds contact IDs, so only the first phone row of each contact
                        // becomes an entry; its other numbers are read later by
                        // readContacts(context, id).
                        if (cts.add(id)) {

                            val contactId = contacts1.getInt(contacts1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                            var name = contacts1.getString(contacts1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            val phoneNumber = contacts1.getString(contacts1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            val photo = contacts1.getString(contacts1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))

                            val contact = Contact()
                            contact.id = contactId
                            contact.name = name
                            contact.number = phoneNumber
                            if (photo != null) {
                                contact.image = photo
                            }

                            val isFav = contacts.checkIfFavourite(contactId)
                            val contactPrefix: String
                            // Favourites get a star prefix and others get the first character of
                            // the name, with a space used when the name is null; for example,
                            // "Alice" gives "A".
                            contactPrefix = if (isFav) "\u2605" else {
                                if (name == null)
                                    name = " "
                                name.substring(0, 1)
                            }

                            contact.isFavorite = isFav
                            contact.contactPrefix = contactPrefix

                            // Each contact goes into exactly one of the two lists.
                            if (contact.isFavorite) {
                                favContactList.add(contact)
                            } else
                                contactList?.add(contact)
                        }

                    }
                }
            }
            contacts1?.close()
        }
    }

    val mutableContactList: MutableLiveData<List<Contact>> get() {
        val contactListMutableLiveData = MutableLiveData<List<Contact>>()
        // The shared list itself becomes the value, so later reloads change what this LiveData
        // shows.
        contactListMutableLiveData.value = contactList
        return contactListMutableLiveData
    }

    fun getAllNumbersOfContact(context: Application?, id: Int): MutableLiveData<List<DialogContacts>> {
        // The list is reset before reading because readContacts(context, id) only appends, and
        // this also keeps the !! below valid when that method returns early.
        dialogContactsList = ArrayList()
        readContacts(context, id)
        val contactListMutableLiveData = MutableLiveData<List<DialogContacts>>()
        contactListMutableLiveData.value = dialogContactsList!!
        return contactListMutableLiveData
    }

    val mutableFavContactList: MutableLiveData<List<Contact>> get() {
        val favContactListMutableLiveData = MutableLiveData<List<Contact>>()
        favContactListMutableLiveData.value = favContactList
        return favContactListMutableLiveData
    }

    // Reloads the shared contact and favourite lists from scratch
    fun readContacts(context: Application?) {
        // If getInstance never ran, contactList is still null, so only favourites get added.
        favContactList.clear()
        contactList?.clear()
        Companion.readContacts(context)
    }

    /**
     * Filled by readContacts(context, id) and read only by getAllNumbersOfContact.
     */
    private var dialogContactsList: MutableList<DialogContacts>? = null

    @SuppressLint("Range")
    fun readContacts(context: Application?, id: Int) {
        val usageFunction = UsageFunction(context!!)
        // The map is local, so each call starts empty; its keys are international-format numbers,
        // so rows that format alike merge into one entry.
        val namePhoneMap: MutableMap<String, String> = HashMap()

        if (context.contentResolver == null) {
            return
        }

        val set: MutableSet<String> = HashSet()
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf("" + id),
            null,
            null
        )
        while (cursor!!.moveToNext()) {
            // Keeps rows with a null normalized number and, among rows sharing one, only the
            // first.
            if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)).let { it == null || set.add(it) }) {
                var name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                // A null name or number becomes an empty string before formatting and storing.
                val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: ""
                if (name == null) {
                    name = ""
                }
                namePhoneMap[usageFunction.changeNumberIntoInternationalFormat(number)] = name
            }
        }

        // Only the formatted numbers carry over; the names gathered in the map are dropped.
        for ((key) in namePhoneMap) {
            val contactDetails = DialogContacts()
            contactDetails.contactNumber = key
            dialogContactsList?.add(contactDetails)
        }
        cursor.close()
    }

}
