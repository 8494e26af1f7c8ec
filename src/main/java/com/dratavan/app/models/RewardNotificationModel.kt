package com.dratavan.app.models

/**
 * Both rewardTitle and rewardDescription are required, non-null strings with no defaults.
 */
data class RewardNotificationModel(
    val rewardTitle: String,
    val rewardDescription: String
)
