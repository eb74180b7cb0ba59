/*
 * Plans local push notification alarms from the remote-config spec, the usage tracker and a stored
 * table of scheduled alarms. createChannelAndScheduleAll creates the notification channel, cancels
 * stored alarms the spec no longer lists, then schedules alarms for each triggered category and
 * for the churned category. The stored alarm table is shared state: it decides which alarms get
 * cancelled and which schedule items are skipped as already planned. Each alarm's base time is the
 * current time minus a delay read from the usage tracker on the IO dispatcher.
 */
package com.tordato.countryradios.localpushes

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.localpushes.db.LocalPushScheduledAlarmDatabase
import com.tordato.countryradios.localpushes.spec.CategorySpec
import com.tordato.countryradios.localpushes.spec.LocalPushNotificationSpec
import com.tordato.radios.egypt.R
import com.garlano.ituner.usagetracker.UsageTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object LocalPushScheduler {

    /**
     * Despite its name, this only cancels alarms and never adds any: it builds the set of keys the
     * spec still defines and cancels every stored alarm whose key is not in that set.
     */
    suspend fun scheduleMissingAlarms(application: Application, localPushes: LocalPushNotificationSpec) {
        val dao = LocalPushScheduledAlarmDatabase.getInstance(application).scheduledAlarmDao()
        val scheduledAlarms = dao.loadAllSync()
        val schedulesToPlan =
            buildSet {
                // The category's string key is used so that keys built from stored rows, which
                // hold only that string, can match; duplicate schedule entries collapse into one
                // set element.
                for ((key, schedules) in localPushes.categories) {
                    for (it in schedules) {
                        add(
                            AlarmKey(
                                categoryKey = key.key,
                                daysAfterFirstOpen = it.daysAfterFirstOpen,
                                offsetMinutes = it.offsetMinutes,
                            )
                        )
                    }
                }
            }

        // Cancel the stored alarms that are no longer part of the remote config
        scheduledAlarms.forEach {
            val alarmKey = AlarmKey(it.categoryKey, it.daysAfterFirstOpen, it.offsetMinutes)
            // Membership depends on AlarmKey equality over category key, day count and offset; if
            // any of the three differs, the stored alarm is cancelled.
            if (alarmKey !in schedulesToPlan) {
                AlarmScheduler.cancelAlarm(application, it)
                Timber.d("${it.categoryKey} not in schedulesToPlan= removed")
            }
        }
    }

    /**
     * The channel is created before the empty-config check, so it exists even when no alarms are
     * planned.
     */
    suspend fun createChannelAndScheduleAll(application: Application) {
        // Create channel for notifications
        Timber.d("Create channel for notifications")
        val notificationManager = NotificationManagerCompat.from(application)

        val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
        val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT

        // Android keeps sound, light and vibration settings from the first creation of a channel
        // ID, so later changes to these lines do not reach channels already created.
        val channel = NotificationChannel(
            /* id = */ "CID_SUGGESTIONS",
            /* name = */ application.getString(R.string.TRANS_DRAWER_ROW_FAVORITES),
            /* importance = */ NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = null
        channel.group = null
        channel.setShowBadge(true)
        channel.setSound(soundUri, audioAttributes)
        channel.enableLights(false)
        channel.lightColor = Color.TRANSPARENT
        channel.vibrationPattern = null
        channel.enableVibration(false)

        notificationManager.createNotificationChannel(channel)

        val localPushes = CountryRadiosApplication.instance.remoteConfig.localPushes
        // When the config equals the EMPTY value, nothing is cancelled or scheduled, so alarms
        // stored earlier stay as they are.
        if (localPushes == LocalPushNotificationSpec.EMPTY) return
        scheduleMissingAlarms(application, localPushes)

        val usageTracker = CountryRadiosApplication.instance.usageTracker
        val categories = withContext(Dispatchers.IO) {
            LocalPushHelper.getTriggeredCategories(usageTracker)
        }
        Timber.d("Triggered categories: $categories")

        for (category in categories) {
            scheduleTriggerAlarms(application, localPushes, category, usageTracker)
        }
        // Churned alarms are planned even when no trigger category fired.
        scheduleChurnedAlarms(application, localPushes, usageTracker)
    }

    suspend fun scheduleDelayedAlarms(application: CountryRadiosApplication) {
        Timber.d("createChannelAndScheduleAll")
        val usageTracker = CountryRadiosApplication.instance.usageTracker
        val delay = withContext(Dispatchers.IO) {
            LocalPushHelper.calculateDelayForScheduledAlarms(usageTracker)
        }
        // The base is shifted back by the delay; for example, a delay of 3,600,000 ms gives a base
        // one hour before the current time. A delay of zero or less reschedules nothing.
        if (delay > 0L) {
            // Schedule alarms
            AlarmScheduler.rescheduleAllAlarms(application, System.currentTimeMillis() - delay)
        }
    }

    suspend fun scheduleAllTriggers(application: Application) {
        val localPushes = CountryRadiosApplication.instance.remoteConfig.localPushes
        if (localPushes == LocalPushNotificationSpec.EMPTY) return
        val usageTracker = CountryRadiosApplication.instance.usageTracker
        val currentCategory = withContext(Dispatchers.IO) {
            LocalPushHelper.getCurrentTriggerCategory(usageTracker)
        }
        val scheduledAlarmDao = LocalPushScheduledAlarmDatabase.getInstance(application).scheduledAlarmDao()

        // Cancel the alarms of the play/zapping triggers other than the current one
        for (category in CategorySpec.entries) {
            // && binds tighter than ||, so this skips every category outside the three
            // play/zapping ones, and also the current category. Only the non-current play/zapping
            // categories reach the cancel step.
            if (category != CategorySpec.PLAY_RADIO_LESS_THAN_1 && category != CategorySpec.ZAPPING_BETWEEN_0_AND_3 && category != CategorySpec.ZAPPING_GREATER_THAN_3 || category == currentCategory) {
                continue
            }
            // Checking the table first avoids a cancel call for categories that have nothing
            // stored.
            if (scheduledAlarmDao.existsForCategory(category.key)) {
                AlarmScheduler.cancelAllAlarms(application, category)
                Timber.d("${category.key} alarms cancelled")
            }
        }

        // Schedule regular trigger notifications
        val categories = withContext(Dispatchers.IO) {
            LocalPushHelper.getTriggeredCategories(usageTracker)
        }
        for (category in categories) {
            scheduleTriggerAlarms(application, localPushes, category, usageTracker)
        }
    }

    /**
     * Churned alarms are replaced on every call. The method returns before cancelling if the spec
     * has no churned items. If the delay is zero or less, it returns after cancelling, which
     * leaves no churned alarms.
     */
    suspend fun scheduleChurnedAlarms(
        application: Application,
        localPushes: LocalPushNotificationSpec,
        usageTracker: UsageTracker?,
    ) {
        val categorySpec = CategorySpec.CHURNED_7_DAYS_OR_MORE
        val churned7DaysCategory = localPushes.categories[categorySpec] ?: emptyList()
        if (churned7DaysCategory.isEmpty()) return

        AlarmScheduler.cancelAllAlarms(application, categorySpec)

        val delayMs = withContext(Dispatchers.IO) {
            LocalPushHelper.calculateDelayForChurnedNotification(usageTracker)
        }
        if (delayMs <= 0L) return

        churned7DaysCategory.forEach { scheduleItem ->
            AlarmScheduler.scheduleAlarm(
                app = application,
                category = categorySpec,
                schedule = scheduleItem,
                firstOpenTimeMillis = System.currentTimeMillis() - delayMs,
            )
        }
    }

    /**
     * Unlike the churned path, nothing is cancelled here. Items already in the table are skipped,
     * so repeated calls do not schedule duplicates. A delay of zero or less schedules nothing.
     */
    suspend fun scheduleTriggerAlarms(
        application: Application,
        localPushes: LocalPushNotificationSpec,
        category: CategorySpec,
        usageTracker: UsageTracker?,
    ) {
        val categoryScheduleItems = localPushes.categories[category] ?: emptyList()
        if (categoryScheduleItems.isNotEmpty()) {
            val categoryTriggerDelayForScheduledAlarms =
                withContext(Dispatchers.IO) {
                    LocalPushHelper.calculateDelayForCategoryScheduledAlarms(usageTracker)
                }
            if (categoryTriggerDelayForScheduledAlarms > 0) {
                val scheduledAlarmDao = LocalPushScheduledAlarmDatabase.getInstance(application).scheduledAlarmDao()
                categoryScheduleItems.forEach { scheduleItem ->
                    // Skip items that already have a scheduled alarm
                    if (scheduledAlarmDao.exists(category.key, scheduleItem.daysAfterFirstOpen, scheduleItem.offsetMinutes)) {
                        return@forEach
                    }
                    AlarmScheduler.scheduleAlarm(
                        app = application,
                        category = category,
                        schedule = scheduleItem,
                        firstOpenTimeMillis = System.currentTimeMillis() - categoryTriggerDelayForScheduledAlarms,
                    )
                }
            }
        }
    }
}
