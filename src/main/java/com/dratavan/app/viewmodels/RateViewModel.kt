/*
 * Fetches country rates through Retrofit on an IO coroutine and reports through three LiveData:
 * loading, the raw response on success, and an error string. A 401 is not posted here but set on
 * the App's shared response-code LiveData. Any exception thrown in the coroutine goes to
 * exceptionHandler, which clears loading and posts the message.
 */
package com.dratavan.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.dratavan.app.models.CountryRatesResponse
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
import retrofit2.Response

class RateViewModel : ViewModel() {
    private var errorMessage: MutableLiveData<String> = MutableLiveData()
    private var responseMessage: MutableLiveData<Response<CountryRatesResponse>> = MutableLiveData()
    var loading = MutableLiveData<Boolean>()
    /**
     * Holds the most recent launch so onCleared can cancel it, and each getCountryRate call
     * overwrites it.
     */
    var job: Job? = null
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    fun getCountryRate(
        auth: String,
        countryNameList: JsonObject,
        context: Context
    ) {
        loading.postValue(true)
        // The scope is created per call and is not tied to the ViewModel, which is why the job is
        // kept for onCleared.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val instance = RetrofitClient.getInstance()
            // The token goes in as a Bearer header. If getInstance returns null, the !! throws,
            // and that exception reaches exceptionHandler.
            val response = instance!!.api.getRatesNew("Bearer $auth", countryNameList)
            withContext(Dispatchers.Main) {
                loading.postValue(false)
                // Only exactly 200 counts as success, so for example 201 falls to the last branch
                // and posts the error body text.
                if (response.code() == 200) {
                    responseMessage.postValue(response)
                } else if (response.code() == 401) {
                    (context.applicationContext as App).responseCodeMutableLiveData?.setValue(401)
                } else {
                    // If there is no error body, the template posts the text "null".
                    errorMessage.postValue("${response.errorBody()?.string()}")
                }
            }
        }
    }

    private fun onError(message: String) {
        loading.postValue(false)
        errorMessage.postValue(message)
    }

    fun observerOfLoader(): LiveData<Boolean> {
        return loading
    }

    fun getErrorMessage(): LiveData<String> = errorMessage

    fun getResponseMessage(): LiveData<Response<CountryRatesResponse>> = responseMessage


    /**
     * Cancelling stops the pending request, so no values are posted after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
