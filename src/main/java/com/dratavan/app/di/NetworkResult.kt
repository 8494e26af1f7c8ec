/*
 * Sealed result states: success with nullable data, empty, error with a message, and loading.
 */
package com.dratavan.app.di

sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T?) : NetworkResult<T>()
    object Empty:NetworkResult<Nothing>()
    data class Error(val message: String) : NetworkResult<Nothing>()
    object Loading : NetworkResult<Nothing>()
}
