/*
 * Gives a contact's phone numbers, destination rates and loading state to the UI as LiveData taken
 * from the shared ContactDetailsRepo. Each init call swaps in fresh LiveData references, so
 * observers attached before init miss later data and must observe again.
 */
package com.dratavan.app.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dratavan.app.models.ContactNumber
import com.dratavan.app.models.Destination
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.repositories.ContactDetailsRepo
import com.dratavan.app.usage.MySharedPreferences

class ContactDetailsViewModel : ViewModel() {
    /**
     * init replaces this with the repository's loading LiveData, which overrides any value passed
     * to setLoading earlier.
     */
    private var isLoading: MutableLiveData<Boolean>? = null
    private var mContactList: MutableLiveData<List<ContactNumber>>? = null
    private var getDestinationRates: MutableLiveData<List<Destination>>? = null
    /**
     * Filled only by the three-argument init, so it stays null after the two-argument overload.
     */
    private var getDestinationRatesNew: MutableLiveData<List<Destination>>? = null
    fun setLoading(loading: MutableLiveData<Boolean>?) {
        isLoading = loading
    }

    fun isLoading(): MutableLiveData<Boolean>? {
        return isLoading
    }

    /**
     * Like the two-argument overload, but also asks for rates for the destinations in
     * destinationList.
     */
    fun init(context: Context?, id: Int, destinationList: MutableList<DialogContacts>) {

        val contactDetailsRepo = ContactDetailsRepo.getInstance()
        mContactList = contactDetailsRepo.getAllContactNumbersOfContact(context, id)

        // The token is read from shared preferences under "AuthToken", and an empty string is used
        // when nothing is stored there.
        val token = MySharedPreferences.getStringValue(context!!, "AuthToken", "")!!
        getDestinationRates = contactDetailsRepo.getDestinationRateList(token,context)
        getDestinationRatesNew = contactDetailsRepo.getDestinationRateList(token,destinationList)
        isLoading = contactDetailsRepo.isLoading
    }
    fun init(context: Context?, id: Int) {

        val contactDetailsRepo = ContactDetailsRepo.getInstance()
         mContactList = contactDetailsRepo.getAllContactNumbersOfContact(context, id)

        val token = MySharedPreferences.getStringValue(context!!, "AuthToken", "")!!
        getDestinationRates = contactDetailsRepo.getDestinationRateList(token,context)
        isLoading = contactDetailsRepo.isLoading
    }

    /**
     * Each getter returns null until an init overload has run.
     */
    fun getContactList(): LiveData<List<ContactNumber>>? {
        return mContactList
    }
    fun getDestinationRateList(): LiveData<List<Destination>>? {
        return getDestinationRates
    }
    fun getDestinationRateListNew(): LiveData<List<Destination>>? {
        return getDestinationRatesNew
    }
    fun getIsLoading(): LiveData<Boolean>? {
        return isLoading
    }
}
