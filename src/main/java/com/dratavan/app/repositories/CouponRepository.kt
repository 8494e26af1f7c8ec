/*
 * Fetches a coupon through the shared Retrofit API and routes the result to shared LiveData, a
 * toast or the App-level response code. getCouponResponse makes the API call on the caller's
 * dispatcher, then switches to the main thread to check the HTTP status and the body code. All the
 * LiveData sit in the companion object, so every instance and caller sees the same coupon and
 * error streams. The method always returns that shared getCouponList.
 */
package com.dratavan.app.repositories

import android.app.Application
import android.content.Context
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.facebook.FacebookSdk
import com.dratavan.app.R
import com.dratavan.app.di.Repository
import com.dratavan.app.models.CouponModel
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CouponRepository @Inject constructor(var application: Application) : Repository {
    companion object {
        /**
         * Only a 200 response sets this to false, and each call sets it back to true; nothing in
         * this file reads it.
         */
        private var loading: MutableLiveData<Boolean> = MutableLiveData(true)
        /**
         * Holds the last body whose code was 2000; a failed call or any other code leaves the
         * earlier coupon in place.
         */
        var getCouponList = MutableLiveData<CouponModel>()
        var errorMessage = MutableLiveData<String>()
    }


    val context: Context = application
    
    
    override suspend fun getCouponResponse(
        authKey: String,
        coupon: String

    ): MutableLiveData<CouponModel> {
        loading.postValue(true)
        val api2 = RetrofitClient.getInstance()?.api
        val call1 = api2?.getCoupon(authKey,coupon)
        val response = call1
        // setValue on LiveData and showing a Toast both need the main thread, so the response is
        // handled there.
        withContext(Dispatchers.Main) {
            if (response != null && response.code() == 200) {
                loading.postValue(false)
                when {
                    // Body code 2000 publishes the coupon and 2001 shows the expiry toast. Any
                    // other code, including a null body, falls to else, which passes the HTTP
                    // status (200 here) to the App's response code LiveData.
                    response.body()?.code ==  2000 -> {
                        response.body()?.let {
                            getCouponList.value = it
                        }
                    }
                    response.body()?.code ==  2001 -> {
                        Toast.makeText(
                            context,
                            FacebookSdk.getApplicationContext().resources.getString(R.string.coupon_expires),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        val responseCode = ResponseCode()
                        responseCode.code = response.code()
                        responseCode.message = response.message()
                        (context.applicationContext as App).responseCodeMutableLiveData?.value = response.code()
                    }
                }
            } else if (response?.code() == 401) {
                (application.applicationContext as App).responseCodeMutableLiveData?.value = 401
            } else {
                // Reached when the call is null or the status is neither 200 nor 401. With a null
                // response, toString turns the null into the text "null".
                errorMessage.postValue(response?.errorBody()?.string().toString())
            }
        }

        // If the outcome was anything but code 2000, this still holds the coupon from an earlier
        // call.
        return getCouponList



    }
}
