/*
 * Deletes the profile picture through the Retrofit API and reports the outcome through LiveData.
 * deleteImage runs the call on an IO-dispatched scope with exceptionHandler, then moves to the
 * main thread to sort the response. A 200 posts the body message, a 401 sets the application's
 * response-code LiveData, and any other code or a thrown exception ends in errorMessage. onCleared
 * cancels the stored job.
 */
package com.dratavan.app.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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

class RemoveImageViewModel: ViewModel() {
    var job: Job? = null
    var errorMessage = MutableLiveData<String>()
    var responseMessage = MutableLiveData<String>()
    var loading = MutableLiveData<Boolean>()

    /**
     * Catches exceptions thrown in the launched coroutine, such as a failed network call, and
     * turns them into an errorMessage entry.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    fun deleteImage(auth: String, context: Context){
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = RetrofitClient.getInstance()!!
                .api.deleteProfilePicture("Bearer $auth")
            // Setting value on the App LiveData below must happen on the main thread, and this
            // switch provides it.
            withContext(Dispatchers.Main) {
                if(response.code() == 200){
                    responseMessage.postValue(response.body()!!.message)
                } else {
                    if(response.code() == 401){
                        // Unauthorized: report the code to the application
                        (context.applicationContext as App)
                            .responseCodeMutableLiveData?.value = 401
                    } else {
                        onError("Error ${response.errorBody()?.string()}")
                    }
                }
            }
        }

    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
