/*
 * Handles the activated-bundle screen as a singleton: it loads bundle details and sends enable or
 * disable actions. getInstance must run before the methods, because it creates the companion
 * isLoading; before that the safe calls drop every loading update. Each method sets isLoading to
 * true, enqueues a Retrofit call and returns a LiveData that is given a value only when the body
 * code is 2000. Statuses outside its success path are sent to App's appEventTracking with the
 * request URL, message and status. getBundleDetails passes a 401 to App's
 * responseCodeMutableLiveData, while enableOrDisableBundle tracks a 401 like any other error.
 * Network failures are only logged.
 */
package com.dratavan.app.repositories

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.app.models.ActivatedBundleResponse
import com.dratavan.app.models.Bundeldetail
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PackageDetailsRepo {

    fun getBundleDetails(authKey: String?, context: Context): MutableLiveData<List<Bundeldetail>> {
        isLoading?.value = (true)
        val bundeldetailslist = ArrayList<Bundeldetail>()
        // Starts out holding the empty list, so observers get an empty emission right away; the
        // same list object is later cleared and refilled.
        val data = MutableLiveData<List<Bundeldetail>>(bundeldetailslist)
        RetrofitClient.getInstance()?.api?.getBundleDetails(authKey)
            ?.enqueue(object : Callback<ActivatedBundleResponse> {
                override fun onResponse(
                    call: Call<ActivatedBundleResponse>,
                    response: Response<ActivatedBundleResponse>
                ) {
                    // A 200 whose code is not 2000 or whose bundeldetails is null leaves the
                    // initial empty list in place.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body()!!.code != null && response.body()!!.code == 2000 && response.body()!!.bundeldetails != null) {
                            bundeldetailslist.clear()
                            bundeldetailslist.addAll(response.body()!!.bundeldetails!!)
                            data.value = bundeldetailslist
                        }
                    } else if (response.code() == 401) {
                        (context.applicationContext as App).responseCodeMutableLiveData?.value = (401)
                    } else {
                        (context.applicationContext as App).appEventTracking.sendErrorEvent(
                            response.raw().request.url.toString(),
                            response.message(),
                            response.code().toString()
                        )
                    }
                    // Runs after every HTTP branch, so loading clears whether the status was 200,
                    // 401 or another error.
                    isLoading?.value = (false)
                }

                override fun onFailure(call: Call<ActivatedBundleResponse>, t: Throwable) {
                    isLoading?.value = (false)
                    Log.d("Response", "" + t.message)
                }
            })
        return data
    }

    fun enableOrDisableBundle(
        authKey: String?,
        action: String?,
        iProduct: String?,
        context: Context
    ): MutableLiveData<ResponseCode> {
        isLoading?.value = (true)
        val data = MutableLiveData<ResponseCode>()
        RetrofitClient.getInstance()?.api?.enableOrDisableBundle(authKey, action, iProduct)
            ?.enqueue(object : Callback<ResponseCode> {
                override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                    isLoading?.value = (false)
                    // isSuccessful accepts any 2xx status, not only 200 as getBundleDetails does.
                    if (response.isSuccessful) {
                        val model = response.body()
                        if (model != null) {
                            val codeModel = model.code
                            // Any other body code leaves data unset, so observers cannot tell a
                            // rejected action from one still pending.
                            if (codeModel != null && codeModel == 2000) {
                                data.value = model
                            }
                        }
                    } else {
                        (context.applicationContext as App).appEventTracking.sendErrorEvent(
                            response.raw().request.url.toString(),
                            response.message(),
                            response.code().toString()
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseCode>, t: Throwable) {
                    isLoading?.value = (false)
                    Log.d("Response", "" + t.message)
                }
            })
        return data
    }

    /**
     * Returns null until getInstance has run at least once.
     */
    fun isLoading(): LiveData<Boolean>? {
        return isLoading
    }

    companion object {
        /**
         * Created lazily by getInstance and reused on every later call.
         */
        private var instance: PackageDetailsRepo? = null
        /**
         * Nullable, and every method writes to it through safe calls, so updates made before
         * getInstance are silently skipped.
         */
        var isLoading: MutableLiveData<Boolean>? = null

        @JvmStatic
        fun getInstance(): PackageDetailsRepo {
            if (instance == null)
                instance = PackageDetailsRepo()
            // Created on the first getInstance call and kept for later calls, so observers of
            // isLoading keep receiving updates.
            if (isLoading == null)
                isLoading = MutableLiveData()
            return instance as PackageDetailsRepo
        }
    }

}
