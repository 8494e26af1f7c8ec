/*
 * Gson fills this general reply with code, message, msisdn and referId, each null when absent.
 * @Expose matters only when Gson is built to skip fields without it.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseCode {
    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("msisdn")
    @Expose
    var msisdn: String? = null

    @SerializedName("referId")
    @Expose
    var referId: String? = null
}
