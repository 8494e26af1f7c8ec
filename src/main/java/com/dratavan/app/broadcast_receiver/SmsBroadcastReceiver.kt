/*
 * Receives SMS Retriever broadcasts and passes the outcome to whatever listener is stored in
 * smsBroadcastListener. A SUCCESS status hands the consent Intent to onSuccess, and a TIMEOUT
 * status calls onFailure. The listener has to be assigned before the broadcast arrives, or the
 * result is lost.
 */
package com.dratavan.app.broadcast_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver() : BroadcastReceiver() {

    interface SmsBroadcastListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }

    /**
     * Null by default, and while it is null every result is dropped.
     */
    var smsBroadcastListener: SmsBroadcastListener? = null


    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras!!
            val smsRetrieverStatus = extras.get(SmsRetriever.EXTRA_STATUS) as Status?
            when (smsRetrieverStatus?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // This can be null if the extra is absent, and it is forwarded as is.
                    val messageIntent =
                        extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastListener?.onSuccess(messageIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    smsBroadcastListener?.onFailure()
                }
            }
        }
    }

}
