/*
 * Holds a Gson-mapped notification-read reply with a message, notification id, MSISDN, record id
 * and code.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * appNotificationId stays 0 when its key is absent, while the other fields stay null.
 */
data class ReadNotificationResponse (
    @Expose

    @SerializedName("message")
    var message: String? = null,
    @Expose

    @SerializedName("app_notification_id")
    var appNotificationId: Int = 0,
    @Expose

    @SerializedName("MSISDN")
    var msisdn: String? = null,
    @Expose

    @SerializedName("id")
    var id: Int? = null,
    @Expose

    @SerializedName("code")
    var code: Int? = null
)
