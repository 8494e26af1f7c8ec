package com.dratavan.app.portsip.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Forwards each SIP service broadcast it receives to the listener.
 */
class PortMessageReceiver : BroadcastReceiver() {
    var broadcastReceiver: BroadcastListener? = null

    interface BroadcastListener {
        fun onBroadcastReceiver(intent: Intent?)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        broadcastReceiver?.onBroadcastReceiver(intent)
    }
}
