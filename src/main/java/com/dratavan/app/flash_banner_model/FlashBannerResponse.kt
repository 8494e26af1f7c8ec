/*
 * Gson models of a flash-banner reply: a status code and a list of banner images.
 */
package com.dratavan.app.flash_banner_model

import com.google.gson.annotations.SerializedName

data class FlashBannerResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("data") var data: List<FlashBanner>? = null
)

data class FlashBanner(@SerializedName("image") var image: String? = null)
