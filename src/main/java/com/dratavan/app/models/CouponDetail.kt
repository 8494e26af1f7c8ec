package com.dratavan.app.models

/**
 * One coupon record; every field, including the Identifier list, is nullable.
 */
data class CouponDetail(
    val id: Int?,
    val coupon: String?,
    val type: Int?,
    val amount: Int?,
    val validity: String?,
    val identifiers: List<Identifier>?
)
