/*
 * Gson maps a response's status code and bundle list here, each null when absent.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BundleResponse {

    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("bundels")
    @Expose
    var bundels: List<Bundel>? = null

}
