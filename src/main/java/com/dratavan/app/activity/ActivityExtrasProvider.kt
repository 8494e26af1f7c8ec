/*
 * Supplies ViewModel creation extras as a no-argument function, using the given producer when
 * present and otherwise the activity's defaults.
 */
package com.dratavan.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
   private val extrasProducer: (()-> CreationExtras)?,
   private val activity: ComponentActivity,

   ) : (() ->CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras  // Falls back to the activity's default extras
    }
}
