/*
 * Carries one wallet record as read-only nullable fields; as a data class, equality and copy cover
 * all eleven.
 */
package com.dratavan.app.models

data class Wallet(
    val id: Int?,
    val indentifier: String?,
    val sub_indentifier: String?,
    val mins: String?,
    val price: String?,
    val days: String?,
    val status: Int?,
    val order: Int?,
    val i_dest_group: String?,
    val created_at: String?,
    val updated_at: String?
)
