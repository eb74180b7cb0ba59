package com.garlano.ituner.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** Creates the app's default notification channel at start (the legacy splash), as today's splash does. */
object NotificationChannelsHelper {
    @JvmStatic
    fun initializeNotificationChannels(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel("DEFAULT_NOTIFICATION_CHANNEL", "Notifications", NotificationManager.IMPORTANCE_LOW))
    }
}
