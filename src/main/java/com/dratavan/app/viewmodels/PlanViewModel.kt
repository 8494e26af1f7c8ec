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
        // Only the first init creates the repo and starts the slab fetch. Later calls with a
        // different cPrefix, bundleType or identifier are ignored.
        if (mRepo == null) {
            // context must be non-null; a null here throws NullPointerException.
            mRepo = PlanRepo(context!!)
            mRepo?.getSlabBundleList(cPrefix, bundleType, identifier)
        }
    }

    fun getSlabBundleList(): LiveData<Bundels>? = mRepo?.slabBundleListMutableLiveData()

    fun getNonSlabBundleList(): LiveData<List<Bundels>>? =
        mRepo?.nonSlabBundleListMutableLiveData()

    fun getIsLoading(): LiveData<Boolean>? = mRepo?.getIsLoading()


    /**
     * Does nothing before init. The outcome arrives through getAssignBundleLoading and
     * getBundleActivation, not a return value.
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

    fun upgradeBundle(
        identifier: String,
        price: String,
        rewardID: Int,
        couponType: String?
    ) {
        mRepo?.upgradeBundle(identifier, price, rewardID, couponType)
    }

    fun getAssignBundleLoading(): LiveData<Pair<String, Boolean>>? {
        return mRepo?.assignBundleLoadingData()
    }

    fun getBundleActivation(): LiveData<ResponseCode>? {
        return mRepo?.assignBundleLiveDataResponse()
    }

}
