/*
 * Holds integer base, bonus and pre-tax totals, but a Double tax-inclusive total.
 */
package com.dratavan.app.models.send_top_up_payment

data class Amount(
    val base: Int,
    val promotion_bonus: Int,
    val total_excluding_tax: Int,
    val total_including_tax: Double
)
