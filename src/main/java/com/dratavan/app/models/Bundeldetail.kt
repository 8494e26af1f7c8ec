/*
 * Gson fills one bundle's days, prefix, counters, logs, prices and wallets; Serializable lets Java
 * serialization carry the whole object.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dratavan.app.models.request_model.WalletsDetail
import java.io.Serializable

class Bundeldetail : Serializable {
    @SerializedName("total_days")
    @Expose
    var totalDays: Int? = null

    @SerializedName("cprefix")
    @Expose
    var cprefix: String? = null

    @SerializedName("counter_list")
    @Expose
    var counterList: CounterList? = null

    @SerializedName("Bundel_logs")
    @Expose
    var bundelLogs: BundelLogs? = null

    /**
     * Defaults to 1 when the key is absent, because Gson writes only keys it finds.
     */
    @SerializedName("autobundle")
    @Expose
    var autoBundle = 1

    /**
     * Price stays a string and reads "0" when the key is missing.
     */
    @SerializedName("bundle_price")
    @Expose
    val bundlePrice:String = "0"

    @SerializedName("bundle_type")
    @Expose
    var bundleType: String? = null
        /**
         * Private setters bar outside assignment here and below; Gson still fills these fields
         * through reflection.
         */
        private set

    @SerializedName("minimum_rate")
    @Expose
    var minimumRate: String? = null
        private set

    @SerializedName("wallets_details")
    @Expose
    var wallets_details: List<WalletsDetail>? = null
        private set

    @SerializedName("wallets")
    @Expose
    var wallets: List<com.dratavan.app.models.request_model.Wallet>? = null
        private set

    @SerializedName("code")
    @Expose
    var code: Int? = null
        private set

    @SerializedName("slab_amount")
    @Expose
    var slabAmount: String? = null
        private set
}
