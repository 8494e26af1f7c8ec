/*
 * Maps one history record from JSON through Gson. It holds connect and disconnect times, billing
 * status and charges, disconnect details, destination data and recording URLs. Every property is
 * exposed and nullable, so a missing key leaves null. Connect and disconnect times appear twice:
 * once as strings and once as Int unix values.
 */
package com.dratavan.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class History {

    @Expose
    @SerializedName("country")
    var country: String? = null

    @Expose
    @SerializedName("account_id")
    var accountId: String? = null

    @Expose
    @SerializedName("call_recording_server_url")
    var callRecordingServerUrl: String? = null

    @Expose
    @SerializedName("h323_conf_id")
    var h323ConfId: String? = null

    @Expose
    @SerializedName("bill_time")
    var billTime: String? = null

    /**
     * JvmName fixes the Java accessors as getiXdr and setiXdr, instead of the getIXdr and setIXdr
     * that Kotlin would otherwise generate.
     */
    @Expose
    @SerializedName("i_xdr")
    @get:JvmName("getiXdr")
    @set:JvmName("setiXdr")
    var iXdr: Long? = null

    @Expose
    @SerializedName("bill_status")
    var billStatus: String? = null

    /**
     * Uses the same accessor naming as iXdr: getiService and setiService.
     */
    @Expose
    @SerializedName("i_service")
    @get:JvmName("getiService")
    @set:JvmName("setiService")
    var iService: Int? = null

    @Expose
    @SerializedName("disconnect_cause")
    var disconnectCause: String? = null

    @Expose
    @SerializedName("history")
    var history: String? = null

    @Expose
    @SerializedName("connect_time")
    var connectTime: String? = null

    @Expose
    @SerializedName("disconnect_time")
    var disconnectTime: String? = null

    @Expose
    @SerializedName("unix_connect_time")
    var unixConnectTime: Int? = null

    @Expose
    @SerializedName("disconnect_reason")
    var disconnectReason: String? = null

    /**
     * Gson matches the upper-case key CLD exactly and stores its value in the lower-case property.
     */
    @Expose
    @SerializedName("CLD")
    var cld: String? = null

    @Expose
    @SerializedName("bit_flags")
    var bitFlags: Int? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * Java sees this property through getiDest and setiDest.
     */
    @Expose
    @SerializedName("i_dest")
    @get:JvmName("getiDest")
    @set:JvmName("setiDest")
    var iDest: Int? = null

    /**
     * chargedAmount is the only floating-point field; chargedQuantity is an Int.
     */
    @Expose
    @SerializedName("charged_amount")
    var chargedAmount: Double? = null

    @Expose
    @SerializedName("subdivision")
    var subdivision: String? = null

    @Expose
    @SerializedName("charged_quantity")
    var chargedQuantity: Int? = null

    @Expose
    @SerializedName("CLI")
    var cli: String? = null

    @Expose
    @SerializedName("unix_disconnect_time")
    var unixDisconnectTime: Int? = null

    @Expose
    @SerializedName("call_recording_url")
    var callRecordingUrl: String? = null
}
