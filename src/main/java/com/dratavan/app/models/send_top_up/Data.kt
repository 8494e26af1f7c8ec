/*
 * Describes one top-up product with its prices, operator, destination and list of Benefits;
 * isSelected is its only mutable field.
 */
package com.dratavan.app.models.send_top_up

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    val base_amount: String,
    val base_unit: String,
    val description: String,
    val destination: String,
    val id: Int,
    val operator_name: String,
    val product_name: String,
    val retail_price: String,
    val retail_unit: String,
    val Benefits: List<Benefits>,
    @Expose
    @SerializedName("validity")
    val validity: String? = null,
    val type: String,
    var isSelected: Boolean
)
