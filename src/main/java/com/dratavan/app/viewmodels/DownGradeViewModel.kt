/*
 * Sends a slab-bundle downgrade request off the main thread and reports the outcome through
 * LiveData. A call posts loading, runs the request on IO, then switches to Main to sort the
 * status: a 200 body reaches getApiResponseLiveData, a 401 sets the application-wide response
 * code, and any other status fills errorMessage. onCleared cancels only the job from the latest
 * call, since each call replaces job.
 */
package com.dratavan.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dratavan.app.models.DowngradeModle
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownGradeViewModel : ViewModel() {
    private var job: Job? = null
    var errorMessage: MutableLiveData<String> = MutableLiveData()
    private val apiResponse = MutableLiveData<DowngradeModle>()
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Thrown exceptions, such as network failures or a null client, end here and surface through
     * errorMessage. Loading is cleared.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        loading.postValue(false)
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val getApiResponseLiveData: LiveData<DowngradeModle>
        get() = apiResponse

    /**
     * The key is sent as a bearer header, so "abc" becomes "Bearer abc", and the other four
     * arguments pass through unchanged. context must belong to an App application, or the cast in
     * the 401 branch throws and the exception handler takes over.
     */
    fun downgradeSlabBundleVM(auth_key: String,context: Context,i_product: String,action: String,has_slab:Boolean,slab_amount: String) {
        loading.postValue(true)
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val retrofitInstance = RetrofitClient.getInstance()!!.api
            val response = retrofitInstance.downgradeSlabBundle(
                "Bearer $auth_key",
                i_product,
                action,
                has_slab,
                slab_amount
            )
            // Main is needed because the 401 branch assigns value, which must happen on the main
            // thread; the postValue calls would work from any thread.
            withContext(Dispatchers.Main) {
                // Every response clears loading. A null body publishes nothing.
                loading.postValue(false)
                if (response.code() == 200) {
                    response.body()?.let { apiResponse.postValue(it) }
                } else if (response.code() == 401) {
                    (context.applicationContext as App).responseCodeMutableLiveData.let {
                        it?.value = 401
                    }
                } else {
                    // Every other status posts the text of errorBody.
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
