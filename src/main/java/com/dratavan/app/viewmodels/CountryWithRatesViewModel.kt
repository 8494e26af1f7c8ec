/*
 * Supplies the UI with rate-and-country lists, a loading flag, per-country bundles and banners,
 * all taken from one RatesAndPackagesRepo. init must run first: it builds the repo and captures
 * its LiveData. Later members dereference repo with !!, so calling them before init throws.
 */
package com.dratavan.app.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dratavan.app.models.RateWithCountry
import com.dratavan.app.models.banner.Banner
import com.dratavan.app.models.plan_model.Bundel
import com.dratavan.app.repositories.RatesAndPackagesRepo

class CountryWithRatesViewModel : ViewModel() {
    private var countryWithRatesList: MutableLiveData<List<RateWithCountry>>? = null
    private var getIsLoading: MutableLiveData<Boolean>? = null
    private var repo: RatesAndPackagesRepo? = null
    fun init(context: Context?) {
        // Once the list LiveData has been captured, later init calls return here and keep the
        // first repo and its data.
        if (countryWithRatesList != null) {
            return
        }
        repo = RatesAndPackagesRepo(context!!)
        countryWithRatesList = repo!!.rateWithCountryListMutableLiveData
        getIsLoading = repo?.isLoading
    }

    val ratesWithCountry: LiveData<List<RateWithCountry>>?
        get() = countryWithRatesList

    val loadingProgress: LiveData<Boolean>?
        get() = getIsLoading

    fun getCountryPlanList(authKey: String?, countryPrefix: String?): LiveData<List<Bundel>> {
        return repo!!.getCountryWisePlans(authKey!!, countryPrefix)
    }

    /**
     * Asks the repo on every read; the result is not cached here.
     */
    val bannerList: LiveData<List<Banner>>
        get() = repo!!.getBannerResponseMutableLiveData()
}
