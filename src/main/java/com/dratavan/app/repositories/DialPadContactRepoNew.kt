/*
 * Looks up device contacts whose phone numbers match a dialed string and publishes the match
 * through a new LiveData. Callers reach one shared instance through getInstance, which creates it
 * on the first call. getSearchedContact queries the contacts provider's phone filter URI and
 * converts each matching number with UsageFunction. It then sets the LiveData synchronously, so it
 * has to run on the main thread.
 */
package com.dratavan.app.repositories

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dratavan.app.models.Contact
import com.dratavan.app.usage.UsageFunction

import kotlin.jvm.JvmStatic

class DialPadContactRepoNew {

   companion object {
      private var instance: DialPadContactRepoNew? = null

      @JvmStatic
      fun getInstance(): DialPadContactRepoNew {
         if (instance == null) {
            instance = DialPadContactRepoNew()
         }

         return instance!!
      }
   }

   /**
    * One Contact object is reused for every matching row. The LiveData ends up with the last row's
    * fields, plus an image from an earlier row if the last row had none. With no match, its value
    * stays unset.
    */
   fun getSearchedContact(context: Context, number: String?): MutableLiveData<Contact> {
      var usageFunction = UsageFunction(context)
      val contactList = MutableLiveData<Contact>()
      val contact = Contact()
      Log.d("Response", "number : $number")
      // Uri.encode escapes characters such as + or spaces, so the whole number stays a single path
      // segment of the filter URI.
      val uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
         Uri.encode(number))

      val projection = arrayOf(
         ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
         ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
         ContactsContract.CommonDataKinds.Phone.NUMBER,
         ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
         ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
         ContactsContract.CommonDataKinds.Phone.PHOTO_URI
      )

      val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)

      Log.d("Response", "uri : $uri")
      if (cursor != null && cursor.count > 0) {
         while (cursor.moveToNext()) {
            val hasPhoneNumber: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
            // HAS_PHONE_NUMBER is read as text and parsed; rows where it is 0 are skipped.
            if (hasPhoneNumber.toInt() > 0) {
               val contactId: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
               Log.d("Response", "id : $contactId")

               val displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
               val phoneNumber: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
               val uri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))

               // The number is stored only after conversion to international format; the raw
               // NUMBER value is dropped.
               val formattedNumber = usageFunction.changeNumberIntoInternationalFormat(phoneNumber)

               contact.id = contactId.toInt()
               contact.name =  displayName
               contact.number = formattedNumber
               if (uri != null)  contact.image = uri

               // Each matching row overwrites the value, so a later observer sees only the last
               // one.
               contactList.value = contact
            }
         }
      }
      cursor?.close()
      
      return contactList
   }

}
