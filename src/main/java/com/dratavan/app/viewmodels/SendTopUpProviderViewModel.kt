/*
 * Fetches send-top-up products for a mobile number over Retrofit and publishes them through
 * LiveData, keeping credit results (type 0) and package results (any other type) in separate lists
 * with separate loading flags. getSendTopUpProduct skips the request if one is in flight or that
 * type is already loaded, posts loading true and enqueues the call. On completion it posts the
 * list, operator name and loading false, or it clears both loading flags and shows a one-button
 * dialog whose OK runs the caller's callback. Views read state through the observe methods.
 */
package com.dratavan.app.viewmodels

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dratavan.app.R
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.models.send_top_up.Data
import com.dratavan.app.models.send_top_up.SendTopUp
import com.dratavan.app.retrofit.RetrofitClient
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendTopUpProviderViewModel : ViewModel() {

    var errorMessage: MutableLiveData<String?> = MutableLiveData()
    private val _creditList = MutableLiveData<List<Data>?>()
    private val _packageList = MutableLiveData<List<Data>?>()
    var creditLoading = MutableLiveData<Boolean>()
    var packageLoading = MutableLiveData<Boolean>()
    /**
     * Both types write this one value, so it holds the operator name from whichever successful
     * response arrived last.
     */
    private val operatorName = MutableLiveData<String?>()

    private var job: Job? = null
    /**
     * One flag covers both types, so a package request made while a credit request is in flight
     * returns at once without posting any loading state.
     */
    private var isApiCallInProgress = false
    /**
     * Set only on a 2000 result and never reset here, so after one successful credit load every
     * later credit request for the life of this ViewModel returns early.
     */
    private var isCreditDataLoaded = false
    private var isPackageDataLoaded = false



    /**
     * The type picks which list, loading flag and loaded flag are used: 0 means credit and
     * anything else means package. mCallback runs only after the user taps OK on an error dialog
     * and never on success.
     */
    fun getSendTopUpProduct(
        mobileNumber: String,
        authKey: String,
        context: Context,
        type: Int,
        mCallback: () -> Unit,
    ) {

        // Check if an API call is already in progress to prevent multiple calls
        if (isApiCallInProgress) {
            return
        }

        // Check if data has already been loaded based on the type
        if (type == 0) {
            if (isCreditDataLoaded) {
                return
            }
            // postValue is used because the callbacks below may post from another thread; loading
            // is raised before the call so the view shows progress at once.
            creditLoading.postValue(true)
        } else {
            if (isPackageDataLoaded) {
                return
            }

            packageLoading.postValue(true)
        }

        // Set before enqueueing so a second call made before the response arrives hits the guard
        // above.
        isApiCallInProgress = true

        val retrofitInstance = RetrofitClient.getInstance()
        val retrofitInterface = retrofitInstance?.api
        // When the client or its api is null, call stays null and nothing is enqueued.
        val call = if (retrofitInstance != null && retrofitInterface != null) {

            retrofitInterface.getSendTopUpProviderDetail("Bearer " + authKey, mobileNumber, type)
        } else null

        call?.enqueue(object : Callback<SendTopUp?> {
            override fun onResponse(call: Call<SendTopUp?>, response: Response<SendTopUp?>) {

                val responseBody = response.body()
                // Cleared before the body is examined so every HTTP outcome allows the next
                // request.
                isApiCallInProgress = false
                // Only HTTP 200 reaches the app-level code check; any other status shows the
                // invalid-receiver dialog.
                if (response.code() == 200) {

                    responseBody?.run {

                        isApiCallInProgress = false
                        // The body's own code picks the outcome; a code not listed below posts
                        // nothing.
                        when (code) {

                            2000 -> {

                                response.body()?.run {
                                    if (type == 0) {
                                        // The operator name is posted only when present, so a
                                        // response without one keeps the previous name.
                                        operatorDetail?.operator_name?.let { operatorName.postValue(it) }
                                        isCreditDataLoaded = true
                                        creditLoading.postValue(false)
                                        _creditList.postValue(data)

                                    } else {
                                        operatorDetail?.operator_name?.let { operatorName.postValue(it) }
                                        isPackageDataLoaded = true
                                        packageLoading.postValue(false)
                                        _packageList.postValue(data)

                                    }
                                }

                            }

                            // The error branches do not check type, so they clear both loading
                            // flags whichever list was requested.
                            4002 -> {
                                creditLoading.postValue(false)
                                packageLoading.postValue(false)
                                showAlertSendTopDialog(context, context.resources.getString(R.string.failed),
                                    context.resources.getString(R.string.receiver_number_is_invalid), R.drawable.ic_warning_in_confirmation) {
                                    mCallback.invoke()
                                }

                            }


                            4003 -> {
                                creditLoading.postValue(false)
                                packageLoading.postValue(false)
                                showAlertSendTopDialog(context, context.resources.getString(R.string.failed),
                                    context.resources.getString(R.string.you_can_not), R.drawable.ic_warning_in_confirmation) {
                                    mCallback.invoke()
                                }

                            }

                            4001 -> {
                                creditLoading.postValue(false)
                                packageLoading.postValue(false)
                                showAlertSendTopDialog(context, context.resources.getString(R.string.failed),
                                    context.resources.getString(R.string.product_by_number_4001), R.drawable.ic_warning_in_confirmation) {
                                    mCallback.invoke()
                                }

                            }

                            4000 -> {
                                creditLoading.postValue(false)
                                packageLoading.postValue(false)
                                showAlertSendTopDialog(context, context.resources.getString(R.string.failed),
                                    context.resources.getString(R.string.product_by_number_4000), R.drawable.ic_warning_in_confirmation) {
                                    mCallback.invoke()
                                }

                            }
                        }
                    }

                } else {
                    creditLoading.postValue(false)
                    packageLoading.postValue(false)
                    showAlertSendTopDialog(context, context.resources.getString(R.string.failed),
                        context.resources.getString(R.string.receiver_number_is_invalid), R.drawable.ic_warning_in_confirmation) {
                        mCallback.invoke()
                    }

                }
            }

            // A transport failure shows the same invalid-receiver message as a non-200 status.
            override fun onFailure(call: Call<SendTopUp?>, throwable: Throwable) {
                isApiCallInProgress = false

                creditLoading.postValue(false)
                packageLoading.postValue(false)

                showAlertSendTopDialog(context, context.resources.getString(R.string.failed),
                    context.resources.getString(R.string.receiver_number_is_invalid), R.drawable.ic_warning_in_confirmation) {
                    mCallback.invoke()
                }
            }
        })
    }

    /**
     * Builds and shows a plain Dialog on the given context, so the context must be able to host a
     * window, such as an Activity.
     */
    fun showAlertSendTopDialog(context: Context, title: String, message: String, icon: Int, mCallback: () -> Unit) {

        val dialog = Dialog(context, R.style.Dialog)

        val alertDialogBinding = DialogConfirmationBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(alertDialogBinding.root)
        // Outside taps cannot close it; because Dialog stays cancelable by default, the back key
        // still can, and then mCallback is not run.
        dialog.setCanceledOnTouchOutside(false)

        alertDialogBinding.imgLogo.setBackgroundResource(icon)

        alertDialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // With Cancel hidden, OK is the only button, so its listener is the only one a user can
        // trigger.
        alertDialogBinding.btnCancel.visibility = View.GONE

        alertDialogBinding.btnConfirm.text = context.resources.getString(R.string.ok)
        // The dialog is dismissed before the callback so the callback can navigate away without
        // leaving it on screen.
        alertDialogBinding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            mCallback.invoke()

        }

        alertDialogBinding.run {
            heading.text = title
            textDetails.text = message

        }

        dialog.show()
    }

    /**
     * Returns the mutable list typed as read-only LiveData, so observers cannot post to it.
     */
    fun observeCreditList(): LiveData<List<Data>?> {
        return _creditList
    }

    fun observePackageList(): LiveData<List<Data>?> {
        return _packageList
    }

    fun observeCreditLoading(): LiveData<Boolean> {
        return creditLoading
    }

    fun observePackageLoading(): LiveData<Boolean> {
        return packageLoading
    }

    fun observeOperatorName(): LiveData<String?> {
        return operatorName
    }

    /**
     * Turns any exception reaching this handler into an errorMessage post, adding a prefix to its
     * localized message.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                onError("Exception handled: " + exception.localizedMessage)
            }
        }

    /**
     * postValue lets this run from a background thread; observers see only the latest value if
     * several arrive before the main thread handles them.
     */
    internal fun onError(message: String?) {
        errorMessage.postValue(message)
    }

    /**
     * Cancels the stored job when one has been assigned, so work tied to this ViewModel stops once
     * it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (job != null) {
            job!!.cancel()
        }
    }
}
