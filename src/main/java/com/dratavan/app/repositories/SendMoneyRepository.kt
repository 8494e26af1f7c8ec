/*
 * Supplies the send-money screen with top destinations from the API, the recent-call list from
 * Room, and a country ranking built from the phone's contacts. All LiveData and working lists live
 * in the companion, so instances share them, and each construction reassigns the DAO and the
 * recent-list reference. getTopDestinationsFromApi enqueues a request and returns the shared
 * LiveData at once; it is filled later on the main thread. localContact, the Repository override,
 * runs getTopDestinationFromContactList. That method loads contacts through GeneralRepo, maps each
 * number to a code, counts contacts per code and returns one TopDestination per code, most
 * frequent first.
 */
package com.dratavan.app.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.app.dao.RecentCallDAO
import com.dratavan.app.di.Repository
import com.dratavan.app.models.Contact
import com.dratavan.app.models.RateWithCountry
import com.dratavan.app.models.RecentCall
import com.dratavan.app.models.TopDestination
import com.dratavan.app.models.TopDestinationsModel
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.retrofit.RetrofitInterface
import com.dratavan.app.room_database.MyRoomDatabase
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections
import java.util.Locale
import javax.inject.Inject

class SendMoneyRepository @Inject constructor(private val application: Application) : Repository {
    private var generalRepo: GeneralRepo
    companion object{
        /**
         * Starts true and is set false by any response or failure; it is never reset here.
         */
        private var _isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
        private var _topDestinationMutableLiveData = MutableLiveData<MutableList<TopDestination>>()
        private lateinit var dao: RecentCallDAO
        /**
         * A placeholder until init swaps in the DAO's LiveData. recentContactsLive reads this
         * field on every access, so once any instance is built it returns the DAO's list.
         */
        private var _recentContactList: LiveData<List<RecentCall>> = MutableLiveData()
        private var contactList: List<Contact>? = null
        /**
         * Shared working list, cleared at the start of each ranking run so counts from earlier
         * runs do not pile up.
         */
        private val contactListWithCount: MutableList<RateWithCountry> = mutableListOf()
        private var numberOfCountries = ""
    }
    val isLoading get() = _isLoading as LiveData<Boolean>
    val recentContactsLive get() = _recentContactList
    init {
        generalRepo = GeneralRepo(application)
        val db = MyRoomDatabase.getInstance(application)
        dao = db!!.recentCallDAO()!!
        _recentContactList = dao.listOfRecentCalls()
    }

    fun getTopDestinationsFromApi():MutableLiveData<MutableList<TopDestination>>{
        // A new list per call, so the value set later replaces rather than extends the previous
        // one.
        val topDestinationList = mutableListOf<TopDestination>()
        val sessionAuthToken = MySharedPreferences.getStringValue(application,"AuthToken","")
        val retrofitClient = RetrofitClient.getInstance()
        val retrofitInterface : RetrofitInterface? = retrofitClient?.api
        val call :Call<TopDestinationsModel>? = retrofitInterface?.getTopDestinations("Bearer $sessionAuthToken")
        call?.enqueue(object : Callback<TopDestinationsModel?>{
            override fun onResponse(
                call: Call<TopDestinationsModel?>,
                response: Response<TopDestinationsModel?>
            ) {
                // Cleared before checking the status, so loading ends on every response.
                _isLoading.value = false
                if (response.code() == 200) {
                    val body = response.body()
                    val code = body?.code
                    // Success needs HTTP 200 plus a body code of 2000; other cases leave the
                    // LiveData unchanged.
                    if(code == 2000){
                        if (response.body() != null) {
                            val resultRes = response.body()
                            topDestinationList.addAll(resultRes!!.topDestinations)
                            // Set directly because Retrofit on Android delivers callbacks on the
                            // main thread.
                            _topDestinationMutableLiveData.value = topDestinationList
                        }
                    }
                } else if (response.code() == 401) {
                    (application.applicationContext as App).responseCodeMutableLiveData?.value = 401
                }
            }

            // On failure the LiveData keeps whatever value it already had.
            override fun onFailure(call: Call<TopDestinationsModel?>, t: Throwable) {
                _isLoading.value = false
            }

        })

        // Returns the shared LiveData, which may show an earlier result until this request
        // answers.
        return _topDestinationMutableLiveData
    }

    /**
     * Suspends only because the ranking it delegates to is a suspend function.
     */
    override suspend fun localContact(): List<TopDestination> {
        val topContactFromList = getTopDestinationFromContactList()
        return topContactFromList
    }

    suspend fun getTopDestinationFromContactList(): List<TopDestination> {
        contactListWithCount.clear()
        // The LiveData this returns is not kept; the list used below comes from
        // getLocalContactsInList.
        generalRepo.getLocalContactsLiveData()
        contactList = generalRepo.getLocalContactsInList()
        val listOfCountries = mutableListOf<TopDestination>()
        val countriesForRates = mutableListOf<String?>()
        // With null or no contacts the loop is skipped and an empty list is returned.
        if (!contactList.isNullOrEmpty()) {
            for (i in contactList!!.indices) {
                try {
                    // Numbers whose code lookup throws or returns null are dropped silently and
                    // count toward no country.
                    val callingCode = RatesAndPackagesRepo.getCountryCode(contactList!![i].number)
                    if (callingCode != null) {
                        countriesForRates.add(callingCode)
                    }
                } catch (err: Exception) {
                }
            }

        }


        // count how many contacts fall into each distinct country code
        val distinctCityNames: List<String?>
        // The HashSet removes duplicates. For codes [IN, IN, US] it yields two distinct codes,
        // with frequencies 2 and 1, in arbitrary order until the sort below.
        val uniqueCities = HashSet(countriesForRates)
        distinctCityNames = ArrayList(uniqueCities)
        uniqueCities.clear()

        for (i in distinctCityNames.indices) {
            // Each code is used as the region of a Locale, so displayCountry gives its name in the
            // device language; for example, "FR" gives "France" in English.
            val countryIsoLocal = distinctCityNames[i]?.let { Locale("", it) }
            // Counts matching entries in the full code list, including duplicates.
            val frequency: Int = Collections.frequency(countriesForRates, distinctCityNames[i])
            val countryFrequency = frequency
            val frequencyCode = distinctCityNames[i]
            val countryNameLocal = countryIsoLocal?.displayCountry
            numberOfCountries = countryFrequency.toString()

            val rateWithCount = RateWithCountry(
                frequency, frequencyCode, countryNameLocal,
                countryFrequency.toString()
            )
            contactListWithCount.add(rateWithCount)

            //for descending order

            contactListWithCount.sortWith { t1, t2 -> t2.count.compareTo(t1.count) }

        }
        // Each ranked entry becomes a TopDestination, with a null imgFlag or countryName replaced
        // by "" and imgFlag passed in both the first and third positions.
        for (i in contactListWithCount.indices) {
            val topDestination = TopDestination(
                contactListWithCount[i].imgFlag?:"",
                contactListWithCount[i].countryName?:"",
                contactListWithCount[i].imgFlag?:""
            )
            listOfCountries.add(topDestination)
        }
        // Empty when there are no contacts or when no number resolves to a code.
        return listOfCountries
    }
}
