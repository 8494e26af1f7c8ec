/*
 * Exposes a repository's notification list and loading flag as LiveData for the UI, with the
 * repository built once from the application.
 */
package com.dratavan.app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.example.NotificationData
import com.dratavan.app.repositories.InAppNotificationRepository

class InAppNotificationViewModel(application: Application) : AndroidViewModel(application) {

    private var mRepo: InAppNotificationRepository? = null

    init {
        mRepo = InAppNotificationRepository(application)
    }

    /**
     * Each read calls the repository again, since nothing is cached here.
     */
    val inAppNotification: MutableLiveData<List<NotificationData>>?
        get() = mRepo?.notificationList()
    val loading: LiveData<Boolean>?
        get() = mRepo?.getIsLoading()
}
