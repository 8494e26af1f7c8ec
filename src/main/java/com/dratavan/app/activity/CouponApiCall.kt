/*
 * Starts a coupon lookup only for a non-empty coupon code: it raises the shared loading flag, then
 * queues an authorized request whose reply CouponApiCallback handles.
 */
package com.dratavan.app.activity

import com.dratavan.app.retrofit.RetrofitClient
import timber.log.Timber

suspend fun MainActivity.couponApiCall(couponTy:String?) {
    when {
        !couponTy.isNullOrEmpty() -> {
            Timber.e("flow--->4> couponNotNull$couponTy")
            MainActivity.loading.postValue(true)
            RetrofitClient.instance
                ?.api
                ?.getCoupons("Bearer $authToken", couponTy)
                ?.enqueue(CouponApiCallback(this,couponTy))
        }
    }
}
