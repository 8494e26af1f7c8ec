/*
 * Holds one benefit's amounts as strings: base, promotion bonus and totals with and without tax,
 * plus timestamps.
 */
package com.dratavan.app.models.send_top_up

data class BenefitsAmounts(
    val id: Int,
    val dt_one_benefits_id: Int,
    val base: String,
    val promotion_bonus: String,
    val total_excluding_tax: String,
    val total_including_tax: String,
    val created_at: String,
    val updated_at: String
)
