// Stand-in for the Customer.io push module's messaging service, which no registry here serves (see
// io.customer.sdk.CustomerIO). onNewToken only writes the device token to the log.
package io.customer.messagingpush

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService

open class CustomerIOFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        @JvmStatic
        fun onNewToken(context: Context, token: String) {
            Log.d("CustomerIO", "device token $token")
        }
    }
}
