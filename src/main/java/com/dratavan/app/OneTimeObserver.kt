/*
 * Wraps a callback as a LiveData observer that runs it on each value, then removes itself from the
 * owner's lifecycle observers.
 */
package com.dratavan.app

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class OneTimeObserver<T>(

    private val owner: LifecycleOwner,

    private val onChanged: (T) -> Unit

) : Observer<T>, LifecycleObserver {

    override fun onChanged(t: T) {
        onChanged.invoke(t)
        owner.lifecycle.removeObserver(this)
    }

}
