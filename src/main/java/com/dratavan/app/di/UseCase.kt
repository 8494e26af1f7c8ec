/*
 * Wraps three repository calls in cold Flows. Each flow emits exactly one value, the repository's
 * result. Nothing runs until the flow is collected, and collecting it again repeats the call. An
 * exception thrown by a repository reaches the collector.
 */
package com.dratavan.app.di

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dratavan.app.models.CouponModel
import com.dratavan.app.models.ReadNotificationResponse
import com.dratavan.app.models.TopDestination
import com.dratavan.app.repositories.CouponRepository
import com.dratavan.app.repositories.ReadNotificationRepo
import com.dratavan.app.repositories.SendMoneyRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Takes the concrete repository classes directly rather than the named Repository bindings.
 */
class UseCase @Inject constructor(
    private val repository: SendMoneyRepository,
    private val couponRepository: CouponRepository,
    private val readNotificationRepo: ReadNotificationRepo,

    ) {
    fun getTopDestinationFromLocal(): Flow<List<TopDestination>> {
        return flow {
            emit(repository.localContact())
        }
    }

    fun getCoupon(
        authKey: String,
        couponType: String
    ): Flow<MutableLiveData<CouponModel>> {
        return flow {
            // Emits the LiveData object itself, so callers collect the flow and then observe that
            // LiveData for the coupon.
            emit(couponRepository.getCouponResponse(authKey, couponType))
        }
    }
     fun setNotificationRead(
         context: Context,
         notificationId: Int,
         authKey: String
    ): Flow<MutableLiveData<ReadNotificationResponse>> {
        return flow {
            emit(readNotificationRepo.setNotificationMarkAsRead(context,notificationId, authKey))
        }
    }

}
