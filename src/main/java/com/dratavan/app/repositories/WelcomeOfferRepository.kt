/*
 * Supplies data for a welcome-offer screen: top destinations from the server, top destinations
 * derived from the phone's contacts, and welcome-offer bundles for a country prefix. The loading
 * flag, the two destination LiveData objects and the contact working lists sit in the companion
 * object, so every repository instance shares them. The two server calls enqueue Retrofit requests
 * and return a LiveData that is filled later, on the main thread, by the callback. The
 * contact-based method runs synchronously on the caller's thread: it maps each contact number to a
 * country code, counts contacts per code, sorts the codes by count and publishes the result before
 * returning.
 */
package com.dratavan.app.repositories

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.app.models.Contact
import com.dratavan.app.models.RateWithCountry
import com.dratavan.app.models.TopDestination
import com.dratavan.app.models.TopDestinationsModel
import com.dratavan.app.models.slab_model.Bundels
import com.dratavan.app.models.slab_model.SlabWithBundleResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections
import java.util.Locale

class WelcomeOfferRepository(private var application: Application) {

    private var generalRepo: GeneralRepo = GeneralRepo(application)


    companion object {
        val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
        private val topDestinationMutableLiveData: MutableLiveData<List<TopDestination>> =
            MutableLiveData<List<TopDestination>>()
        private val topDestinationLocal: MutableLiveData<List<TopDestination>> = MutableLiveData()
        private var numberOfCountries = ""
        private var contactList: List<Contact>? = null
        private val contactListWithCount: ArrayList<RateWithCountry> = ArrayList()

    }


    fun getIsLoading(): LiveData<Boolean> {
        return isLoading
    }


    /**
     * A fresh list is built per call, but it is published into the shared companion LiveData, so
     * every observer of any instance sees the latest result.
     */
    fun getTopDestinationsFromApi(): MutableLiveData<List<TopDestination>> {
        val topDestinationList: java.util.ArrayList<TopDestination> =
            java.util.ArrayList<TopDestination>()
        val token: String = MySharedPreferences.getStringValue(application, "AuthToken", "")
        val call = RetrofitClient.instance?.api?.getTopDestinations("Bearer $token")
        call?.enqueue(object : Callback<TopDestinationsModel?> {
            override fun onResponse(
                call: Call<TopDestinationsModel?>,
                response: Response<TopDestinationsModel?>,
            ) {
                isLoading.value = false
                if (response.code() == 200) {
                    if (response.body()?.code.toString() == "2000") {
                        response.body()?.let { body ->
                            topDestinationList.addAll(body.topDestinations)
                            topDestinationMutableLiveData.value = topDestinationList
                        }
                    }
                } else if (response.code() == 401) {
                    (application.applicationContext as App).responseCodeMutableLiveData?.value = 401
                }
            }

            override fun onFailure(call: Call<TopDestinationsModel?>, t: Throwable) {
                isLoading.value = false
            }
        })

        return topDestinationMutableLiveData
    }


    fun getTopDestinationFromContactList(): MutableLiveData<List<TopDestination>> {
        // The list is shared across calls, so it must be emptied first or entries from earlier
        // calls would pile up.
        contactListWithCount.clear()
        generalRepo.getLocalContactsLiveData()
        contactList = generalRepo.getLocalContactsInList()
        val locales: ArrayList<TopDestination> = ArrayList()
        val isoCodes: ArrayList<String> = ArrayList()
        //Get two char ISO code from contacts

        if (!contactList.isNullOrEmpty()) {
            for (i in contactList!!.indices) {
                try {
                    // Numbers for which getCountryCode returns null are dropped, the same as those
                    // that throw.
                    RatesAndPackagesRepo.getCountryCode(contactList!![i].number)?.let {
                        isoCodes.add(
                            it
                        )
                    }
                } catch (e: Exception) {
                    // Numbers whose country code can't be resolved are skipped
                }
            }
        }

        //Find unique ISO codes, keeping isoCodes intact for counting
        val uniqueIsoCodes: ArrayList<String> = ArrayList(isoCodes)
        // The HashSet removes duplicates, so the unique codes come out in hash order rather than
        // contact order.
        val uniqueISO = HashSet(uniqueIsoCodes)
        uniqueIsoCodes.clear()
        uniqueIsoCodes.addAll(uniqueISO)

        for (i in uniqueIsoCodes.indices) {
            // A region-only Locale lets displayCountry give the country's name in the device's
            // default language.
            val locale = Locale("", uniqueIsoCodes[i])
            // Counts against the list that still has duplicates; for isoCodes [IN, US, IN] this
            // gives 2 for IN and 1 for US.
            val freq: Int = Collections.frequency(isoCodes, uniqueIsoCodes[i])
            val name = uniqueIsoCodes[i]
            var flag: String? = null
            flag = locale.displayCountry
            numberOfCountries = freq.toString()
            contactListWithCount.add(
                RateWithCountry(
                    freq,
                    name,
                    flag,
                    freq.toString()
                )
            )
            // Sorts by count, highest first; because it runs after every add, the list is fully
            // sorted once the loop ends, and the stable sort keeps hash order among equal counts,
            // so the example above gives IN then US.
            contactListWithCount.sortWith { rate1, rate2 -> rate2.count.compareTo(rate1.count) }
        }

        // Each entry's imgFlag and countryName fill the TopDestination fields, with null replaced
        // by an empty string.
        for (i in 0 until contactListWithCount.size) {
            locales.add(
                TopDestination(
                    contactListWithCount[i].imgFlag ?: "",
                    contactListWithCount[i].countryName ?: "",
                    contactListWithCount[i].imgFlag ?: "",
                )
            )
        }
        // Set synchronously, so the value is ready on return; assigning value requires the main
        // thread.
        topDestinationLocal.value = locales
        return topDestinationLocal
    }

    fun getWelcomeOffer(cPrefix: String): MutableLiveData<List<Bundels>> {
        // Unlike the destination data, this LiveData is new per call, so only this caller receives
        // the bundles.
        val welcomeOfferData = MutableLiveData<List<Bundels>>()
        val welcomeOffer: java.util.ArrayList<Bundels> = java.util.ArrayList()
        val authToken: String = MySharedPreferences.getStringValue(application, "AuthToken", "")
        isLoading.value = true

        val call = RetrofitClient.instance?.api?.getWelcomeOfferBundle(
            "Bearer $authToken",
            cPrefix,
            "5"
        )
        call?.enqueue(object : Callback<SlabWithBundleResponse?> {
            override fun onResponse(
                call: Call<SlabWithBundleResponse?>,
                response: Response<SlabWithBundleResponse?>,
            ) {
                isLoading.value = false
                if (response.code() == 200) {
                    if (response.body()?.code.toString() == "2000") {
                        // If the response has no bundles, the LiveData is never set; if it has
                        // bundles but none of type 5, an empty list is posted.
                        if (response.body()?.bundels?.isNotEmpty() == true) {
                            Log.d("Response", "Bundle Size : ${response.body()?.bundels?.size}")
                            for (i in response.body()?.bundels!!.indices) {
                                // Only bundles whose type is 5 are kept, matching the value passed
                                // with the request.
                                if (response.body()!!.bundels[i].type == 5) {
                                    welcomeOffer.add(response.body()!!.bundels[i])
                                }
                            }
                            welcomeOfferData.value = welcomeOffer
                        }
                    }
                }
            }

            // A failure only clears the loading flag, leaving the returned LiveData without a
            // value.
            override fun onFailure(call: Call<SlabWithBundleResponse?>, throwable: Throwable) {
                isLoading.value = false
            }

        })

        return welcomeOfferData
    }
}
