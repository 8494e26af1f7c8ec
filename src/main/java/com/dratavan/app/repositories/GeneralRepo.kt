package com.dratavan.app.repositories

import android.app.Application
import android.database.Cursor
import android.provider.ContactsContract

import androidx.lifecycle.MutableLiveData

import com.dratavan.app.models.Contact

class GeneralRepo(private var application: Application) {

    companion object {
        private val contactListMutableLiveData: MutableLiveData<List<Contact>> = MutableLiveData()
        /**
         * The list is shared across instances and calls. Each call that finds rows replaces it, and
         * getLocalContactsInList returns whatever has been loaded so far.
         */
        private var contactList = mutableListOf<Contact>()
    }


    //get local phone contacts
    fun getLocalContactsLiveData(): MutableLiveData<List<Contact>> {
        val cr = application.applicationContext.contentResolver

        //All columns which are needed for desired purpose
        val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)
        var cur: Cursor? = null

        // Rows come in display-name order, so the first name seen for a number is the one kept.
        cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, "display_name ASC")
        try {

        val numberSet: HashSet<String?> = HashSet<String?>()
        if (cur != null && cur.count > 0) {
            contactList = mutableListOf()
            while (cur.moveToNext()) {
                val normalizedNumber: String? = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER))

                val hasPhoneNumber: String = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))

                if (hasPhoneNumber.toInt() > 0) {

                    // The set is local to this call. "(555) 123-4567" and "555-123-4567" with the
                    // same normalized number produce one entry. A null normalized number is always
                    // kept.
                    if (normalizedNumber == null || numberSet.add(normalizedNumber)) { //if a number is not seen before. this check is used to remove duplicate numbers from list

                        val id: Int = cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                        val name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        val phoneNumber = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                        contactList.add(Contact(id, name, phoneNumber ))
                    }
                }
            }
            // Set only when the cursor has rows, and it must be on the main thread. With no rows,
            // the previous value stays.
            contactListMutableLiveData.value = contactList
        }
        } finally {
            cur?.close()
        }
        return contactListMutableLiveData
    }


    //get loaded contacts as list
    fun getLocalContactsInList(): List<Contact> = contactList


}
