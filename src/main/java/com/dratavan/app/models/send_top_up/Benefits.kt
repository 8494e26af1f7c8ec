/*
 * Immutable record of one benefit, holding its type and unit fields and a nested BenefitsAmounts.
 */
package com.dratavan.app.models.send_top_up

data class Benefits(
    val id: Int,
    val dt_one_product_idval: Int,
    val type: String,
    val unit_type: String,
    val unit: String,
    val dt_one_benefits_amounts: BenefitsAmounts,
    val created_at: String,
    val updated_at: String
)
