/*
 * Immutable record of one promotion: its title, description and terms, plus start and end dates
 * held as plain strings.
 */
package com.dratavan.app.models.send_top_up_payment

data class Promotion(
    val description: String,
    val end_date: String,
    val id: Int,
    val start_date: String,
    val terms: String,
    val title: String
)
