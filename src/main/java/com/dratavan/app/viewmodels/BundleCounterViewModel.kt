/*
 * Exposes a bundle counter from BundleCounterRepo to the UI. init builds the repository once and
 * starts a fetch, and later init calls fetch again only when the repository reports an empty list.
 */
package com.dratavan.app.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dratavan.app.models.bundle_counter.BundleCounter
import com.dratavan.app.repositories.BundleCounterRepo

class BundleCounterViewModel : ViewModel() {

    /**
     * Stays null until init runs, so both getters return null before then.
     */
    var mRepo: BundleCounterRepo?=null
    fun init(context: Context?) {
        if (mRepo==null){
            mRepo=BundleCounterRepo(context!!)
            mRepo?.getCounterBundleList()
        }else{
            // On later calls the repository is reused and refetches only while its counter list is
            // empty.
            if (mRepo?.isCounterListEmpty!!){
                mRepo?.getCounterBundleList()
            }
        }
    }

    fun getIsLoading(): LiveData<Boolean>? {
        return mRepo?.isLoading
    }

    fun observeBundleCounter(): LiveData<BundleCounter>? {
        return mRepo?.observeBundleCounter()
    }
}
