/*
 * Product record whose every field is nullable, so a missing value comes through as null rather
 * than a default.
 */
package com.dratavan.app.models

data class ProductDetail(
    val id: Int?,
    val name: String?,
    val description: String?,
    val identifier: String?,
    val type: String?,
    val is_hidden: Int?,
    val credit_value: Int?,
    val status: Int?,
    val created_at: String?,
    val updated_at: String?,
    val currency: String?
)
