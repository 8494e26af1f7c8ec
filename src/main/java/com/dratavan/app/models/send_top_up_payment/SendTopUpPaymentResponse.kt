/*
 * Top-level reply that wraps one TransactionResponse with an Int code and a message.
 */
package com.dratavan.app.models.send_top_up_payment

data class SendTopUpPaymentResponse(
    val TransactionResponse: TransactionResponse,
    val code: Int,
    val message: String
)
