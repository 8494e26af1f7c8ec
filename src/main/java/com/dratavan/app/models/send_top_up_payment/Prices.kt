/*
 * Pairs a Retail price with a Wholesale price in one value.
 */
package com.dratavan.app.models.send_top_up_payment

data class Prices(
    val retail: Retail,
    val wholesale: Wholesale
)
