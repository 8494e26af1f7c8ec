/*
 * Interface whose three methods all have default bodies that return empty results. Implementers
 * override only what they serve. Any other call returns an empty list or a LiveData that holds no
 * value.
 */
package com.dratavan.app.di

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.example.example.NotificationData
import com.dratavan.app.models.CouponModel
import com.dratavan.app.models.TopDestination

interface Repository {
    suspend fun localContact(): List<TopDestination> {
        return arrayListOf()
    }
    suspend fun getCouponResponse(
        authKey: String,
        coupon: String
    ): MutableLiveData<CouponModel> {
        return MutableLiveData()
    }

    /*for fetch notification*/
    fun notificationList(
        context: Context?,
        auth: String
    ): List<NotificationData> {
        return arrayListOf()
    }
}
