/*
 * Status record with a numeric id, a message, and a Class value whose field name is
 * backtick-escaped because class is a Kotlin keyword.
 */
package com.dratavan.app.models.send_top_up_payment

data class Status(
    val `class`: Class,
    val id: Int,
    val message: String
)
