/*
 * Holds a referral bonus reply with total, transferred, remaning amounts, message and code.
 */
package com.dratavan.app.models

data class ReferralRewardsBonus (
    val message: String,
    val total: Double,
    val transferred: Int,
    val remaning: Double,
    val code: Int
)
