/*
 * Gson model of a notification response. The JSON key notifiaction_status is matched as spelled,
 * and absent fields keep their defaults.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("notifiaction_status")
    var notifiactionStatus: Boolean = false,
    @SerializedName("data")
    var notificationData: List<NotificationData> = arrayListOf(),
    @SerializedName("code")
    var code: Int? = null
)
