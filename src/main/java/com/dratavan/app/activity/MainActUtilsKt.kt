/*
 * handleAppUpdateCheck limits checkUpdate to one run per stored day of year. checkUpdate posts the
 * Play Core update query to the activity's handler and starts a flexible update flow when an
 * update is available and that type is allowed.
 */
package com.dratavan.app.activity

import android.util.Log
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.dratavan.app.usage.MySharedPreferences
import timber.log.Timber
import java.util.Calendar

fun MainActivity.handleAppUpdateCheck() {

    val lastUpdateCheckDate =
        MySharedPreferences.getIntegerValue(this, "lastUpdateCheckTime", 0)
    // Only the day of year is compared, so a check on day 45 of one year is skipped on day 45 of
    // the next. The default of 0 never matches, since days start at 1.
    val currentDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    if (lastUpdateCheckDate != currentDate) {
        checkUpdate()
        // The day is saved as soon as the check is scheduled, not when it succeeds, so a failed
        // query is not retried until the day changes.
        MySharedPreferences.setIntegerValue(this, "lastUpdateCheckTime", currentDate)
    }
}


fun MainActivity.checkUpdate() {
    Timber.e("CHECK_UPDATE>>>1")
    handler.post {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        Log.d("Response", "Checking for updates")
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                Timber.e("CHECK_UPDATE>>>2")
                try {
                    Log.d("Response", "Update available")
                    // The result returns to this activity under myRequestCode. Any exception is
                    // caught and only logged.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        myRequestCode
                    )
                } catch (e: Exception) {
                    Timber.e("CHECK_UPDATE>>>3")
                }
            } else {
                Log.d("Response", "No Update available")
                Timber.e("CHECK_UPDATE>>>No Update available")
            }
        }.addOnFailureListener { e ->
            Log.d("Response", e.toString())
            Timber.e("CHECK_UPDATE>>>" + e.message)
        }
    }

}
