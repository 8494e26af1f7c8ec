/*
 * A Serializable Gson model of one log entry, holding nullable indentifier, startdate and enddate
 * strings.
 */
package com.dratavan.app.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BundelLogs(
    @SerializedName("indentifier") var indentifier: String? = null,
    @SerializedName("startdate") var startdate: String? = null,
    @SerializedName("enddate") var enddate: String? = null
) : Serializable
