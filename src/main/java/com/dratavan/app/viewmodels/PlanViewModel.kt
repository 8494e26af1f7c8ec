/*
 * Lets a screen load slab and non-slab bundle lists and then assign or upgrade a bundle, all
 * through one PlanRepo built on the first init. The fetch starts inside init, and the list,
 * loading and activation getters read the repository's LiveData on every access. Until init has
 * run, those getters return null.
 */
package com.dratavan.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.models.slab_model.Bundels
import com.dratavan.app.repositories.PlanRepo

class PlanViewModel : ViewModel() {
    var mRepo: PlanRepo? = null

    fun init(
        context: Context?,
        cPrefix: String?,
        bundleType: Int? = null,
        identifier: String? = null
    ) {
        // Because of this guard, only the first init creates the repo and fetches, and later calls
        // with a different cPrefix, bundleType or identifier are ignored.
        if (mRepo == null) {
            // A null context throws here.
            mRepo = PlanRepo(context!!)
            mRepo?.getSlabBundleList(cPrefix, bundleType, identifier)
        }
    }

    val slabBundleList: LiveData<Bundels>? get() = mRepo?.slabBundleListMutableLiveData()

    val nonSlabBundleList: LiveData<List<Bundels>>?
        get() = mRepo?.nonSlabBundleListMutableLiveData()

    val isLoading: LiveData<Boolean>? get() = mRepo?.isLoading


    /**
     * Does nothing before init. The outcome arrives through assignBundleLoading and
     * bundleActivation, not a return value.
     */
    fun assignBundle(
        iProduct: String,
        auto: Boolean,
        hasSlab: Boolean,
        slabAmount: String,
        couponType: String?
    ) {
        mRepo?.assignBundle(
            iProduct,
            auto,
            hasSlab,
            slabAmount,
            couponType
        )
    }

    /**
     * Does nothing before init, since mRepo is null.
     */
    fun upgradeBundle(
        identifier: String,
        price: String,
        rewardID: Int,
        couponType: String?
    ) {
        mRepo?.upgradeBundle(identifier, price, rewardID, couponType)
    }

    /**
     * The Pair pairs a String with a loading flag, so one observer can follow a request from start
     * to end.
     */
    val assignBundleLoading: LiveData<Pair<String, Boolean>>?
        get() = mRepo?.assignBundleLoadingData()

    val bundleActivation: LiveData<ResponseCode>?
        get() = mRepo?.assignBundleLiveDataResponse()

}
