/*
 * Describes one wallet entry that Gson reads from JSON, mapping keys such as i_dest_group to
 * Kotlin names.
 */
package com.dratavan.app.models.slab_model

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName, so Gson matches it only by the key isSelected; when that key
 * is absent it keeps its default of 0.
 */
data class Wallets(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("indentifier")
    var indentifier: String? = null,
    @SerializedName("mins")
    var mins: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("days")
    var days: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("i_dest_group")
    var iDestGroup: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    var isSelected:Int = 0
)
