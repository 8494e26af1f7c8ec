/*
 * Value object pairing an integer id with a message string.
 */
package com.dratavan.app.models.send_top_up_payment

data class Class(
    val id: Int,
    val message: String
)
