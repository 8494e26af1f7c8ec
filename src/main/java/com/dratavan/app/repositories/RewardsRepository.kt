/*
 * Fetches claimable rewards and the call streak from the API and publishes them through LiveData
 * held in the companion, so every instance and all their observers share one loading flag, one
 * reward list and one streak value. getClaimableRewards reads the saved auth token and the device
 * time zone, enqueues the request and returns the shared list LiveData immediately. The callback
 * later clears the loading flag, posts the reward list, and posts the streak day count together
 * with the last call time converted to local time.
 */
package com.dratavan.app.repositories

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.app.models.ClaimableReward
import com.dratavan.app.models.RewardResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.retrofit.RetrofitInterface
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimeZone

class RewardsRepository (private val application: Application){
    companion object{
        /**
         * Starts true and is only ever set to false, by a response or a failure; nothing here sets
         * it back to true before a new request.
         */
        private var _isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
        private var claimableListMutableLiveData = MutableLiveData<MutableList<ClaimableReward>>()
        /**
         * The default (0, "") means no streak and no known last call.
         */
        private var _callStreakAndLastCallTime :MutableLiveData<Pair<Int,String>> = MutableLiveData (Pair(0,""))
    }
    val isLoading get() = _isLoading as LiveData<Boolean>
    val callStreakAndLastCallTime get() = _callStreakAndLastCallTime as LiveData<Pair<Int,String>>


    fun getClaimableRewards():MutableLiveData<MutableList<ClaimableReward>>{
        // A fresh list for each call, so each posted value replaces earlier results rather than
        // appending to them.
        val claimableRewardMutableList = mutableListOf<ClaimableReward>()
        val sessionAuthToken = MySharedPreferences.getStringValue(application,"AuthToken","")
        // The device zone id, for example "Asia/Kolkata", is sent with the request.
        val timeZone: String = TimeZone.getDefault().id
        val retrofitClient = RetrofitClient.getInstance()
        val retrofitInterface : RetrofitInterface? = retrofitClient?.api
        val call :Call<RewardResponse>? = retrofitInterface?.getRewards("Bearer $sessionAuthToken",timeZone)
        call?.enqueue(object : Callback<RewardResponse?>{
            override fun onResponse(call: Call<RewardResponse?>, response: Response<RewardResponse?>) {
                // Cleared first, so loading ends whatever the status turns out to be.
                _isLoading.value = false
                if (response.code() == 200) {
                    val body = response.body()
                    val code = body?.code
                    // Success needs both HTTP 200 and a body code of 2000.
                    if(code == 2000){
                        if (response.body() != null) {
                            try {
                                val resultRes = response.body()
                                if (resultRes != null) {
                                    claimableRewardMutableList.addAll(resultRes.claimable_reward)
                                    claimableListMutableLiveData.postValue(claimableRewardMutableList)
                                    try {
                                        // A null last_call becomes "" before conversion, and a
                                        // null conversion result also becomes "", so the posted
                                        // pair never holds a null string. This inner catch keeps
                                        // the already-posted reward list when time conversion
                                        // throws.
                                        var time = Utils.convertUtcToLocal(resultRes.last_call?:"")
                                        _callStreakAndLastCallTime.postValue(Pair(resultRes.number_of_days,time?:""))
                                    }catch (e:Exception){
                                        Log.d("Response","Error occurred in getClaimableRewards API function.")
                                    }
                                }
                            }catch (e:Exception){
                                // If handling the list throws, the streak is reset to (0, "").
                                _callStreakAndLastCallTime.postValue(Pair(0,""))
                            }
                        }
                    }
                } else if (response.code() == 401) {
                    (application.applicationContext as App).responseCodeMutableLiveData?.value = 401
                }
            }

            // A failure only ends loading; the list and streak keep their previous values.
            override fun onFailure(call: Call<RewardResponse?>, t: Throwable) {
                _isLoading.value = false
            }

        })

        // Returns the shared LiveData, which may still hold an earlier call's list until this
        // response arrives.
        return claimableListMutableLiveData

    }
}
