/*
 * Gson model for one entry in a plan list: an integer active flag plus optional nested Data
 * details.
 */
package com.dratavan.app.models.plan_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Bundel : Serializable {

    @SerializedName("active")
    @Expose
    var active: Int = 0
    @SerializedName("data")
    @Expose
    var data: Data? = null

}
