/*
 * Profile that Gson reads from JSON and Room stores in profile_table, keyed by MSISDN.
 */
package com.dratavan.app.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "profile_table")
class Profile {
    @Expose
    @SerializedName("errorCode")
    var errorCode: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    /**
     * Primary key of the Room row, and the only non-null property in the class.
     */
    @PrimaryKey
    @Expose
    @SerializedName("MSISDN")
    var msisdn: String = ""

    @Expose
    @SerializedName("auto_topup")
    var isAutoTopUpEnabled: Boolean? = null

    @Expose
    @SerializedName("is_email_verified")
    var isEmailVerified: Boolean? = null

    /**
     * Room ignores this, so the nested user exists only on objects Gson builds, not ones loaded
     * from the table.
     */
    @Ignore
    @Expose
    @SerializedName("User")
    var user: User? = null

    /**
     * Also skipped by Room, so it is null on rows read back from the database.
     */
    @Ignore
    @Expose
    @SerializedName("SipCredential")
    var sipCredential: SipCredential? = null
}
