/*
 * Response with a message and an integer code, both declared non-null.
 */
package com.dratavan.app.models.referred_user_response

data class RemoveImageResponseModel(
    val message: String,
    val code: Int
)
