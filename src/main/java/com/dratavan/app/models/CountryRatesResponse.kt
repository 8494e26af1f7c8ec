/*
 * Gson reads a rates reply into these classes: a status code, the destinations with each one's
 * rate, prefix and detination text, and a list of counters. Any key missing from the JSON leaves
 * its field null.
 */
package com.dratavan.app.models

import com.google.gson.annotations.SerializedName

data class CountryRatesResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("destinations") var destinations: List<Destination>? = null,
    @SerializedName("counter") var counter: List<Counter>? = null
)

data class Destination(
    @SerializedName("rate") var rate: String? = null,
    @SerializedName("cPrefix") var cPrefix: String? = null,
    @SerializedName("detination") var detination: String? = null
)
