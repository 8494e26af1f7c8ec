/*
 * Gson reads a referral rewards reply into this class: a code, a message, and the counts total,
 * transferred and remaning. Absent keys stay null.
 */
package com.dratavan.app.models

import com.google.gson.annotations.SerializedName

data class ReferralRewards(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("total") var total: Int? = null,
    @SerializedName("transferred") var transferred: Int? = null,
    @SerializedName("remaning") var remaning: Int? = null
)
