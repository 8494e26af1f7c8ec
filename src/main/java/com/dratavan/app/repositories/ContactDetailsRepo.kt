/*
 * Looks up all phone numbers of one device contact and asks the rates API what calling each one
 * costs. readContacts fills contactList from the contacts provider, and
 * getAllContactNumbersOfContact wraps that list in LiveData. getDestinationRateList(authToken,
 * context) sends those same numbers and writes the returned rates back into the entries, so
 * readContacts must run on the instance first. The other overload works on a caller-supplied
 * DialogContacts list instead. Both rate calls swap in a fresh isLoading that starts true and is
 * set false when the request ends, whatever the outcome.
 */
package com.dratavan.app.repositories

import android.annotation.SuppressLint
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dratavan.app.models.ContactNumber
import com.dratavan.app.models.CountryRatesResponse
import com.dratavan.app.models.Destination
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.UsageFunction

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactDetailsRepo {
    /**
     * Null until readContacts runs, then rebuilt from the keys of namePhoneMap.
     */
    var contactList: MutableList<ContactNumber>? = null
    /**
     * Keyed by number in international format, so rows whose numbers format alike merge into one
     * entry, with the later row's name winning; it is a field, so entries persist across
     * readContacts calls on this instance.
     */
    var namePhoneMap: MutableMap<String, String> = HashMap()
    /**
     * Replaced by a new LiveData on each rate request, so observers of an earlier one see no later
     * updates.
     */
    var isLoading: MutableLiveData<Boolean>? = null

    companion object {
        @JvmStatic
        fun getInstance(): ContactDetailsRepo {
            return ContactDetailsRepo()
        }
    }

    /**
     * Reads synchronously and returns LiveData already holding the list; setting value directly
     * requires the main thread.
     */
    fun getAllContactNumbersOfContact(context: Context?, id: Int): MutableLiveData<List<ContactNumber>> {
        readContacts(context, id)
        val contactDetailsMutableList = MutableLiveData<List<ContactNumber>>()
        contactDetailsMutableList.value = this.contactList
        return contactDetailsMutableList
    }

    fun getDestinationRateList(authToken: String, context: Context): MutableLiveData<List<Destination>> {
        val jsonArray = JsonArray()
        // Numbers go out in contactList order, and the reply is matched back by that same index.
        for (i in contactList!!.indices)
            jsonArray.add(contactList!![i].number)
        val jsonObject = JsonObject()
        jsonObject.add("msisdns", jsonArray)
        isLoading = MutableLiveData(true)
        val destinationList = MutableLiveData<List<Destination>>()
        val callRatesResponseCall =
            RetrofitClient.getInstance()?.getApi()?.getRatesFromNumbers("Bearer $authToken", jsonObject)
        callRatesResponseCall?.enqueue(object : Callback<CountryRatesResponse> {
            override fun onResponse(
                call: Call<CountryRatesResponse>,
                response: Response<CountryRatesResponse>
            ) {
                // Only an exact 200 counts as success; a 401 is forwarded to the app-wide
                // response-code LiveData, and every branch clears isLoading.
                if (response.code() == 200) {
                    val countryRatesResponse = response.body()
                    if (countryRatesResponse != null) {
                        if (countryRatesResponse.code == 2000) {
                            for (i in 0 until contactList!!.size) {
                                // Rates are copied by position: contactList[0] takes
                                // destinations[0].rate, contactList[1] takes destinations[1].rate,
                                // so the server list must be at least as long and in the same
                                // order.
                                contactList!![i].rate = countryRatesResponse.destinations!![i].rate
                            }
                            destinationList.value = countryRatesResponse.destinations
                        }
                    }
                    isLoading?.value = false
                } else if (response.code() == 401) {
                    (context.applicationContext as App).responseCodeMutableLiveData?.value = 401
                    isLoading?.value = false
                } else {
                    isLoading?.value = false
                }
            }

            // A network or parsing failure only ends loading; destinationList never gets a value.
            override fun onFailure(call: Call<CountryRatesResponse>, t: Throwable) {
                isLoading?.value = false
            }
        })
        return destinationList
    }

    @SuppressLint("Range")
    fun readContacts(context: Context?, id: Int) {
        val usagesFunction = UsageFunction(context!!)
        contactList = ArrayList()
        if (context.contentResolver == null) {
            return
        }
        val set: MutableSet<String> = HashSet()
        val cursor = context.contentResolver.query(
            Phone.CONTENT_URI,
            null,
            Phone.CONTACT_ID + " = ?",
            arrayOf("" + id),
            null,
            null
        )
        while (cursor!!.moveToNext()) {
            // A row passes when its normalized number is null or seen for the first time: of two
            // rows normalized to the same number, only the first is kept.
            if (cursor.getString(cursor.getColumnIndex(Phone.NORMALIZED_NUMBER)).let { it == null || set.add(it) }) {
                val name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME))
                val number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER))
                namePhoneMap[usagesFunction.changeNumberIntoInternationalFormat(number)] = name
            }
        }

        // Only the map keys become entries; each name is left empty.
        for ((key) in namePhoneMap) {
            val contactNumber = ContactNumber()
            contactNumber.number = key
            contactNumber.name = ""
            contactList?.add(contactNumber)
        }
        cursor.close()
    }

    /**
     * Sends the same request for DialogContacts, but any 2xx counts as success and a 401 only
     * clears isLoading.
     */
    fun getDestinationRateList(authToken: String, dialogContacts: MutableList<DialogContacts>): MutableLiveData<List<Destination>> {
        val jsonArray = JsonArray()
        for (i in dialogContacts.indices)
            jsonArray.add(dialogContacts[i].contactNumber)
        val jsonObject = JsonObject()
        jsonObject.add("msisdns", jsonArray)
        isLoading = MutableLiveData(true)
        val destinationList = MutableLiveData<List<Destination>>()
        val callRatesResponseCall =
            RetrofitClient.getInstance()?.getApi()?.getRatesFromNumbers("Bearer $authToken", jsonObject)
        callRatesResponseCall?.enqueue(object : Callback<CountryRatesResponse> {
            override fun onResponse(
                call: Call<CountryRatesResponse>,
                response: Response<CountryRatesResponse>
            ) {
                if (response.isSuccessful) {
                    val countryRatesResponse = response.body()
                    if (countryRatesResponse != null) {
                        if (countryRatesResponse.code == 2000) {
                            for (i in dialogContacts.indices) {
                                // Uses the same positional copy: dialogContacts[i] gets
                                // destinations[i].rate.
                                dialogContacts[i].rate = countryRatesResponse.destinations!![i].rate
                            }
                            destinationList.value = countryRatesResponse.destinations
                        }
                    }
                    isLoading?.value = false
                } else {
                    isLoading?.value = false
                }
            }

            override fun onFailure(call: Call<CountryRatesResponse>, t: Throwable) {
                isLoading?.value = false
            }
        })

        return destinationList
    }


}
