/*
 * Maps a country entry's banner_id, prefix and id keys; prefix is a String, so its text is kept as
 * sent.
 */
package com.dratavan.app.models.banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country {
    @SerializedName("banner_id")
    @Expose
    var bannerId: Int? = null

    @SerializedName("prefix")
    @Expose
    var prefix: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null
}
