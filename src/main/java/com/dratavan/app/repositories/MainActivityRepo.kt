/*
 * Fetches home-screen data, top destinations and welcome-offer bundles, through asynchronous
 * Retrofit calls. Each call builds a Bearer header from the stored "AuthToken" preference,
 * enqueues the request and at once returns a LiveData that the callback fills later, so callers
 * must observe it rather than read it on return. Loading state lives in a companion LiveData
 * shared by every instance, and every response or failure callback sets it to false. Top
 * destinations are published into one shared companion LiveData, while each welcome-offer call
 * gets its own.
 */
package com.dratavan.app.repositories

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.app.models.TopDestination
import com.dratavan.app.models.TopDestinationsModel
import com.dratavan.app.models.slab_model.Bundels
import com.dratavan.app.models.slab_model.SlabWithBundleResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivityRepo(private var application: Application) {

    fun getIsLoading(): LiveData<Boolean> {
        return isLoading
    }

    fun getTopDestinationsFromApi(): MutableLiveData<List<TopDestination>> {
        val topDestinationList: MutableList<TopDestination> = ArrayList()
        // The token is read on every call, so a token saved after construction is still used.
        val authKey = "Bearer " + MySharedPreferences.getStringValue(application, "AuthToken", "")
        RetrofitClient.getInstance()?.api?.getTopDestinations(authKey)
            ?.enqueue(object : Callback<TopDestinationsModel> {
                override fun onResponse(call: Call<TopDestinationsModel>, response: Response<TopDestinationsModel>) {
                    // Cleared before the status check, so loading ends on any HTTP response,
                    // including errors.
                    isLoading.value = (false)
                    // Only HTTP 200 bodies are parsed, and only a body code of 2000 publishes
                    // data; other statuses except 401 leave the LiveData untouched.
                    if (response.code() == 200) {
                        val code = response.body()?.code
                        when (code) {
                            2000 -> {
                                response.body()?.let {
                                    // The list is created fresh in each call, so results do not
                                    // pile up across calls; the shared LiveData's value is
                                    // replaced with this call's list.
                                    topDestinationList.addAll(it.topDestinations)
                                    topDestinationMutableLiveData.value = topDestinationList
                                }
                            }
                            else -> code?.toInt()
                        }
                    } else if (response.code() == 401) {
                        (application.applicationContext as App).responseCodeMutableLiveData?.value = (401)
                    }
                }

                override fun onFailure(call: Call<TopDestinationsModel>, t: Throwable) {
                    isLoading.value = (false)
                }
            })
        // Returns the shared LiveData, which may still hold an earlier call's list until this
        // response arrives.
        return topDestinationMutableLiveData
    }

    fun getWelcomeOffer(cPrefix: String): MutableLiveData<List<Bundels>> {
        val data = MutableLiveData<List<Bundels>>()
        val bundles = ArrayList<Bundels>()

        val authKey = "Bearer " + MySharedPreferences.getStringValue(application, "AuthToken", "")
        // Set to true before enqueueing; getTopDestinationsFromApi never sets it to true and
        // depends on its initial value.
        isLoading.value = true
        RetrofitClient.getInstance()?.api?.getWelcomeOfferBundle(authKey, cPrefix, "5")
            ?.enqueue(object : Callback<SlabWithBundleResponse> {
                override fun onResponse(
                    call: Call<SlabWithBundleResponse>,
                    response: Response<SlabWithBundleResponse>
                ) {
                    isLoading.value = false
                    if (response.code() == 200)
                        if (response.body() != null && response.body()!!.code != null && response.body()!!.code == 2000) {
                            // An empty bundle list leaves data without a value, so observers see
                            // no emission at all rather than an empty list.
                            if (response.body()!!.bundels.isNotEmpty()) {
                                Log.d("Response", "Bundle Size : " + response.body()!!.bundels.size)
                                for (bundle in response.body()!!.bundels) {
                                    // Keeps only bundles whose type is 5 and drops null types; for
                                    // types [5, 3, null, 5] the result holds two bundles.
                                    if (bundle.type != null && bundle.type == 5) {
                                        bundles.add(bundle)
                                    }
                                }
                                data.value = bundles
                            }
                        }
                }

                override fun onFailure(call: Call<SlabWithBundleResponse>, throwable: Throwable) {
                    isLoading.value = false
                }
            })
        return data
    }

    companion object {
        /**
         * Starts as true and is public, so the loading flag is shared by all instances and any
         * code that reaches it; callbacks set it with value, which LiveData requires on the main
         * thread.
         */
        var isLoading = MutableLiveData(true)
        private var topDestinationMutableLiveData = MutableLiveData<List<TopDestination>>()
    }
}
