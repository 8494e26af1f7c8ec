/*
 * Gson maps a counter's prefix and four plan flags from differently named JSON keys.
 */
package com.dratavan.app.models

import com.google.gson.annotations.SerializedName

/**
 * Only cprefix lacks a default, so Kotlin callers must pass it.
 */
data class Counter(@SerializedName("cprefix") var cprefix : String,
                   @SerializedName("plan_availabe") var isPlanAvailable : Boolean = false,
                   @SerializedName("type_2") var slabType : Boolean = false,
                   @SerializedName("type_3") var fixedPlanType : Boolean = false,
                   @SerializedName("type_4") var unlimitedType : Boolean = false
) {
}
