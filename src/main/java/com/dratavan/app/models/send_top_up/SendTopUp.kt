/*
 * Pairs a code and message with a list of Data; operatorDetail defaults to null.
 */
package com.dratavan.app.models.send_top_up

data class SendTopUp(
    val code: Int,
    val data: List<Data>,
    val message: String,
    val operatorDetail: OperatorDetailModel? = null
)
