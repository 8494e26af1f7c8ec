/*
 * Immutable record of one bundle's fields, all non-null; price, minutes, expiry and Validaty are
 * held as strings, so callers must parse them.
 */
package com.dratavan.app.models.expired_plan_model

data class Bundel(
    val Validaty: String,
    val cprefix: String,
    val created_at: String,
    val debug: Int,
    val description: String,
    val destination_goup: String,
    val expiry: String,
    val i_product: String,
    val id: Int,
    val minutes: String,
    val name: String,
    val price: String,
    val status: Int,
    val type: Int,
    val updated_at: String
)
