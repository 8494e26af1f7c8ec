/*
 * Groups three rates (base, retail and wholesale) as Doubles, with data-class equality and copy.
 */
package com.dratavan.app.models.send_top_up_payment

data class Rates(
    val base: Double,
    val retail: Double,
    val wholesale: Double
)
