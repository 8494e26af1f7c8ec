/*
 * Fetches expired plan details with a bearer token and publishes the plan list through LiveData.
 * Each call posts loading and runs the request on IO, with thrown errors routed to the handler. It
 * then moves to Main to clear loading and sort by status: 200 publishes the data list, 401 sets
 * the App-wide response code, and anything else goes to errorMessage.
 */
package com.dratavan.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dratavan.app.models.expired_plan_model.Data
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpirePlanViewModel : ViewModel() {
    private var job: Job? = null
    var errorMessage: MutableLiveData<String> = MutableLiveData()
    private val apiResponse = MutableLiveData<List<Data>>()
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Thrown exceptions are reported through errorMessage, and loading is reset here.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        loading.postValue(false)
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val getApiResponseLiveData: LiveData<List<Data>>
        get() = apiResponse

    fun getExpiredPlanDetail(auth_key: String,context: Context) {
        loading.postValue(true)
        // A new scope is built for each call instead of being tied to the ViewModel, so onCleared
        // can cancel only the job stored by the latest call.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val retrofitInstance = RetrofitClient.getInstance()!!.api
            val response = retrofitInstance.getExpiredPlanes("Bearer $auth_key")
            withContext(Dispatchers.Main) {
                loading.postValue(false)
                if (response.code() == 200) {
                    // Only the data field of the body is published, so a null body or null data
                    // leaves the previous list in place.
                    response.body()?.data?.let { apiResponse.postValue(it) }
                } else if (response.code() == 401) {
                    (context.applicationContext as App).responseCodeMutableLiveData.let {
                        it?.value = 401
                    }
                } else {
                    errorMessage.postValue("${response.errorBody()?.string()}")
                }
            }
        }
    }

    internal fun onError(message: String) {
        errorMessage.postValue(message)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
