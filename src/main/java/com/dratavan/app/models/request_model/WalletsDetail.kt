/*
 * Immutable wallet detail record. Its property names are used directly as the JSON keys.
 */
package com.dratavan.app.models.request_model

data class WalletsDetail(
    val created_at: String,
    val id: Int,
    val indentifier: String,
    val mins: String,
    val msisdn: String,
    val price: String,
    val status: Int,
    val updated_at: String
)
