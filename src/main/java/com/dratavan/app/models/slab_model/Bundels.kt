/*
 * Gson maps snake_case JSON keys onto these properties through @SerializedName, and every field
 * has a default, so absent keys keep those defaults.
 */
package com.dratavan.app.models.slab_model

import com.google.gson.annotations.SerializedName

/**
 * All defaults give a no-argument constructor, so slabData starts as a new SlabData() and each
 * list as an empty ArrayList, though an explicit JSON null can still overwrite them.
 */
data class Bundels(
    @SerializedName("type")
    var type: Int? = null,

    @SerializedName("active")
    var active: Int? = null,

    @SerializedName("minimum_rate")
    var minimumRate: String? = null,

    @SerializedName("data")
    var slabData: SlabData? = SlabData(),

    @SerializedName("wallets")
    var wallets: ArrayList<Wallets> = ArrayList(),

    @SerializedName("wallets_details")
    var walletsDetails: ArrayList<WalletsDetails> = ArrayList(),

    @SerializedName("prefixes")
    var prefixes: ArrayList<Prefixes> = ArrayList(),

    @SerializedName("slab_amount")
    var slabAmount: String? = null,

    @SerializedName("end_date")
    var endDate: String? = null
)
