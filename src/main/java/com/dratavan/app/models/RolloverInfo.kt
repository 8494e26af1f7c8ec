/*
 * Holds a Gson-mapped rollover amount that stays null when absent.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RolloverInfo {
    @SerializedName("amount")
    @Expose
    var amount: Int? = null

}
