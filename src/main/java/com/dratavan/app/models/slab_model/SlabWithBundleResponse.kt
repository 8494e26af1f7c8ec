/*
 * Models a server reply that carries a message, a code and a list of Bundels entries.
 */
package com.dratavan.app.models.slab_model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * A missing bundels key keeps the empty list.
 */
data class SlabWithBundleResponse(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("bundels")
    var bundels: ArrayList<Bundels> = arrayListOf(),
    @SerializedName("code")
    var code: Int? = null
)
