/*
 * Describes a country by ISO code and name; regions is typed Any.
 */
package com.dratavan.app.models.send_top_up_payment

data class Country(
    val iso_code: String,
    val name: String,
    val regions: Any
)
