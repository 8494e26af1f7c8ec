/*
 * Gson reads a product list reply into these classes: a status code and, for each product, its
 * identifier and its credit value as text.
 */
package com.dratavan.app.models

import com.google.gson.annotations.SerializedName

data class ProductResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("products") var products: List<Product>? = null
)

data class Product(
    @SerializedName("identifier") var identifier: String? = null,
    @SerializedName("credit_value") var creditValue: String? = null
)
