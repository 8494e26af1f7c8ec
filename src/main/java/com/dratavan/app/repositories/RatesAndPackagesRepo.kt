/*
 * Builds a per-country tally of the device's phone contacts and fetches banners and country plans
 * from the backend through Retrofit. On construction readContacts fills contactList, which
 * setFavDestinations then turns into region codes and publishes as RateWithCountry items, so the
 * contacts must be read first. The network methods enqueue async calls and return LiveData that
 * their callbacks fill only on HTTP 200 with body code 2000, while an HTTP 401 is forwarded to the
 * App-wide response-code LiveData. isLoading is shared by all of them; setFavDestinations and both
 * network calls set it true before their work and false when it ends or fails.
 */
package com.dratavan.app.repositories

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dratavan.app.models.Contact
import com.dratavan.app.models.RateWithCountry
import com.dratavan.app.models.banner.Banner
import com.dratavan.app.models.banner.BannerResponse
import com.dratavan.app.models.plan_model.Bundel
import com.dratavan.app.models.plan_model.PlanResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections
import java.util.HashSet
import java.util.Locale

/**
 * The context is used for the contact query, preferences and casting to App when reporting 401.
 */
class RatesAndPackagesRepo(private val context: Context){
    /**
     * Per-country contact counts from setFavDestinations, ordered by count, highest first.
     */
    val rateWithCountryListMutableLiveData = MutableLiveData<List<RateWithCountry>>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * A single instance returned by every getBannerResponseMutableLiveData call, so all observers
     * share the latest banners.
     */
    private val bannerResponseMutableLiveData = MutableLiveData<List<Banner>>()
    /**
     * Null until readContacts runs, then a list, empty if no context or no rows.
     */
    private var contactList: MutableList<Contact>? = null


    /**
     * Loads one Contact per contact ID that has a phone number, in display-name order; the context
     * parameter shadows the constructor property.
     */
    fun readContacts(context: Context?){
        // Reset before the null check so a missing context leaves an empty list rather than null
        // or earlier contacts.
        contactList = ArrayList()
        if(context == null){
            return
        }
        val cr: ContentResolver = context.contentResolver ?: return
        val fields = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
        )

