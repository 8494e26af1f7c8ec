/*
 * Holds a Gson-mapped transaction reply with History entries, status and user.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionHistory {
    /**
     * Stays null, not empty, when the key is absent.
     */
    @SerializedName("history")
    @Expose
    var history: List<History>? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("user")
    @Expose
    var user: String? = null

}
