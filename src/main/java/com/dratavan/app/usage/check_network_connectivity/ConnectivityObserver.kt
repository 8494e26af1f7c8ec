/*
 * Exposes network status changes as a Flow of four states.
 */
package com.dratavan.app.usage.check_network_connectivity

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {

    fun observe(): Flow<Status>

    enum class Status {
        Available, Unavailable, Losing, Lost
    }
}
