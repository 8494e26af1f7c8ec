/*
 * One bullet entry in a banner reply, mapping the banner_id, value and id keys; each stays null
 * when absent.
 */
package com.dratavan.app.models.banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bullets {
    @SerializedName("banner_id")
    @Expose
    var bannerId: Int? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null
}
