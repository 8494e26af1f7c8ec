@file:JvmName("CouponViewModelKt")

package com.dratavan.app.viewmodels

// Log tag used by CouponViewModel
val TAG = "COUPONVIEWMODEL"
