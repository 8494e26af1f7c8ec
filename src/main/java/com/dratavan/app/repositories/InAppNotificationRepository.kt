/*
 * Loads the user's in-app notifications asynchronously and exposes them, along with a loading
 * flag, as LiveData. notificationList sends the saved token as a Bearer header through the shared
 * Retrofit API and returns the shared LiveData at once. The enqueued callback fills that LiveData
 * later. Both LiveData objects live in the companion object and are shared by all instances.
 */
package com.dratavan.app.repositories

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.example.NotificationData
import com.example.example.NotificationResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InAppNotificationRepository(private var application: Application) {

    companion object {
        /**
         * Starts true and is cleared on any response or failure; nothing sets it true again.
         */
        private val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
        private val notificationDetailListMutableLiveData: MutableLiveData<List<NotificationData>> = MutableLiveData()
    }

    fun getIsLoading(): LiveData<Boolean> = isLoading

    fun notificationList(): MutableLiveData<List<NotificationData>> {
        val notificationDetailList = mutableListOf<NotificationData>()
        val authToken = MySharedPreferences.getStringValue(application, "AuthToken", "")
        val api2 = RetrofitClient.getInstance()?.api

        val call1 = api2?.getNotification(("Bearer $authToken"))
        call1?.enqueue(object : Callback<NotificationResponse> {
            override fun onResponse(
                call: Call<NotificationResponse>,
                response: Response<NotificationResponse>
            ) {
                // On Android, Retrofit runs enqueue callbacks on the main thread, so setValue can
                // be used here.
                isLoading.value = false
                if (response.code() == 200) {
                    // Only a 200 with body code 2000 publishes data. Each call builds a fresh
                    // list, so the data is replaced rather than appended to.
                    if (response.body()?.code == 2000 && response.body() != null) {
                        notificationDetailList.addAll((response.body()!!.notificationData))
                        notificationDetailListMutableLiveData.value = notificationDetailList
                    }
                }else if (response.code() == 401){
                    (application.applicationContext as App).responseCodeMutableLiveData?.value = 401
                }

            }

            override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                isLoading.value = false
            }

        })

        return notificationDetailListMutableLiveData
    }
}
