/*
 * Message and code from a response. Because every parameter defaults to null, the class also gets
 * a no-argument constructor.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DowngradeModle(
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("code")
    var code: Int? = null
)
