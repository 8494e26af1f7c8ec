/*
 * Wraps the activity as a function returning its ViewModelStore, so the store is fetched only when
 * invoked.
 */
package com.dratavan.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderAlt(
    private val activity: ComponentActivity,

    ) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
