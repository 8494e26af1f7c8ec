/*
 * A Gson model of a reply that carries only its status code.
 */
package com.dratavan.app.models

import com.google.gson.annotations.SerializedName

data class ClearAllNotificationModel(@SerializedName("code") var code: Int? = null)
