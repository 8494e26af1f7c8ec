/*
 * Holds one slab record parsed from JSON by Gson, with each property bound to its JSON key through
 * SerializedName, so Kotlin names such as iProduct and validaty follow keys like i_product and
 * Validaty.
 */
package com.dratavan.app.models.slab_model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. Price, minutes, validaty and expiry stay strings and are not parsed into numbers
 * or dates.
 */
data class SlabData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("debug")
    var debug: Int? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("minutes")
    var minutes: String? = null,
    @SerializedName("Validaty")
    var validaty: String? = null,
    @SerializedName("destination_goup")
    var destinationGoup: String? = null,
    @SerializedName("i_product")
    var iProduct: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("cprefix")
    var cprefix: String? = null,
    @SerializedName("expiry")
    var expiry: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("mobile")
    var mobile: Int? = null,
    @SerializedName("landline")
    var landline: Int? = null
)
