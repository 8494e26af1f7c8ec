package com.dratavan.app.models

/**
 * Both title and content are required, non-null strings with no defaults.
 */
data class RewardNotificationModel(
    val title: String,
    val content: String
)
