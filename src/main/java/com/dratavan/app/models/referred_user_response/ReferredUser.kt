/*
 * Gson reads a referred user: a name plus separate first and last names, each of them nullable.
 */
package com.dratavan.app.models.referred_user_response

import com.google.gson.annotations.SerializedName

data class ReferredUser(
    @SerializedName("name") var name: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null
)
