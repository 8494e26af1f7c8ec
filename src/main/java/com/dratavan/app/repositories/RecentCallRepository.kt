/*
 * Keeps the recent-call history in Room and looks up call rates and phone-number types for
 * contacts. Construction opens the database, stores the DAO in the companion (so every instance
 * shares whichever one was assigned last) and exposes the DAO's recent-call list as LiveData. The
 * rate lookup posts the contacts' numbers to the API and returns a MutableLiveData at once; the
 * Retrofit callback fills it later and also writes each rate back onto the passed contacts. The
 * type lookup queries the device contacts provider synchronously and reformats each number into
 * international form.
 */
package com.dratavan.app.repositories

import android.app.Application
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dratavan.app.R
import com.dratavan.app.dao.RecentCallDAO
import com.dratavan.app.models.ContactType
import com.dratavan.app.models.CountryRatesResponse
import com.dratavan.app.models.Destination
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.models.RecentCall
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.retrofit.RetrofitInterface
import com.dratavan.app.room_database.MyRoomDatabase
import com.dratavan.app.usage.App
import com.dratavan.app.usage.UsageFunction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecentCallRepository(private val application: Application) {

    private val usageFunction: UsageFunction
    companion object{
        /**
         * Shared by all instances and reassigned by each construction; insert and delete go
         * through it, so init must have run before either is called.
         */
        private lateinit var dao: RecentCallDAO
    }
    val recentCallLiveList: LiveData<List<RecentCall>>
    init {
        val db = MyRoomDatabase.getInstance(application)
        dao = db!!.recentCallDAO()!!
        // Taken once from the DAO; observers follow later table changes through this same
        // LiveData.
        recentCallLiveList = dao.listOfRecentCalls()
        usageFunction = UsageFunction(application)
    }
    /**
     * Writes go straight through the DAO on the caller's thread.
     */
    fun insertInRecentCall(obj: RecentCall) { dao.insert(obj) }
    fun deleteFromRecent(obj: RecentCall) { dao.delete(obj) }

    /**
     * Builds a body of the form {"msisdns": [...]} in the same order as dialogContacts. The
     * returned LiveData is empty until a response arrives, and it stays unset on any status other
     * than 200, on a null body or code, on a body code other than 2000, and on failure.
     */
    fun getDestinationRateList(auth: String,dialogContacts : List<DialogContacts>,context : Context): MutableLiveData<List<Destination>> {
        val mobileNumbersArray: JsonArray = JsonArray()

        for (i in dialogContacts.indices) mobileNumbersArray.add(dialogContacts[i].contactNumber)
        val jsonObject = JsonObject()
        jsonObject.add("msisdns", mobileNumbersArray)

        val destinationToCall = MutableLiveData<List<Destination>>()

        val retro = RetrofitClient.getInstance()
        val retrofitInterface: RetrofitInterface? = retro?.api

        // If the client or its api is null, no call is made and the returned LiveData never
        // receives a value.
        val call: Call<CountryRatesResponse>? = retrofitInterface?.getRatesFromNumbers("Bearer $auth", jsonObject)
        call?.enqueue(object : Callback<CountryRatesResponse?> {
            override fun onResponse(call: Call<CountryRatesResponse?>, response: Response<CountryRatesResponse?>) {

                // A 401 status is forwarded to the app-wide response-code LiveData so an observer
                // elsewhere can react; other statuses are ignored.
                if (response.code() == 200) {
                    val countryRatesResponse = response.body()
                    if (countryRatesResponse != null && countryRatesResponse.code != null) {
                        // HTTP 200 alone is not enough; the body's own code must be 2000.
                        if (countryRatesResponse.code == 2000) {

                            // copy each returned rate onto the contact at the same position
                            for (i in dialogContacts.indices) {
                                // Matching is purely by index: for contacts [A, B], A takes
                                // destinations[0].rate and B takes destinations[1].rate.
                                dialogContacts[i].rate = countryRatesResponse.destinations!![i].rate
                            }
                            // Set directly rather than posted, because Retrofit on Android runs
                            // callbacks on the main thread.
                            destinationToCall.value = countryRatesResponse.destinations

                        }

                    }
                } else if (response.code() == 401) {

                    (context.applicationContext as App).responseCodeMutableLiveData?.value = response.code()

                }
            }

            // Failures are dropped, leaving the LiveData without a value.
            override fun onFailure(call: Call<CountryRatesResponse?>, t: Throwable) {
            }
        })
        return destinationToCall
    }

    /**
     * Runs the provider query synchronously on the caller's thread and returns one ContactType per
     * phone row for that contact id, or an empty list if there are none.
     */
    fun getContactType(id: String): List<ContactType> {
        val array: MutableList<ContactType> = ArrayList()
        // A null projection returns all columns, and the id is bound to the "?" placeholder
        // instead of being concatenated into the selection.
        val cursor = application.contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            null,
            CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(id), null
        )

        while (cursor!!.moveToNext()){
            val p = ContactType()
            var contactNumber = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER))
            // The stored number is the reformatted one, not the raw provider value.
            contactNumber = usageFunction.changeNumberIntoInternationalFormat(contactNumber)

            p.number = contactNumber
            val type = cursor.getInt(cursor.getColumnIndex(CommonDataKinds.Phone.TYPE))
            val contactType: String
            // Maps provider type codes to localized labels. Any unlisted type, such as
            // TYPE_FAX_WORK, gets the same "other" label as TYPE_OTHER.
            contactType = when (type) {
                CommonDataKinds.Phone.TYPE_ASSISTANT -> application.applicationContext.getString(R.string.assistant)
                CommonDataKinds.Phone.TYPE_CUSTOM ->  application.applicationContext.getString(R.string.custom)
                CommonDataKinds.Phone.TYPE_HOME ->  application.getString(R.string.home)
                CommonDataKinds.Phone.TYPE_MOBILE ->  application.getString(R.string.mobile)
                CommonDataKinds.Phone.TYPE_OTHER -> application.applicationContext.getString(R.string.other)
                CommonDataKinds.Phone.TYPE_WORK_MOBILE -> application.applicationContext.getString(R.string.work_mobile)
                CommonDataKinds.Phone.TYPE_WORK -> application.getString(R.string.work)
                else -> application.getString(R.string.other)
            }

            p.contactType = contactType
            array.add(p)
        }
        // Closed after the loop; the returned list holds copied values and does not depend on the
        // cursor.
        cursor.close()
        return array
    }

}
