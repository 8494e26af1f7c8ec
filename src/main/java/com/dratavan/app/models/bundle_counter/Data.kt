/*
 * Maps one bundle entry: cprefix plus four flags read from plan_availabe and type_2 to type_4.
 */
package com.dratavan.app.models.bundle_counter

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("cprefix")
	var cprefix: String? = null,

	@field:SerializedName("plan_availabe")
	var isPlanAvailable: Boolean? = null,

	@field:SerializedName("type_2")
	var isSlabTypeAvailable: Boolean? = null,

	@field:SerializedName("type_3")
	var isDailyTypeAvailable: Boolean? = null,

	@field:SerializedName("type_4")
	var isUnlimitedBundle: Boolean? = null
)
