/*
 * Loads call and credit history for a date range and publishes it as three LiveData lists: all
 * entries, credit entries and call entries. The request runs on the IO dispatcher, and the
 * response is sorted on the main thread into three reusable temp lists, which are then posted.
 * Failures go through onError, which sets errorMessage and clears isLoading. A 401 response is
 * passed to the App-level response-code LiveData instead.
 */
package com.dratavan.app.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dratavan.app.models.History
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class TransactionHistoryViewModel : ViewModel() {


    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var allTransaction: MutableLiveData<List<History>> = MutableLiveData()
    var callTransaction: MutableLiveData<List<History>> = MutableLiveData()
    var creditTransaction: MutableLiveData<List<History>> = MutableLiveData()

    var errorMessage: MutableLiveData<String> = MutableLiveData()
    private var job: Job? = null
    /**
     * These lists are the same objects posted to LiveData on every success. They are cleared and
     * refilled on each 200 response, so observers keep getting the same list instances with new
     * contents.
     */
    internal val allTempList: MutableList<History> = ArrayList()
    internal val callTempList: MutableList<History> = ArrayList()
    internal val creditTempList: MutableList<History> = ArrayList()
    /**
     * Catches any exception thrown inside the launched coroutine, such as a network failure or the
     * !! on a null RetrofitClient instance. It reports the exception through onError, so the
     * caller sees errorMessage and isLoading turns false.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    fun transactionHistoryList(
        auth: String,
        startDate: String,
        endDate: String,
        context: Context
    ) {

        // The job is stored so that onCleared can cancel it. Each call overwrites it, so only the
        // most recent launch is cancelled.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = RetrofitClient.instance!!.api.getHistory(
                " $auth",
                startDate,
                endDate
            )
            // Sorting and posting happen on the main thread, so reads and writes of the temp lists
            // run on one thread.
            withContext(Dispatchers.Main) {
                // The temp lists are cleared only on a 200 response, so other response codes leave
                // the last posted contents untouched.
                if (response.code() == 200) {
                       allTempList.clear()
                       callTempList.clear()
                       creditTempList.clear()
                    // If the body or its history is null, nothing is posted and no error is
                    // reported, but isLoading is still set to false below.
                    response.body()?.history?.let {
                        if (it.isNotEmpty()) {

                            for (i in it.indices) {

                                Timber.e("transHistModel>>>CLD>" + it[i].cld + it[i].connectTime)

                                allTempList.add(it[i])

                                // services 2 and 4 are credit entries, service 3 is a call
                                if (it[i].iService == 2 || it[i].iService == 4) {
                                    creditTempList.add(it[i])
                                }


                                if (it[i].iService == 3) {
                                    callTempList.add(it[i])
                                }
                            }

                            allTransaction.postValue(allTempList)
                            callTransaction.postValue(callTempList)
                            creditTransaction.postValue(creditTempList)

                        } else {
                            // The temp lists were already cleared but are not reposted here, so
                            // observers still hold the same list objects, now emptied.
                            onError("List is Empty")
                        }
                    }
                    isLoading.postValue(false)

                } else if (response.code() == 401) {
                    (context.applicationContext as App).responseCodeMutableLiveData?.value = 401
                } else {
                    onError("Error " + response.errorBody()?.string())
                }
            }
        }
    }

    /**
     * postValue lets this run from any thread, including the exception handler's background
     * context.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        isLoading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
