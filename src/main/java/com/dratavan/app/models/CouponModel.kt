package com.dratavan.app.models

/**
 * Wraps a message, a code and a list of CouponDetail records, all nullable.
 */
data class CouponModel(
    val message: String?,
    val data: List<CouponDetail>?,
    val code: Int?
)
