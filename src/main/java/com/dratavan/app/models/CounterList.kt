/*
 * Holds one counter entry read from JSON by Gson. Every field carries @Expose, so a Gson that only
 * reads exposed fields still fills it, and any key absent from the JSON leaves its field null.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CounterList {

    @Expose
    @SerializedName("dg_name")
    var dgName: String? = null

    /**
     * The property name keeps the JSON key's own spelling, so Kotlin code reads it as i_vd_type.
     */
    @Expose
    @SerializedName("i_vd_type")
    var i_vd_type: String? = null

    @Expose
    @SerializedName("rollover_info")
    var rolloverInfo: List<RolloverInfo>? = null

    /**
     * Remaining, used and threshold arrive as strings, so they must be parsed before any
     * arithmetic.
     */
    @Expose
    @SerializedName("remaining")
    var remaining: String? = null

    @Expose
    @SerializedName("unit")
    var unit: String? = null

    @Expose
    @SerializedName("used")
    var used: String? = null

    @Expose
    @SerializedName("threshold_shift")
    var thresholdShift: Int? = null

    @Expose
    @SerializedName("threshold")
    var threshold: String? = null

    @Expose
    @SerializedName("vdp_name")
    var vdpName: String? = null
}
