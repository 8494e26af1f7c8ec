/*
 * Pairs a Double amount with an Int fee, along with unit and unit type strings.
 */
package com.dratavan.app.models.send_top_up_payment

data class Retail(
    val amount: Double,
    val fee: Int,
    val unit: String,
    val unit_type: String
)
