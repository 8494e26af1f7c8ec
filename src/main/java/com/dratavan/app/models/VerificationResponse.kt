/*
 * Gson fills this verification reply from the JSON keys named in the annotations; absent keys
 * leave nullable fields null.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerificationResponse {
    @SerializedName("Newuser")
    @Expose
    var newuser: String? = null

    @SerializedName("MSISDN")
    @Expose
    var msisdn: String? = null

    @SerializedName("SipCredential")
    @Expose
    var sipCredential: SipCredential? = null

    /**
     * Gson builds this class through its no-argument constructor, so a reply without currency
     * keeps USD.
     */
    @SerializedName("currency")
    @Expose
    var currency = "USD"

    @SerializedName("deletedMsisdn")
    @Expose
    var deletedMsisdn = ""

    @SerializedName("authToken")
    @Expose
    var authToken: String? = null

    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
}
