/*
 * Sends a top-up payment request for a product and a receiver number, authorized with a bearer
 * token, and reports the outcome through LiveData and a callback. getSendTopUpProductPayment sets
 * loading, runs the request in an IO coroutine, then switches to the main thread to branch on the
 * HTTP code. A 200 posts the body and calls the callback, a 401 sets the app-wide response code,
 * and any other code posts the error body. A thrown exception posts an error message and shows a
 * toast, and the kept job lets onCleared cancel the work.
 */
package com.dratavan.app.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dratavan.app.models.send_top_up_payment.SendTopUpPaymentResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendTopUpPaymentViewModel : ViewModel() {

    val getApiResponseLiveData: LiveData<SendTopUpPaymentResponse> get() = apiResponse
    var errorMessage = MutableLiveData<String>()
    /**
     * Holds only the most recently launched job; a second call replaces the reference, so
     * onCleared cancels only that one.
     */
    private var job: Job? = null
    private var apiResponse = MutableLiveData<SendTopUpPaymentResponse>()
    var loading = MutableLiveData<Boolean>()

    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    fun getSendTopUpProductPayment(
        product_id: String,
        authKey: String,
        context: Context,
        receiver_msisdn: String,
        responseBack: (SendTopUpPaymentResponse) -> Unit
    ): MutableLiveData<SendTopUpPaymentResponse> {
        loading.postValue(true)
        // The scope is created per call and is not tied to viewModelScope, so its only link to
        // this ViewModel's lifetime is the job stored above.
        val scope = CoroutineScope(Dispatchers.IO)
        job = scope.launch {
            // Any exception from the request, including a null RetrofitClient.instance hitting the
            // !!, lands in onFailure instead of escaping the coroutine.
            runCatching {
                val response = RetrofitClient.instance!!.api.createSendTopUpPayment(
                    "Bearer $authKey",
                    receiver_msisdn,
                    product_id
                )
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "PaymentResponseFirstApi --> $response")
                    when (response.code()) {
                        200 -> {
                            loading.postValue(false)
                            // A 200 with a null body clears loading but posts nothing and does not
                            // call responseBack.
                            response.body()?.let {
                                apiResponse.postValue(it)
                                responseBack(it)
                            }
                        }

                        401 -> {
                            loading.postValue(false)
                            val appClass = context.applicationContext as App
                            // Assigning value directly needs the main thread, which the
                            // surrounding withContext provides; if the LiveData is null, nothing
                            // is set.
                            appClass.responseCodeMutableLiveData?.value = 401

                        }

                        else -> {
                            loading.postValue(false)
                            // When errorBody is null, the string template posts the text "null".
                            errorMessage.postValue("${response.errorBody()?.string()}")

                        }
                    }
                }
            }.onFailure {
                loading.postValue(false)
                onError("Exception handled: ${it.localizedMessage}")
                // Toasts have to be shown on the main thread
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Some went wrong", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Returns at once, before the request finishes, so callers get the result later through
        // this LiveData or through responseBack.
        return apiResponse
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
