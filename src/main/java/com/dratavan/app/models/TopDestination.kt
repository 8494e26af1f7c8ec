/*
 * Describes one destination by country code, name and prefix, all required.
 */
package com.dratavan.app.models

data class TopDestination(
    val country_code: String,
    val country_name: String,
    val country_prefix: String
)
