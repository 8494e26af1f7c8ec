/*
 * Wraps a banner list reply; data, code and status each stay null when Gson finds no matching JSON
 * key.
 */
package com.dratavan.app.models.banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerResponse {
    @SerializedName("data")
    @Expose
    var data: List<Banner>? = null

    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
}
