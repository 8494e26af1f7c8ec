/*
 * Pairs an id with an operator_id and an optional operator name, null by default.
 */
package com.dratavan.app.models.send_top_up

data class OperatorDetailModel(
    val id: Int,
    val operator_id: Int,
    val operator_name: String? = null
)
