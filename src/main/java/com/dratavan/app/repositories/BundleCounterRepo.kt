/*
 * Fetches the bundle counter from the server and publishes each result through a LiveData,
 * alongside a loading flag and an emptiness flag. getCounterBundleList enqueues the request. Its
 * callbacks post either the body or a new BundleCounter holding an error code and message to the
 * private LiveData, which observeBundleCounter exposes read-only.
 */
package com.dratavan.app.repositories

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.app.models.bundle_counter.BundleCounter
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.MySharedPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class BundleCounterRepo(context: Context) {
    /**
     * A plain field, not observable, so readers must check it after an emission; it stays true
     * until a 200 response with a body arrives.
     */
    var isCounterListEmpty: Boolean = true
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val planCounterMutableLiveData: MutableLiveData<BundleCounter> =
        MutableLiveData<BundleCounter>()
    /**
     * Read once when the repo is built, so a token saved later is not seen; the !! throws if the
     * stored value is null.
     */
    private val authKey: String =
        MySharedPreferences.getStringValue(context, "AuthToken", "")!!

    fun getCounterBundleList() {
        isLoading.value = true
        val api: Call<BundleCounter>? = RetrofitClient.getInstance()?.api
            ?.getAllBundleCounter("Bearer " + authKey)

        // If the client or its api is null, nothing is enqueued and isLoading stays true.
        api?.enqueue(object : Callback<BundleCounter?> {
            override fun onResponse(call: Call<BundleCounter?>, response: Response<BundleCounter?>) {
                isLoading.value = false
                if (response.code() == 200) {
                    val data: BundleCounter? = response.body()

                    // A 200 with a null body posts nothing and leaves isCounterListEmpty
                    // unchanged.
                    if (data != null) {
                        Timber.e("getCounterBundleList-->1>" + data)
                        planCounterMutableLiveData.value = data
                        isCounterListEmpty = false
                    }
                } else {
                    isCounterListEmpty = true
                    val planCounter = BundleCounter()
                    planCounter.code = response.code()
                    planCounter.message = response.message()
                    planCounterMutableLiveData.value = planCounter
                    Timber.e("getCounterBundleList-->1>" + planCounter)
                }
            }

            override fun onFailure(call: Call<BundleCounter?>, t: Throwable) {
                isCounterListEmpty = true
                isLoading.value = false
                val planCounter = BundleCounter()
                planCounter.code = 502
                planCounter.message = "No internet connectivity.."
                planCounterMutableLiveData.value = planCounter
                Timber.e("getCounterBundleList-->1>" + planCounter)
            }
        })
    }

    fun observeBundleCounter(): LiveData<BundleCounter> {
        return this.planCounterMutableLiveData
    }

}
