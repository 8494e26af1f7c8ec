/*
 * Plain data class for one bundle; all nineteen properties are nullable without defaults, so
 * callers pass each, and equality covers all.
 */
package com.dratavan.app.models

data class BundleDetail(
    val id: Int?,
    val mobile: Int?,
    val landline: Int?,
    val name: String?,
    val debug: Int?,
    val price: String?,
    val order: Int?,
    val minutes: String?,
    val Validaty: String?,
    val destination_goup: String?,
    val i_product: String?,
    val tarrif_id: String?,
    val created_at: String?,
    val updated_at: String?,
    val type: Int?,
    val cprefix: String?,
    val expiry: String?,
    val description: String?,
    val status: Int?
)
