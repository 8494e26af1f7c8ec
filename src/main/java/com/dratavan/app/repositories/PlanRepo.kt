/*
 * Wraps three bundle-plan network operations behind LiveData: loading the bundle catalogue,
 * assigning a slab bundle and upgrading one. Each public trigger sets a loading value, builds a
 * Retrofit call with the bearer token read at construction and enqueues it. The callbacks then
 * publish results into the private LiveData fields, which the getter methods hand to observers.
 * Assign and upgrade share one loading LiveData, tagged by the first element of its pair, and one
 * response LiveData, so whichever callback finishes last sets what observers see. Triggers write
 * LiveData values directly, so they must be called on the main thread.
 */
package com.dratavan.app.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.facebook.FacebookSdk
import com.dratavan.app.R
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.models.slab_model.Bundels
import com.dratavan.app.models.slab_model.SlabWithBundleResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlanRepo(context: Context) {

    /**
     * Receives the catalogue without slab bundles and is replaced as a whole list on each
     * successful load.
     */
    private var nonSlabBundleMutableLiveData  =  MutableLiveData<List<Bundels>>()
    /**
     * Holds the bundle whose type is 2, and keeps its earlier value when a load returns no such
     * bundle.
     */
    private var slabBundleDetailsMutableLiveData = MutableLiveData<Bundels>()
    /**
     * Shared result of assign and upgrade calls, carrying either the server body or a ResponseCode
     * built from the HTTP status or from a failure.
     */
    private var activateSlabResponse = MutableLiveData<ResponseCode>()
    /**
     * The first element names the operation ("Activate" or "Upgrade") and the second tells whether
     * its call is still running.
     */
    private var activateSlabLoading = MutableLiveData<Pair<String,Boolean>>()
    /**
     * Loading flag for the catalogue request only; assign and upgrade report through
     * activateSlabLoading instead.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
        private set
    /**
     * Set in init from the application context, so the repository holds no Activity; the cast
     * throws if the application class is not App.
     */
    private val context: App
    private val authKey: String

    fun getSlabBundleList(
        cPrefix: String?,
        bundleType: Int?,
        identifierType: String? = null
    ) {

        // A fresh list per call, so bundles from an earlier load are never merged into a new
        // result.
        val nonSlabBundleList: MutableList<Bundels> =
            ArrayList()

        isLoading.value = true
        // When no client or api is available, the method returns without enqueuing anything.
        val call: Call<SlabWithBundleResponse> = RetrofitClient.getInstance()?.api?.getBundlesLatest(
            "Bearer $authKey",
            cPrefix,
            bundleType,
        )?:return

        call.enqueue(object : Callback<SlabWithBundleResponse> {
            override fun onResponse(
                call: Call<SlabWithBundleResponse>,
                response: Response<SlabWithBundleResponse>
            ) {
                // Retrofit's Android callbacks run on the main thread, which setting LiveData
                // through value requires.
                isLoading.value = false
                if (response.code() == 200) {
                    val bundlesResponse = response.body()
                    // Only body code 2000 publishes anything; other body codes and non-200
                    // statuses leave both bundle LiveData untouched.
                    if (bundlesResponse != null && bundlesResponse.code != null && bundlesResponse.code == 2000) {
                        Log.d("Response", "Bundle response : $bundlesResponse")
                        Log.d("Response", "Bundle Size : " + bundlesResponse.bundels.size)
                        for (i in bundlesResponse.bundels.indices) {
                            val bundel = bundlesResponse.bundels[i]
                            // Example: types [1, 2, 3] set the slab value to the second bundle and
                            // the list to [first, third]; with two type-2 bundles the slab value
                            // is set twice and the later bundle stays.
                            if(bundel.type!=null && bundel.type == 2) {
                                slabBundleDetailsMutableLiveData.value = bundel
                                continue
                            }
                            nonSlabBundleList.add(bundel)
                            Log.d("Response", "Bundle Type : " + bundel.type)
                        }
                        // Published even when empty, for example when every bundle had type 2.
                        nonSlabBundleMutableLiveData.value = nonSlabBundleList
                    }
                }
            }
            // A failure only clears the flag, so observers of the bundle LiveData get no signal.
            override fun onFailure(call: Call<SlabWithBundleResponse>, throwable: Throwable) {
                isLoading.value = false
            }
        })
    }

    // ~ Slab Bundle Available
     fun slabBundleListMutableLiveData(): MutableLiveData<Bundels> {
       return slabBundleDetailsMutableLiveData
    }

    // ~ All NonSlab Product Available
    fun nonSlabBundleListMutableLiveData(): MutableLiveData<List<Bundels>> {
        return nonSlabBundleMutableLiveData
    }

    // ~ Assign Slab-bundle
    fun assignBundle(
        iProduct: String,
        auto: Boolean,
        hasSlab: Boolean,
        slabAmount: String,
        couponType: String?) {
        // Set before the overload is chosen, so both request paths report loading.
        activateSlabLoading.value = Pair("Activate",true)

        // An empty coupon string counts as no coupon: couponType "" takes the five-argument call.
        if (couponType != null && couponType.isNotEmpty()){
            handleApiResponse(RetrofitClient.getInstance()?.api?.assignWithSlabBundle("Bearer $authKey", iProduct, auto, hasSlab, slabAmount, couponType))
            return
        }

        handleApiResponse(RetrofitClient.getInstance()?.api?.assignWithSlabBundle("Bearer $authKey", iProduct, auto, hasSlab, slabAmount))
    }

    /**
     * Enqueues an assign call and maps its outcome onto activateSlabResponse, showing a toast for
     * body codes 4004, 4013, 4014 and 4015; a null call enqueues nothing.
     */
    private fun handleApiResponse(call: Call<ResponseCode>?) {
        call?.enqueue(object : Callback<ResponseCode> {
            override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                activateSlabLoading.value = Pair("Activate",false)
                if (response.code() == 200) {
                    val responseCode = response.body()
                    if (responseCode != null) {
                        // The body is published before the toast, so observers see the server code
                        // for the four toast cases.
                        activateSlabResponse.value = responseCode!!
                        when (responseCode.code) {
                            4004 -> Toast.makeText(
                                context, FacebookSdk.getApplicationContext().resources.getString(
                                    R.string.can_not_active
                                ), Toast.LENGTH_SHORT
                            ).show()
                            4013 -> Toast.makeText(
                                context,
                                FacebookSdk.getApplicationContext().resources.getString(
                                    R.string.bundle_not_activated
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                            4014 -> Toast.makeText(
                                context,
                                FacebookSdk.getApplicationContext().resources.getString(
                                    R.string.coupon_detail_not_found
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                            4015 -> Toast.makeText(
                                context,
                                FacebookSdk.getApplicationContext().resources.getString(
                                    R.string.coupon_already_used
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                            else -> {
                                // For any other body code, for example 2000, the body just
                                // published is replaced by a ResponseCode holding the HTTP status
                                // 200 and the HTTP message, so observers end up with 200 rather
                                // than the body code.
                                val response1 = ResponseCode()
                                response1.code = response.code()
                                response1.message = response.message()
                                activateSlabResponse!!.value = response1
                            }
                        }
                    }
                } else {
                    // A non-200 status, for example 404, is published with that status and its
                    // HTTP message.
                    val response1 = ResponseCode()
                    response1.code = response.code()
                    response1.message = response.message()
                    activateSlabResponse!!.value = response1
                }
            }

            override fun onFailure(call: Call<ResponseCode>, throwable: Throwable) {
                activateSlabLoading.value = Pair("Activate",false)
                val response = ResponseCode()
                // Every transport failure, whatever the throwable, is reported as code 502 with a
                // fixed message.
                response.code = 502
                response.message = "No internet connectivity.."
                activateSlabResponse!!.value = response
            }
        })
    }

    //Assign Slab Bundle Response
    fun assignBundleLiveDataResponse(): MutableLiveData<ResponseCode> {
        return activateSlabResponse
    }

    fun assignBundleLoadingData(): MutableLiveData<Pair<String, Boolean>> {
        return activateSlabLoading
    }

    //Upgrade Slab Bundle
    fun upgradeBundle(
        identifier: String,
        slabAmount: String,
        rewardID: Int,
        couponType: String?
    ) {
        // The "Upgrade" tag lets an observer of the shared loading pair tell this call apart from
        // an assign.
        activateSlabLoading.value = Pair("Upgrade",true)
        // A rewardID of -1 sends only identifier and amount. Otherwise a non-empty coupon wins
        // over the reward id: rewardID 7 with coupon "" sends 7, while rewardID 7 with a coupon
        // sends the coupon and drops the id.
        if (rewardID == -1){
            handleUpgradeCallResponse(RetrofitClient.getInstance()?.api?.upgradeSlabBundle("Bearer $authKey", identifier, slabAmount))
            return
        }else{
            if (couponType != null && couponType.isNotEmpty()){
                handleUpgradeCallResponse(RetrofitClient.getInstance()?.api?.upgradeSlabBundle("Bearer $authKey", identifier, slabAmount, couponType))
            }else {
                handleUpgradeCallResponse(RetrofitClient.getInstance()?.api?.upgradeSlabBundle("Bearer $authKey", identifier, slabAmount, rewardID))
            }
        }

    }

    /**
     * Same mapping as handleApiResponse but with the "Upgrade" tag and toasts for 4004, 4005 and
     * 4006; codes 4013 to 4015 get no toast here and fall through to the else branch.
     */
    private fun handleUpgradeCallResponse(call: Call<ResponseCode>?){
        call?.enqueue(object : Callback<ResponseCode> {
            override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                activateSlabLoading.value = Pair("Upgrade",false)
                Log.e("res",response.toString())
                if (response.code() == 200) {
                    val responseCode = response.body()
                    if (responseCode != null) {
                        activateSlabResponse!!.value = responseCode
                        when (responseCode.code) {
                            4004 -> Toast.makeText(
                                context,
                                FacebookSdk.getApplicationContext().resources.getString(R.string.can_not_active),
                                Toast.LENGTH_SHORT
                            ).show()
                            4005 -> Toast.makeText(
                                context,
                                FacebookSdk.getApplicationContext().resources.getString(R.string.coupon_con_found),
                                Toast.LENGTH_SHORT
                            ).show()
                            4006 -> Toast.makeText(
                                context,
                                FacebookSdk.getApplicationContext().resources.getString(R.string.coupon_already_used),
                                Toast.LENGTH_SHORT
                            ).show()
                            else -> {
                                val response1 = ResponseCode()
                                response1.code = response.code()
                                response1.message = response.message()
                                activateSlabResponse!!.value = response1
                            }
                        }
                    }
                } else {
                    val response1 = ResponseCode()
                    response1.code = response.code()
                    response1.message = response.message()
                    activateSlabResponse!!.value = response1
                }
            }

            override fun onFailure(call: Call<ResponseCode>, throwable: Throwable) {
                activateSlabLoading.value = Pair("Upgrade",false)
                val response = ResponseCode()
                response.code = 502
                response.message = "No internet connectivity.."
                activateSlabResponse!!.value = response
            }
        })
    }

    /**
     * Runs after the LiveData fields above are created. The token is read once, so a token stored
     * later is not seen by this instance, and !! throws if the lookup yields null.
     */
    init {
        authKey = MySharedPreferences.getStringValue(
            context, "AuthToken", ""
        )!!
        this.context = context.applicationContext as App
    }
}
