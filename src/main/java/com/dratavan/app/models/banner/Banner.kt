/*
 * Gson reads a banner: its id, its bullet entries and its countries. Missing lists stay null.
 */
package com.dratavan.app.models.banner

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("bullets") var bullets: List<Bullets>? = null,
    @SerializedName("countries") var countries: List<Country>? = null
)
