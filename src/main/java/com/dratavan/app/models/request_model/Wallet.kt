/*
 * Wallet record whose snake_case property names are themselves the JSON keys. isSelected is
 * mutable and defaults to 0.
 */
package com.dratavan.app.models.request_model

data class Wallet(
    val created_at: String,
    val days: String,
    val i_dest_group: String,
    val id: Int,
    val indentifier: String,
    val mins: String,
    val order: Int,
    val price: String,
    val status: Int,
    val updated_at: String,
    var isSelected:Int=0
)
