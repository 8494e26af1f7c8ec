/*
 * Every parameter has a default, so Kotlin adds a no-argument constructor and data starts as an
 * empty list.
 */
package com.dratavan.app.models.bundle_counter

import com.google.gson.annotations.SerializedName

data class BundleCounter(
	@field:SerializedName("message")
	var message: String? = null,

	@field:SerializedName("data")
	var data: ArrayList<Data> = ArrayList(),

	@field:SerializedName("code")
	var code: Int? = null

)
