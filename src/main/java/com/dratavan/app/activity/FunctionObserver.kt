/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function. Two
 * wrappers around the same lambda therefore count as one observer, for example when calling
 * removeObserver.
 */
package com.dratavan.app.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) = function(t)

}
