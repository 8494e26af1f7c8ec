// Stand-in for the Customer.io messaging/analytics SDK, which no registry here serves. Written from this
// project's callers. Customer.io is an outside service: identify/track calls are only written to the log.
package io.customer.sdk

import android.app.Application
import android.util.Log

class CustomerIO private constructor(val siteId: String) {

    fun identify(identifier: String, attributes: Map<String, Any> = emptyMap()) {
        Log.d(TAG, "identify $identifier $attributes")
    }

    fun track(name: String, attributes: Map<String, Any> = emptyMap()) {
        Log.d(TAG, "track $name $attributes")
    }

    fun clearIdentify() {
        Log.d(TAG, "clearIdentify")
    }

    class Builder(private val siteId: String, private val apiKey: String, private val appContext: Application) {
        fun build(): CustomerIO = CustomerIO(siteId).also { shared = it }
    }

    companion object {
        private const val TAG = "CustomerIO"
        private var shared: CustomerIO? = null

        @JvmStatic
        fun instance(): CustomerIO = checkNotNull(shared) { "CustomerIO.Builder(...).build() was not called" }
    }
}
