/*
 * Sends two end-of-call requests to the server: one notifying the end of call minutes, and one
 * saving a call record for a number with its start and end times. Both enqueue an authenticated
 * Retrofit call and report through the same companion LiveData, so every instance shares the
 * results and the loading flag. A 200 posts the body or a placeholder. A 401 is forwarded to the
 * App-wide response code LiveData. Any other code, or a failed call, posts a ResponseCode with
 * code 0 and a message.
 */
package com.dratavan.app.repositories

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.app.R
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallScreenRepository(private val application: Application) {
    /**
     * Starts as true and is only ever set to false by the callbacks; neither request sets it back
     * to true.
     */
    val isLoading: LiveData<Boolean>
        get() = Companion.isLoading
    /**
     * Receives the results of both endCallApi and saveCDR, so an observer sees whichever finished
     * last.
     */
    val endCallApiResponse: MutableLiveData<ResponseCode?>
        get() = endCallApiResponseMutableLiveData

    fun endCallApi() {
        // A var because a 200 with a body replaces it; every other branch fills in this fresh
        // instance instead.
        var apiResponse = ResponseCode()
        // The token is read on each call, so a newly saved token is used by the next request.
        val authKey = MySharedPreferences.getStringValue(
            application, "AuthToken", ""
        )
        val call: Call<ResponseCode>? = RetrofitClient.getInstance()?.api
            ?.endCallMinutesNotification("Bearer " + authKey)
        call?.enqueue(object : Callback<ResponseCode?> {
            override fun onResponse(
                call: Call<ResponseCode?>,
                response: Response<ResponseCode?>
            ) {
                Companion.isLoading.value = false
                if (response.code() == 200) {
                    val responseCode: ResponseCode? = response.body()
                    Log.d("CallScreenRepo", "responseCode = " + response.code())
                    if (responseCode != null) {
                        apiResponse = responseCode
                        Log.d("CallScreenRepo", "apiResponse = " + apiResponse.code)
                        Log.d("CallScreenRepo", "apiResponse = " + apiResponse.message)
                    } else {
                        // Code 0 with the text "null" marks a 200 response whose body was null.
                        apiResponse.code = 0
                        apiResponse.message = "null"
                        Log.d("CallScreenRepo", "apiResponse = null")
                    }
                    endCallApiResponseMutableLiveData.value = apiResponse
                } else if (response.code() == 401) {
                    val app = application.applicationContext as App
                    val mutableLiveData = app.responseCodeMutableLiveData
                    mutableLiveData?.setValue(401)
                } else {
                    apiResponse.code = 0
                    apiResponse.message = response.message()
                    endCallApiResponseMutableLiveData.value = apiResponse
                }
            }

            override fun onFailure(call: Call<ResponseCode?>, t: Throwable) {
                Companion.isLoading.value = false
                apiResponse.code = 0
                // Any failure Retrofit reports here, including a body conversion error as well as
                // a lost connection, is shown with the check-internet string.
                apiResponse.message = application.getString(R.string.check_internet)
                Log.d("CallScreenRepo", "onFailure")
                endCallApiResponseMutableLiveData.value = apiResponse
            }
        })
    }

    /**
     * Saves a call detail record for msisdn with the given start and end times; its response
     * handling matches endCallApi and posts to the same LiveData.
     */
    fun saveCDR(
        msisdn: String,
        startTime: String,
        endTime: String
    ) {
        var apiResponse = ResponseCode()
        val token = MySharedPreferences.getStringValue(
            application, "AuthToken", ""
        )
        val call: Call<ResponseCode>? =
            RetrofitClient.getInstance()?.api?.saveCDR("Bearer $token", msisdn, startTime, endTime)
        call?.enqueue(object : Callback<ResponseCode?> {
            override fun onResponse(
                call: Call<ResponseCode?>,
                response: Response<ResponseCode?>
            ) {
                Companion.isLoading.value = false
                if (response.code() == 200) {
                    val responseCode: ResponseCode? = response.body()
                    if (responseCode != null) {
                        apiResponse = responseCode
                        Log.d("Response", "apiResponse: " + apiResponse.code)
                    } else {
                        apiResponse.code = 0
                        apiResponse.message = "null"
                    }
                    endCallApiResponseMutableLiveData.value = apiResponse
                } else if (response.code() == 401) {
                    val app = application.applicationContext as App
                    val mutableLiveData = app.responseCodeMutableLiveData
                    mutableLiveData?.setValue(401)
                } else {
                    apiResponse.code = 0
                    apiResponse.message = response.message()
                    endCallApiResponseMutableLiveData.value = apiResponse
                }
            }

            override fun onFailure(call: Call<ResponseCode?>, t: Throwable) {
                Companion.isLoading.value = false
                apiResponse.code = 0
                apiResponse.message = application.getString(R.string.check_internet)
                endCallApiResponseMutableLiveData.value = apiResponse
            }
        })
    }

    companion object {
        private val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
        private val endCallApiResponseMutableLiveData: MutableLiveData<ResponseCode?> =
            MutableLiveData<ResponseCode?>()
    }
}
