/*
 * Status response with a message, numeric code and boolean check flags, all declared non-nullable.
 */
package com.dratavan.app.models

data class QueueResponse(
    val message: String,
    val assign_bundle_check: Boolean,
    val bundle_top_up_check: Boolean,
    val any: Boolean,
    val balance: Boolean,
    val bundle: Boolean,
    val code: Int,
    val refund: Boolean
)
