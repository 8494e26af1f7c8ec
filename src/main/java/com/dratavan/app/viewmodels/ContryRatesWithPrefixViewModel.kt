/*
 * Fetches country rates for a set of country names on an IO coroutine and reports the outcome
 * through LiveData. A successful response goes to responseMessage, a 401 goes to the app-wide
 * response code, and other codes or thrown exceptions become text in errorMessage. The job is kept
 * so onCleared can cancel the request.
 */
package com.dratavan.app.viewmodels

import android.content.Context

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

class ContryRatesWithPrefixViewModel : ViewModel() {
    var job: Job? = null
    var errorMessage: MutableLiveData<String?> = MutableLiveData()
    var responseMessage: MutableLiveData<Response<CountryRatesResponse>?> = MutableLiveData()
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Catches anything thrown inside the launched coroutine, such as a failed network call, and
     * sends its message to errorMessage instead of crashing.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                onError("Exception handled: ${exception.localizedMessage}")
            }
        }

    fun getCountryRateWithPrefix(auth: String, countryNameList: JsonObject,context: Context) {
        // The scope is built here rather than tied to the view model, so cancelling depends on the
        // stored job.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val apiInterface = RetrofitClient.getInstance()!!.api
            // For example, an auth value of abc is sent as "Bearer abc".
            val authToken: String = "Bearer " + auth
            val response = authToken.let {
                apiInterface.getRatesNew(
                    it,
                    countryNameList
                )
            }

            // Moves to the main thread because the 401 branch sets LiveData value directly, which
            // must happen there.
            withContext(Dispatchers.Main) {
                if (response.code() == 200) {
                    responseMessage.postValue(response)
                } else if (response.code() == 401) {
                    val app = context.applicationContext as App
                    // Sets a response code shared through the App class, so observers outside this
                    // view model can react to the 401.
                    app.responseCodeMutableLiveData?.value=401
                } else {
                    // When there is no error body, the string template turns the null into the
                    // text "null".
                    errorMessage.postValue("${response.errorBody()?.string()}")
                }
            }
        }
    }

    internal fun onError(message: String) {
        errorMessage.postValue(message)
    }

    /**
     * Stops the request still running when the view model is cleared, so the coroutine does not
     * post to it later.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