        // No selection, so every phone row of every contact is returned, one row per number.
        val cur: Cursor? = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, fields, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")
        val contactIDsAdded: MutableSet<String> = HashSet()
        // use closes the cursor even if reading a row throws.
        if (cur != null) cur.use { if (cur.count > 0) {
            while (cur.moveToNext()) {
                val cid: String = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val hasPhone: String = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))

                // We do this because we can have more than one phone number for the same contact
                if(Integer.valueOf(hasPhone) > 0 && contactIDsAdded.add(cid)){
                    // contactIDsAdded.add returns false for an ID already seen, so if contact 7
                    // has rows for two numbers only the first becomes a Contact.
                    val currentContact = Contact(
                        id = cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)),
                        name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)),
                        number = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    )
                    contactList?.add(currentContact)
                }
            }
            cur.close()
        } }
    }

    /**
     * Init blocks run in declaration order after the property initializers, so the LiveData fields
     * exist before setFavDestinations writes them; setValue needs the main thread, so construction
     * must happen there.
     */
    init {
        readContacts(context)
        setFavDestinations()
    }

    init {
        readContacts(context)
        setFavDestinations()
    }

    // get fav destinations
    private fun setFavDestinations() {
        isLoading.value = true
        val rateWithCountryList = ArrayList<RateWithCountry>()
        val countriesCode = ArrayList<String>()
        // Numbers whose region can't be found are skipped: getCountryCode gives null on a parse
        // failure and any other exception is swallowed.
        if (contactList != null && contactList!!.isNotEmpty()) {
            contactList!!.indices.forEach {
                try {
                    val code = getCountryCode(contactList!![it].number)
                    code?.let{countriesCode.add(it)}
                } catch (ignored: java.lang.Exception) {
                }
            }
        }
        // Dedupes through a HashSet, which drops the original order; for codes [US, GB, US] the
        // unique list holds US and GB.
        val uniqueStringList = ArrayList<String>(countriesCode)
        val lhs: HashSet<String> = HashSet<String>(uniqueStringList)
        uniqueStringList.clear()
        uniqueStringList.addAll(lhs)
        val uniqueCount = uniqueStringList.size
        for (i in 0 until uniqueCount) {
            // An empty language with the region code yields a locale whose display country is the
            // region's name in the default locale.
            val loc = Locale("", uniqueStringList[i])
            // Counts occurrences in the full list, so US gets 2 and GB gets 1 in that example.
            val frequency: Int = Collections.frequency(countriesCode, uniqueStringList[i])
            // Both count and contactsHere carry the contact count for the region.
            rateWithCountryList.add(
                RateWithCountry(
                    count = frequency,
                    imgFlag = uniqueStringList[i],
                    countryName = loc.getDisplayCountry(),
                    contactsHere = frequency.toString()
                )
            )

            // sortWith is stable, so after the last pass the list is ordered by count descending
            // and equal counts keep their insertion order.
            rateWithCountryList.sortWith { lhs, rhs -> rhs.count.compareTo(lhs.count) }
        }


        rateWithCountryListMutableLiveData.value = rateWithCountryList

        isLoading.value = false
    }




    /**
     * Puts each item's countryName into a JSON array under "countries", e.g.
     * {"countries":["India","Kenya"]}, then marks loading.
     */
    private fun setCentsPerMinuteInRecyclerView(recyclerViewItemsList: List<RateWithCountry>){
        val countryCodeArray = ArrayList<Any>()
        MySharedPreferences.getStringValue(context, "AuthToken", "")
        val jsonArray = JsonArray()
        for (i in recyclerViewItemsList.indices){
            jsonArray.add(recyclerViewItemsList[i].countryName)
        }

        val paramObject = JsonObject()
        paramObject.add("countries", jsonArray)

        isLoading.value = true

    }


    companion object {
        // Getting country code from number
        fun getCountryCode(mobileNo: String?): String? {
            val phoneUtil = PhoneNumberUtil.getInstance()
            var regionCode: String? = null
            try {
                // parse number into phoneNumber with null region
                val phoneNumber = phoneUtil.parse(mobileNo, null)
                // get region code for desired phone number
                regionCode = phoneUtil.getRegionCodeForNumber(phoneNumber)
            } catch (e: NumberParseException) {
                System.err.println("NumberParseException was thrown: $e")
            }
            return regionCode
        }

    }
    /**
     * Returns the shared LiveData at once; its value changes only when the call returns HTTP 200
     * with body code 2000, so other outcomes keep the previous banners.
     */
    fun getBannerResponseMutableLiveData() : MutableLiveData<List<Banner>>{
        isLoading.value = true
        val retroInstance = RetrofitClient.getInstance()
        retroInstance?.api!!.getBanner()?.enqueue(object : Callback<BannerResponse>{
            override fun onResponse(call: Call<BannerResponse>, response: Response<BannerResponse>) {
                isLoading.value = false
                if (response.code() == 200){
                    response.body()?.let{
                        it.code?.let{code ->
                            if (code == 2000){
                                bannerResponseMutableLiveData.value = it.data
                            }
                        }
                    }
                }else if(response.code() == 401){
                    (context.applicationContext as App).getResponseCodeMutableLiveData()?.value = 401
                }
            }

            override fun onFailure(call: Call<BannerResponse>, t: Throwable) {
                isLoading.value = false
            }

        })
        return bannerResponseMutableLiveData
    }

    /**
     * Creates a new LiveData per call, so each caller observes only its own request; the key is
     * sent as a Bearer token and prefix is passed through as given.
     */
    fun getCountryWisePlans(authKey : String,prefix :String?) : MutableLiveData<List<Bundel>>{
        val countryWisePlansList : MutableLiveData<List<Bundel>> = MutableLiveData()
        val planList : MutableList<Bundel> = mutableListOf()
        isLoading.value = true
        val retroInstance = RetrofitClient.getInstance()
        retroInstance?.api?.getCountryPlans(("Bearer $authKey"),prefix)?.enqueue(object : Callback<PlanResponse>{
            override fun onResponse(call: Call<PlanResponse>, response: Response<PlanResponse>) {
                isLoading.value = false
                if (response.code() == 200){
                    response.body()?.let {
                        it.code?.let{code ->
                            if (code == 2000){
                                // Bundles are copied into planList, which is published only after
                                // all are added.
                                for (i in it.bundels!!){
                                    planList.add(i)
                                }
                                countryWisePlansList.value = planList
                            }
                        }
                    }

                }else if(response.code() == 401){
                    (context.applicationContext as App).getResponseCodeMutableLiveData()?.value = 401
                }
            }

            override fun onFailure(call: Call<PlanResponse>, t: Throwable) {
                isLoading.value = false
            }
        })
        return countryWisePlansList

    }

}
