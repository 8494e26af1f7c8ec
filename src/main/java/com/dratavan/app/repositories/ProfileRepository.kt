/*
 * Wraps a Room profile DAO and a Retrofit API client behind LiveData for profile screens. Local
 * user and profile rows come straight from the DAO as LiveData. Each network method starts an
 * asynchronous call, returns a LiveData at once and fills it later from the callback. The two
 * shared flags, isLoading and innerLoading, are raised before a request and lowered in its
 * callbacks. A 401 reply from any endpoint is written into the application's
 * responseCodeMutableLiveData rather than the returned LiveData, so one app-wide observer sees
 * expired sessions.
 */
package com.dratavan.app.repositories

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.app.R
import com.dratavan.app.dao.ProfileDAO
import com.dratavan.app.flash_banner_model.FlashBannerResponse
import com.dratavan.app.models.Profile
import com.dratavan.app.models.ProfileMenuNew
import com.dratavan.app.models.ReferralRewards
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.models.SipCredential
import com.dratavan.app.models.User
import com.dratavan.app.models.referred_user_response.ReferredUser
import com.dratavan.app.models.referred_user_response.ReferredUserResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.room_database.MyRoomDatabase
import com.dratavan.app.usage.App
import com.dratavan.app.usage.showAlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileRepository(private val context: Context) {

    companion object{
        /**
         * Held in the companion object, so every ProfileRepository instance overwrites and reads
         * the same DAO; being lateinit, it throws if read before any instance's init block has
         * run.
         */
        private lateinit var dao : ProfileDAO
    }

    /**
     * Raised only by logoutUser and lowered in its callbacks; getReferralRewards also clears it on
     * network failure.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Raised by getReferredUsers, getFlashBanners, transferBonusIntoWallet and
     * changeAutoTopUpStatus and lowered in their callbacks; since they share it, the first reply
     * turns it off even while another request is still running.
     */
    val innerLoading = MutableLiveData<Boolean>()

    // the DAO must be set before the LiveData properties below read from it
    init {
        // getInstance may return null, and the !! below then throws, so construction fails rather
        // than leaving dao unassigned.
        val database = MyRoomDatabase.getInstance(context)
        dao = database?.profileDAO()!!
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, which is why these reads
     * come after the init block.
     */
    val user: LiveData<User> = dao.getUser()
    private val getProfile: LiveData<Profile> = dao.getProfile()
    /**
     * getReferralRewards reuses this one instance on every call, so all its observers see the
     * latest rewards from whichever call finished last.
     */
    val mutableLiveData = MutableLiveData<ReferralRewards>()

    /**
     * Passes the row straight to the DAO on the caller's thread, with no threading of its own.
     */
    fun insertUser(user: User){
        dao.insertUser(user)
    }

    fun insertProfile(profile: Profile) {
        dao.insertProfile(profile)
    }

    fun insertSipCredentials(SipCredential: SipCredential){
        dao.insertSipCredentials(SipCredential)
    }

    /**
     * Read-only view of innerLoading; the field itself is also public and mutable.
     */
    fun getInnerLoadingData(): LiveData<Boolean>{
        return innerLoading
    }

    //Management for profile
    fun getProfileItemsNew(): LiveData<List<ProfileMenuNew>> {
        // The value is set before returning, so observers receive the menu on their first
        // callback; each call builds a fresh LiveData and list.
        val mutableLiveData =  MutableLiveData<List<ProfileMenuNew>>()
        mutableLiveData.value = setProfileItemsNew()
        return mutableLiveData
    }

    private fun setProfileItemsNew(): List<ProfileMenuNew> {
        // The order of additions fixes the menu order; each of the six entries pairs a localized
        // string with a drawable.
        val list = ArrayList<ProfileMenuNew>()
        val checkRates = context.resources.getString(R.string.check_rates)
        list.add(ProfileMenuNew(checkRates, R.drawable.ic_ns_check_rates))

        val callingPlans = context.resources.getString(R.string.calling_plans)
        list.add(ProfileMenuNew(callingPlans, R.drawable.ic_ns_calling_plans))

        val sendToUp = context.resources.getString(R.string.send_to_up)
        list.add(ProfileMenuNew(sendToUp, R.drawable.send_top_up_new))

        val transactionHistory = context.resources.getString(R.string.transaction_history)
        list.add(ProfileMenuNew(transactionHistory, R.drawable.ic_ns_transaction_history))

        val contactUs = context.resources.getString(R.string.contact_us_first_letter_capital)
        list.add(ProfileMenuNew(contactUs, R.drawable.ic_ns_contact_us))

        val settings = context.resources.getString(R.string.settings)
        list.add(ProfileMenuNew(settings, R.drawable.ic_ns_settings))

        return list
    }



    /**
     * Returns at once with an empty LiveData. If RetrofitClient or its api is null, no call is
     * made, isLoading stays true and logoutRes never receives a value.
     */
    fun logoutUser(authToken: String): MutableLiveData<ResponseCode> {
        isLoading.value = true
        val logoutRes = MutableLiveData<ResponseCode>()

        // The raw token is prefixed, so a token abc is sent as "Bearer abc".
        val call = RetrofitClient.getInstance()?.api?.logoutUser("Bearer $authToken")
        call?.enqueue(object : Callback<ResponseCode> {
            override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                isLoading.value = false
                if (response.isSuccessful) {
                    // A successful reply with a null body leaves logoutRes unset.
                    response.body()?.let {
                        logoutRes.value = it
                    }
                } else {
                    // On 401, logoutRes stays empty and only the App-wide LiveData is told.
                    if (response.code() == 401) {
                        (context.applicationContext as App).responseCodeMutableLiveData?.value =
                            response.code()
                    } else {
                        // Any other error status, such as 500, reaches the caller as a
                        // ResponseCode with code 4000, the same value used for network failures
                        // below.
                        val errorResponse = ResponseCode()
                        errorResponse.code = 4000
                        logoutRes.value = errorResponse
                        isLoading.value = false
                    }
                }
            }
            // The Throwable is dropped; the caller sees only code 4000.
            override fun onFailure(call: Call<ResponseCode>, t: Throwable) {
                isLoading.value = false
                val errorResponse = ResponseCode()
                errorResponse.code = 4000
                logoutRes.value = errorResponse
            }
        })
        return logoutRes
    }

    fun getReferralRewards(authToken: String): LiveData<ReferralRewards> {

        // Neither loading flag is raised before this request starts.
        val call: Call<ReferralRewards>? =
            RetrofitClient.getInstance()?.api?.getReferralRewards("Bearer $authToken")
        call?.enqueue(object : Callback<ReferralRewards> {
            override fun onResponse(call: Call<ReferralRewards>, response: Response<ReferralRewards>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        mutableLiveData.value = it
                    }
                } else {
                    // Errors other than 401 are ignored, so the shared LiveData keeps whatever
                    // value it held before.
                    if (response.code() == 401) {
                        (context.applicationContext as App).responseCodeMutableLiveData?.value =
                            response.code()
                    }
                }
            }

            override fun onFailure(call: Call<ReferralRewards>, t: Throwable) {
                isLoading.value = false
            }
        })

        return mutableLiveData
    }

    fun getReferredUsers(authToken: String): LiveData<List<ReferredUser>> {
        innerLoading.value = true
        val mutableLiveData = MutableLiveData<List<ReferredUser>>()
        val call: Call<ReferredUserResponse>? =
            RetrofitClient.getInstance()?.api?.getReferredUsers("Bearer $authToken")
        call?.enqueue(object : Callback<ReferredUserResponse> {
            override fun onResponse(
                call: Call<ReferredUserResponse>,
                response: Response<ReferredUserResponse>
            ) {
                // Lowered before any status check, so every reply stops the indicator whatever its
                // code.
                innerLoading.value = false
                //handling 401 error
                if (response.code() == 401) {
                    (context.applicationContext as App).responseCodeMutableLiveData?.value =
                        response.code()
                }
                // A 401 is not successful, so for it only the App notification above fires.
                if (response.isSuccessful) {
                    // A null body or null register list leaves the result unset; an empty list is
                    // still delivered, and the two Log calls only record whether it was empty.
                    response.body()?.let { referredUserResponse ->
                        referredUserResponse.register?.let { referredUserList ->
                            if (referredUserList.size == 0)
                                Log.d("Response", "Empty")
                            else
                                Log.d("Response", "FULL")
                            mutableLiveData.value = referredUserList
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ReferredUserResponse>, t: Throwable) {
                innerLoading.value = false
            }
        })
        return mutableLiveData
    }

    fun getFlashBanners(authToken: String): MutableLiveData<FlashBannerResponse> {
        innerLoading.value = true
        val mutableLiveData = MutableLiveData<FlashBannerResponse>()

        val call =
            RetrofitClient.getInstance()?.api?.getFlashBanners("Bearer $authToken")
        call?.enqueue(object : Callback<FlashBannerResponse> {
            override fun onResponse(
                call: Call<FlashBannerResponse>,
                response: Response<FlashBannerResponse>
            ) {
                innerLoading.value = false
                // Only exactly 200 counts here, not every 2xx as isSuccessful would.
                if (response.code() == 200) {
                    try {
                        response.body()?.let { flashBanner ->
                            mutableLiveData.value = flashBanner
                        }
                    } catch (e: Exception) {
                    }
                } else {

                    if (response.code() == 401) {
                        (context.applicationContext as App).responseCodeMutableLiveData?.value =
                            response.code()
                    }
                }
            }

            // Failure sets an explicit null, so observers of this LiveData receive null values as
            // well as responses.
            override fun onFailure(call: Call<FlashBannerResponse>, t: Throwable) {
                innerLoading.value = false
                mutableLiveData.value = null
            }
        })

        return mutableLiveData
    }

    /**
     * enteredAmount goes to the API unchanged and may be null.
     */
    fun transferBonusIntoWallet(authToken: String, enteredAmount: String?): LiveData<ResponseCode> {
        // set inner loading true
        innerLoading.value = true
        // init result live data
        val mutableLiveData: MutableLiveData<ResponseCode> = MutableLiveData()
        // get call for transfer
        val call: Call<ResponseCode>? =
            RetrofitClient.getInstance()?.api?.transferBonusIntoWallet(
                "Bearer $authToken",
                enteredAmount
            )
        // enqueue
        call?.enqueue(object : Callback<ResponseCode> {
            // Setting value directly in these callbacks relies on Retrofit's Android default of
            // running them on the main thread.
            override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                innerLoading.value = false
                // check status code
                when (response.code()) {
                    // success code
                    200 -> {
                        // get response body
                        response.body()?.let { body ->
                            // set body
                            mutableLiveData.value = body
                            // check code
                            when (body.code) {
                                // The body has already been delivered to the caller; code 4002
                                // additionally shows an alert dialog through the repository's
                                // context.
                                4002 -> {
                                    showAlertDialog(
                                        context, "2132018094",
                                        "2132018266",
                                        R.drawable.ic_baseline_info_24
                                    )
                                }
                                else -> {
                                    // For any other body code the App-wide LiveData is given the
                                    // HTTP status, which is always 200 in this branch.
                                    val errorResponse = ResponseCode().apply {
                                        this.code = response.code()
                                        this.message = response.message()
                                    }
                                    (context.applicationContext as App).responseCodeMutableLiveData?.value =
                                        response.code()
                                }
                            }
                        }
                    }
                    // unauthorize code
                    401 -> {
                        (context.applicationContext as App).responseCodeMutableLiveData?.value =
                            response.code()
                    }
                    else -> {
                        // Other statuses, such as 500, reach both the caller, as a ResponseCode
                        // with the HTTP status and message, and the App-wide LiveData.
                        val errorResponse = ResponseCode().apply {
                            this.code = response.code()
                            this.message = response.message()
                        }
                        mutableLiveData.value = errorResponse
                        (context.applicationContext as App).responseCodeMutableLiveData?.value =
                            response.code()
                    }
                }
            }

            // A network failure leaves the result LiveData without a value.
            override fun onFailure(call: Call<ResponseCode>, t: Throwable) {
                innerLoading.value = false
            }
        })
        return mutableLiveData
    }

    fun changeAutoTopUpStatus(
        authToken: String,
        action: String,
        amount: String
    ): MutableLiveData<ResponseCode> {
        // action and amount are sent unchanged alongside the bearer token.
        innerLoading.value = true
        val mutableLiveData = MutableLiveData<ResponseCode>()
        val call: Call<ResponseCode>? =
            RetrofitClient.getInstance()?.api?.changeTopUpStatus(
                "Bearer $authToken",
                action,
                amount
            )
        call?.enqueue(object : Callback<ResponseCode> {
            override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                innerLoading.value = false
                // Statuses other than 200 and 401, and network failures, leave the result empty,
                // so to the caller they look like a request still pending.
                if (response.code() == 200) {
                    response.body()?.let {
                        mutableLiveData.value = it
                    }
                } else if (response.code() == 401) {
                    (context.applicationContext as App).responseCodeMutableLiveData?.value =
                        response.code()
                }
            }

            override fun onFailure(call: Call<ResponseCode>, t: Throwable) {
                innerLoading.value = false
            }
        })
        return mutableLiveData
    }
}
