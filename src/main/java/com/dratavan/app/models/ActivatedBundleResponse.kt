/*
 * Gson maps a response's status code and bundle detail list here; absent keys leave both null.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivatedBundleResponse {
    @SerializedName("bundeldetails")
    @Expose
    var bundeldetails: List<Bundeldetail>? = null

    @SerializedName("code")
    @Expose
    var code: Int? = null
}
