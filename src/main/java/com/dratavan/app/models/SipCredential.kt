/*
 * Room stores SIP login details in sip_credential_table, and Gson fills the same fields from JSON.
 * Server port and transport are kept as text.
 */
package com.dratavan.app.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "sip_credential_table")
class SipCredential {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("login_id")
    @Expose
    var loginId: String? = null

    @SerializedName("password")
    @Expose
    var password: String? = null

    @SerializedName("server_address")
    @Expose
    var serverAddress: String? = null

    @SerializedName("server_port")
    @Expose
    var serverPort: String? = null

    @SerializedName("transport")
    @Expose
    var transport: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
}
