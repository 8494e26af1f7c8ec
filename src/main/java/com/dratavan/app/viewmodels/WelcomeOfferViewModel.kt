/*
 * Passes welcome-offer bundles, top destinations and loading state from a WelcomeOfferRepository
 * that is built once in init. The properties are computed getters, so each read calls the
 * repository again and may return a different LiveData instance.
 */
package com.dratavan.app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.dratavan.app.models.TopDestination
import com.dratavan.app.models.slab_model.Bundels
import com.dratavan.app.repositories.WelcomeOfferRepository

class WelcomeOfferViewModel(application: Application) : AndroidViewModel(application) {

    private var mRepo: WelcomeOfferRepository

    init {
        mRepo = WelcomeOfferRepository(application)
    }

    /**
     * The country prefix is passed unchanged to the repository, which builds the bundle list.
     */
    fun getWelcomeBundleLive(countryPrefix: String): LiveData<List<Bundels>> {
        return mRepo.getWelcomeOffer(countryPrefix)
    }


    val loading: LiveData<Boolean>
        get() = mRepo.getIsLoading()

    val topDestinationLive: LiveData<List<TopDestination>>
        get() = mRepo.getTopDestinationsFromApi()

    /**
     * Reads from the repository's contact-list source, not its API source.
     */
    val topDestinationFromLocal: LiveData<List<TopDestination>>
        get() = mRepo.getTopDestinationFromContactList()

}
