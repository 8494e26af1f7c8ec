/*
 * Groups an Amount with type and unit strings; additional_information is typed Any.
 */
package com.dratavan.app.models.send_top_up_payment

data class Benefit(
    val additional_information: Any,
    val amount: Amount,
    val type: String,
    val unit: String,
    val unit_type: String
)
