/*
 * Wraps a status code and message around TopDestination entries.
 */
package com.dratavan.app.models

data class TopDestinationsModel(
    val code: Int,
    val message: String,
    val topDestinations: List<TopDestination>
)
