/*
 * Fetches a transaction receipt over Retrofit and delivers it both through a LiveData and a
 * caller-supplied callback. The loading flag and the receipt LiveData live in the companion
 * object, so every instance of the repository reads and writes the same two values. A call to
 * getReceiptDataNew flips the flag on, enqueues the request, and returns the shared LiveData at
 * once; the Retrofit callback later turns the flag off and, on success, fills the LiveData.
 */
package com.dratavan.app.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.app.models.TransactionReceiptData
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.UsageFunction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class TransactionReceiptRepository(private var application: Application) {

    private val usageFunction = UsageFunction(application)

    companion object {
        // Starts as true, so observers see a loading state before any request has run.
        val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
        val transactionReceiptData: MutableLiveData<TransactionReceiptData> =
            MutableLiveData<TransactionReceiptData>()
    }

    fun getIsLoading(): LiveData<Boolean> {
        return isLoading
    }

    fun getReceiptDataNew(
        authKey: String, paymentIntent: String, externalId: String,
        callBack: (data: TransactionReceiptData) -> Unit
    ): MutableLiveData<TransactionReceiptData> {
        isLoading.value = true
        // When the client or its api is null, no call is made and the returned LiveData keeps
        // whatever value it already had.
        val call = RetrofitClient.instance?.api?.getReceiptData(
            "Bearer $authKey",
            paymentIntent,
            externalId,
        )
        call?.enqueue(object : Callback<TransactionReceiptData?> {
            override fun onResponse(
                call: Call<TransactionReceiptData?>,
                response: Response<TransactionReceiptData?>,
            ) {
                val data = response.body()
                isLoading.value = false
                // The body is only published when the HTTP status is 200 and the body's own code
                // field, turned to a string, equals 2000; any other outcome leaves the LiveData
                // unchanged and skips the callback.
                if (response.code() == 200) {
                    if (data?.code.toString() == "2000") {
                        Timber.tag("Response").d("Receipt Data : %s", data)
                        transactionReceiptData.value = response.body()
                        // The LiveData is set before the callback runs, so both carry the same
                        // body.
                        response.body()?.let { callBack.invoke(it) }
                    }

                }

            }

            // A network failure only clears the loading flag; the callback is not invoked.
            override fun onFailure(call: Call<TransactionReceiptData?>, t: Throwable) {
                isLoading.value = false
            }

        })
        return transactionReceiptData
    }


}
