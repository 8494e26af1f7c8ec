/*
 * Lets the UI fetch a transaction receipt and watch its loading state by forwarding both to a
 * TransactionReceiptRepository built from the application. Each result comes from the repository,
 * so it is null only if mRepo is null.
 */
package com.dratavan.app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.app.models.TransactionReceiptData
import com.dratavan.app.repositories.TransactionReceiptRepository

class TransactionReceiptViewModel(application: Application) : AndroidViewModel(application) {

    private var mRepo: TransactionReceiptRepository? = TransactionReceiptRepository(application)


    val loading: LiveData<Boolean>?
        get() = mRepo?.getIsLoading()


    /**
     * The callback and the returned LiveData are both passed through to the repository as they
     * are.
     */
    fun getTransactionReceiptDataNew(authKey: String, paymentId: String, externalId: String, callBack: (TransactionReceiptData) -> Unit): MutableLiveData<TransactionReceiptData>? {
        return mRepo?.getReceiptDataNew(authKey, paymentId, externalId, callBack)
    }

}
