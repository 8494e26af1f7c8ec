/*
 * Wraps a single mobile number string as a value object.
 */
package com.dratavan.app.models.send_top_up_payment

data class CreditPartyIdentifier(
    val mobile_number: String
)
