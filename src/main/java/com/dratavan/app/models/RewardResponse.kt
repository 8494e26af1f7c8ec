/*
 * Holds a reward reply with ClaimableReward items, where only last_call may be null.
 */
package com.dratavan.app.models

data class RewardResponse(
    val claimable_reward: List<ClaimableReward>,
    val code: Int,
    val message: String,
    val number_of_days: Int,
    val last_call: String?
)
