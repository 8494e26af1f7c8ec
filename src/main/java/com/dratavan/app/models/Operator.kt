/*
 * Gson model of an operator: each property maps to the JSON key in its @SerializedName, and
 * @Expose keeps it when Gson filters by that annotation; absent keys leave null.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Operator {

    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("operator_id")
    @Expose
    var operator_id: Int? = null
    @SerializedName("operator_logo")
    @Expose
    var operator_logo: String? = null
    @SerializedName("operator_country")
    @Expose
    var operator_country: String? = null
    @SerializedName("operator_iso")
    @Expose
    var operator_iso: String? = null
    @SerializedName("operator_name")
    @Expose
    var operator_name: String? = null
}
