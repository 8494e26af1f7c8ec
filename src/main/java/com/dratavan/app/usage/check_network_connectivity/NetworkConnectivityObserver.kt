/*
 * Adapts ConnectivityManager's default-network callbacks into a Flow. Each collection registers
 * its own callback, which turns every callback event into one status, and unregisters it when
 * collection ends. distinctUntilChanged passes a status on only when it differs from the previous
 * one, so two Lost events in a row reach the collector once.
 */
package com.dratavan.app.usage.check_network_connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits the default network's status while collected. With no network at all when collection
 * starts, Unavailable is emitted at once, since the callback alone would stay silent.
 */
class NetworkConnectivityObserver(context: Context) : ConnectivityObserver {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observe(): Flow<ConnectivityObserver.Status> {
        return callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // trySend never blocks the system's callback thread; if the channel buffer is
                    // full, the status is dropped.
                    trySend(ConnectivityObserver.Status.Available)
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    trySend(ConnectivityObserver.Status.Losing)
                }

                override fun onLost(network: Network) {
                    trySend(ConnectivityObserver.Status.Lost)
                }

                override fun onUnavailable() {
                    trySend(ConnectivityObserver.Status.Unavailable)
                }
            }
            if (connectivityManager.activeNetwork == null) {
                trySend(ConnectivityObserver.Status.Unavailable)
            }
            connectivityManager.registerDefaultNetworkCallback(callback)
            // Suspends until the collector cancels; without awaitClose, callbackFlow fails as soon
            // as the block returns.
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged()
    }
}
