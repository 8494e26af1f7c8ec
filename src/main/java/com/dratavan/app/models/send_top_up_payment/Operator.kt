/*
 * Identifies an operator by id and name and carries its Country; regions is Any.
 */
package com.dratavan.app.models.send_top_up_payment

data class Operator(
    val country: Country,
    val id: Int,
    val name: String,
    val regions: Any
)
