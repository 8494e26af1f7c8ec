/*
 * Extends LiveData with an observer that detaches itself from the LiveData when the first value
 * arrives.
 */
package com.dratavan.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Observes a [LiveData] until getting the first value.
 * */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    // The lateinit declaration lets the lambda refer to the wrapper it is assigned to, so the
    // callback can remove that same observer.
    lateinit var wrappedObserver: OneTimeObserver<T>
    wrappedObserver = OneTimeObserver(owner) { value ->
        removeObserver(wrappedObserver)
        onChanged(value)
    }
    observe(owner, wrappedObserver)
}
