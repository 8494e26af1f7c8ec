/*
 * Gson reads a subservice's id and name; either stays null when absent.
 */
package com.dratavan.app.models.send_top_up_payment

import com.google.gson.annotations.SerializedName

data class Subservice(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null
)
