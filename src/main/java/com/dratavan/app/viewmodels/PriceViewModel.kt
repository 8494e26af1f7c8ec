/*
 * Builds a PricesRepo on init and keeps its loading flag and price-list LiveData for a screen to
 * observe.
 */
package com.dratavan.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dratavan.app.models.Price
import com.dratavan.app.repositories.PricesRepo

class PriceViewModel : ViewModel() {
    var mRepo: PricesRepo? = null
    var isLoading: MutableLiveData<Boolean>? = null
    private var mutableLiveData: MutableLiveData<List<Price>>? = null

    /**
     * Each call builds a new repo and fetches again, and a null context throws. Before init, both
     * getters return null.
     */
    fun init(context: Context?) {
        mRepo = PricesRepo(context!!)
        isLoading = mRepo!!.isLoading()
        mutableLiveData = mRepo?.getAllThePrice()
    }

    val priceList: LiveData<List<Price>>?
        get() = mutableLiveData

    fun getIsLoading(): LiveData<Boolean>? {
        return isLoading
    }
}
