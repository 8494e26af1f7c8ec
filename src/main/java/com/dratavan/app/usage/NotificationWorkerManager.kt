/*
 * Runs as a WorkManager task that reads a title and a message from its input data, posts them
 * through NotificationHelper and then reports success.
 */
package com.dratavan.app.usage

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class NotificationWorkerManager(val context: Context, val params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        val title = inputData.getString("title")
        val message = inputData.getString("message")
        val notificationHelper = NotificationHelper(context)
        notificationHelper.createNotification(title.toString(), message.toString())
        return Result.success()
    }
}
