/*
 * Gson wrapper for a plan list response: an integer code plus a nullable list of Bundel.
 */
package com.dratavan.app.models.plan_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlanResponse {

    @SerializedName("bundels")
    @Expose
    var bundels: List<Bundel>? = null
    @SerializedName("code")
    @Expose
    var code: Int? = null

}
