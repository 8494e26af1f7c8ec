/*
 * Transaction details: identifiers, a callback URL and dates kept as strings, nested party, price,
 * product, rate and status records, and a list of promotions.
 */
package com.dratavan.app.models.send_top_up_payment

data class TransactionResponse(
    val callback_url: String,
    val confirmation_date: String,
    val confirmation_expiration_date: String,
    val creation_date: String,
    val credit_party_identifier: CreditPartyIdentifier,
    val external_id: String,
    val id: Long,
    val prices: Prices,
    val product: Product,
    val promotions: List<Promotion>,
    val rates: Rates,
    val status: Status
)
