/*
 * Handles the two buttons of an in-app notification. Each button logs a view-content event, marks
 * the notification read when both an id and an auth token exist, and sets the notificationClosed
 * preference. Proceed also navigates to target first.
 */
package com.dratavan.app.activity

import com.dratavan.app.interfaces.TargetsNavigationCallback
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.clickCallback
import timber.log.Timber

class InAppNotificationClickCallback(private val activity: MainActivity,private val target:String,private val id:Int?):clickCallback {
    override fun onProceedBtnClick() {
        (activity.application as App).appEventTracking.viewContentEvent("In-App Proceed")
        Timber.e("flowtest-->>4>$target")
        // The activity is cast to TargetsNavigationCallback, so MainActivity must implement that
        // interface or the cast throws.
        activity.usageFunction?.handleTargetsNavigation(activity,target,false,null,activity as TargetsNavigationCallback)
        // The if guards only the let block below it; the preference write runs either way.
        if(id!=null)
        activity.authToken?.let {
            activity.readNotificationViewModel.readNotification(
                activity,
                id,
                it
            )
        }
        MySharedPreferences.setBooleanValue(activity,"notificationClosed",true)
    }

    override fun onSkipBtnClick() {
        (activity.applicationContext as App).appEventTracking.viewContentEvent("In-App Skip")

        if(id!=null)
        activity.authToken?.let {
            activity.readNotificationViewModel.readNotification(
                activity,
                id,
                it
            )
        }
        MySharedPreferences.setBooleanValue(activity,"notificationClosed",true)
    }
}
