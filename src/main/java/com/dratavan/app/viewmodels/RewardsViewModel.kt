/*
 * Exposes claimable rewards, the loading flag and the call streak with last call time from a
 * RewardsRepository created for this ViewModel, with no changes.
 */
package com.dratavan.app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.dratavan.app.models.ClaimableReward
import com.dratavan.app.repositories.RewardsRepository

class RewardsViewModel(application: Application) : AndroidViewModel(application) {
    private var mRepo: RewardsRepository = RewardsRepository(application)

    /**
     * The getter reads the repository's flag again on each access.
     */
    val loading: LiveData<Boolean>
        get() = mRepo.isLoading

    fun getClaimableRewards(): LiveData<MutableList<ClaimableReward>> {
        return mRepo.getClaimableRewards()
    }

    fun getCallStreakAndLastCallTime(): LiveData<Pair<Int, String>> {
        return mRepo.callStreakAndLastCallTime
    }
}
