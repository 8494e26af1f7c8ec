/*
 * Gson models of an approved-countries reply: a status code and each listed country's prefix.
 */
package com.dratavan.app.models

import com.google.gson.annotations.SerializedName

data class ApprovedCountriesResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("data") var data: List<ApproveCountriesList>? = null
)

data class ApproveCountriesList(@SerializedName("prefix") var prefix: String? = null)
