/*
 * Marks one notification as read on the backend and tells the user about some result codes through
 * short toasts. setNotificationMarkAsRead enqueues the call with a bearer token and returns at
 * once a LiveData kept in the companion object, shared by every instance. The callback branches on
 * the body's code: 4000, 4001 and 4003 show a toast, 2000 and 4002 do nothing, and any other code
 * forwards the HTTP status to the App's response-code LiveData.
 */
package com.dratavan.app.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookSdk
import com.dratavan.app.R
import com.dratavan.app.di.Repository
import com.dratavan.app.models.ReadNotificationResponse
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReadNotificationRepo @Inject constructor() : Repository {

    companion object {
        /**
         * Lives in the companion, so every instance returns this same LiveData.
         */
        private var readNotificationMutableLiveData = MutableLiveData<ReadNotificationResponse>()
        /**
         * Each access builds a new ReadNotificationRepo rather than reusing one.
         */
        @JvmStatic
        val instance: ReadNotificationRepo
            get() = ReadNotificationRepo()
    }

    fun setNotificationMarkAsRead(context: Context,id:Int,authKey : String): MutableLiveData<ReadNotificationResponse> {
        val retroInstance = RetrofitClient.getInstance()

        retroInstance?.api?.updateReadNotification("Bearer $authKey",id)?.enqueue(object :
            Callback<ReadNotificationResponse> {
            override fun onResponse(call: Call<ReadNotificationResponse>, response: Response<ReadNotificationResponse>) {
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        // A null body gives a null code, which matches none of the listed values
                        // and goes to the else branch.
                        when (response.body()?.code) {
                            4000 -> {
                                // Strings come from the context held by FacebookSdk, which must be
                                // initialized before this callback runs.
                                Toast.makeText(context, FacebookSdk.getApplicationContext()
                                        .resources.getString(R.string.validation_error), Toast.LENGTH_SHORT)
                                        .show()
                            }
                            4001 -> {
                                Toast.makeText(context, FacebookSdk.getApplicationContext()
                                        .resources.getString(R.string.record_not_created), Toast.LENGTH_SHORT)
                                        .show()
                            }
                            4002 -> {

                            }
                            4003 -> {
                                Toast.makeText(context, FacebookSdk.getApplicationContext()
                                        .resources.getString(R.string.notification_detail_not_found), Toast.LENGTH_SHORT)
                                        .show()

                            }
                            2000 -> {

                            }
                            else -> {
                                val errorResponse = ResponseCode()
                                errorResponse.code = response.code()
                                errorResponse.message = response.message()
                                (context?.applicationContext as App).getResponseCodeMutableLiveData()?.value =
                                    response.code()

                            }
                        }
                    }
                } else {
                    // Any status other than 200, including 401, is only logged.
                    Log.d("notification_response", "error in response")
                }

            }

            // Network failures show nothing and leave every LiveData unchanged.
            override fun onFailure(call: Call<ReadNotificationResponse>, t: Throwable) {

            }
        })
        return readNotificationMutableLiveData
    }
}
