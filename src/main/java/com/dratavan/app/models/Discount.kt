package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Discount {

    @Expose
    @SerializedName("alter_service")
    var alterService: String? = null

    /**
     * Threshold and discount are read as Int, while the other three fields are strings.
     */
    @Expose
    @SerializedName("threshold")
    var threshold: Int? = null

    @Expose
    @SerializedName("notify_if_exceeded")
    var notifyIfExceeded: String? = null

    @Expose
    @SerializedName("discount")
    var discount: Int? = null

    @Expose
    @SerializedName("xdr_split")
    var xdrSplit: String? = null

}
