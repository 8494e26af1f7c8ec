/*
 * Acts as a no-argument function returning the activity's default ViewModel factory, read again on
 * every invocation.
 */
package com.dratavan.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val activity: ComponentActivity,

    ) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
