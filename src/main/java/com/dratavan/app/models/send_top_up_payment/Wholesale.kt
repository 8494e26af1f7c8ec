/*
 * Immutable holder pairing a Double amount with an Int fee and unit strings.
 */
package com.dratavan.app.models.send_top_up_payment

data class Wholesale(
    val amount: Double,
    val fee: Int,
    val unit: String,
    val unit_type: String
)
