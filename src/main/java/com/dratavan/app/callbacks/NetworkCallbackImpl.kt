/*
 * Turns ConnectivityManager network events into one Boolean callback that is supplied at
 * construction. onAvailable reports true and onLost reports false. Capability changes are only
 * logged, split by whether the network has the internet capability, and they never invoke the
 * callback.
 */
package com.dratavan.app.callbacks

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import timber.log.Timber

class NetworkCallbackImpl(
    private val isNetworkAvailable: (isAvailable: Boolean) -> Unit
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Timber.e("TagConnecting>>2>onAvailable")
        Log.d("NetworkCallbackImpl", "Network Available")
        // Every onAvailable reports true, so each network that becomes available triggers it.
        isNetworkAvailable.invoke(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Timber.e("TagConnecting>>2>onLost")
        Log.d("NetworkCallbackImpl", "Network Lost")
        // Reports false when this one network is lost, even if another network is still up.
        isNetworkAvailable.invoke(false)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        Log.d("NetworkCallbackImpl", "Network Capabilities Changed")
        // Both branches only log, so a network without internet capability still counts as
        // available to the callback.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // Internet connection is available and has connectivity
            Log.d("NetworkCallbackImpl", "Internet is available")
            Timber.e("TagConnecting>>2>onCapabilitiesChanged>HasConnectivity")
        } else {
            // Network has no internet capability
            Log.d("NetworkCallbackImpl", "No internet connection")
            Timber.e("TagConnecting>>2>onCapabilitiesChanged>NotHavingConnectivity")
        }
    }

}
