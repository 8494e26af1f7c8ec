package com.dratavan.app.utils

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.NotificationHelper
import java.util.concurrent.TimeUnit

/**
 * Posts the reminder for the stored call streak (NotificationStreakDay), then schedules itself
 * again a day later. MainActivity enqueues the first run for the next 9 AM.
 */
class DailyNotificationWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        val streakDay =
            MySharedPreferences.getIntegerValue(applicationContext, "NotificationStreakDay", 0)
        val notification = streakDay.generateNotificationForStreakDay()
        NotificationHelper(applicationContext)
            .createNotification(notification.rewardTitle, notification.rewardDescription)
        WorkManager.getInstance(applicationContext).enqueue(
            OneTimeWorkRequestBuilder<DailyNotificationWorker>()
                .setInitialDelay(1, TimeUnit.DAYS)
                .build()
        )
        return Result.success()
    }
}
