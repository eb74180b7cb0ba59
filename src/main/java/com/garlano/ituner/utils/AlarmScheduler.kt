/*
 * Receives the three alarm broadcasts and drives a single alarm notification, ID 1, through them.
 * The show action posts it with a Dismiss button that sends the dismiss action back to this
 * receiver, and the dismiss action removes it and reschedules. The start action removes it, starts
 * AlarmService outside Android Auto, and reschedules. Every action carries the week day and
 * Calendar extras, and rescheduling goes through updateAlarm, which either hands off to
 * AlarmUtils.scheduleAlarm or, for week day 0, switches the alarm preference off.
 */
package com.garlano.ituner.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager

import com.garlano.ituner.media.service2.AlarmService
import com.garlano.ituner.media.service2.auto.AutoConnectionState
import com.tordato.radios.egypt.R
import com.facebook.appevents.iap.v

import java.util.Calendar

/**
 * This class handles different actions:
 *  1. ACTION_ALARM_START - Starts the service, resets notification and updates the alarm
 *  2. ACTION_ALARM_NOTIF_SHOW - Creates a notification with a dismiss action, or removes it when cancelled
 *  3. ACTION_ALARM_NOTIF_DISMISS - Dismisses the notification and schedules a new alarm
 */
class AlarmScheduler : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both arguments are nullable in the platform signature, and nothing is done without them.
        if (context == null || intent == null) return
        val action = intent.action
        if (action != null) {
            // The action and extra keys are plain local strings, so senders must use exactly these
            // values; any other action returns before the extras are read.
            val ACTION_ALARM_START = "AlarmScheduler.ACTION_ALARM_START"
            val ACTION_ALARM_NOTIF_SHOW = "AlarmScheduler.ACTION_ALARM_NOTIF_SHOW"
            val ACTION_ALARM_NOTIF_DISMISS = "AlarmScheduler.ACTION_ALARM_NOTIF_DISMISS"
            val EXTRA_WEEK_DAY = "AlarmScheduler.EXTRA_WEEK_DAY"
            val EXTRA_CALENDAR = "AlarmScheduler.EXTRA_CALENDAR"
            val EXTRA_CANCEL = "AlarmScheduler.EXTRA_CANCEL"
            if (action != ACTION_ALARM_START
                && action != ACTION_ALARM_NOTIF_SHOW
                && action != ACTION_ALARM_NOTIF_DISMISS
            )
                return
            // -1 means the extra was absent; updateAlarm treats it, like 0, as nothing to
            // schedule.
            val weekDay = intent.getIntExtra(EXTRA_WEEK_DAY, -1)
            // The Calendar extra is read for every accepted action, so each sender of these three
            // actions has to include it.
            val calendar = intent.getSerializableExtra(EXTRA_CALENDAR) as Calendar
            val cancel = intent.getBooleanExtra(EXTRA_CANCEL, false)
            when (action) {
                ACTION_ALARM_START -> {
                    // Clears notification ID 1, the same ID the show action posts under.
                    NotificationManagerCompat.from(context).cancel(1)

                    // start the service if we're not in Android Auto
                    if (!AutoConnectionState.isConnected) {
                        val ALARM_NOTIFICATION_CHANNEL = "AlarmChannelID"
                        // Makes sure we have a notification channel before issuing any notifications
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // The lookup by ID means the channel is created only on the first start;
                        // later starts skip this block.
                        if (notificationManager.getNotificationChannel(
                                ALARM_NOTIFICATION_CHANNEL
                            ) == null
                        ) {
                            val notificationChannel = NotificationChannel(
                                ALARM_NOTIFICATION_CHANNEL,
                                "Alarm Channel",
                                NotificationManager.IMPORTANCE_HIGH
                            )
                            notificationChannel.description =
                                "Alerts that are displayed when the alarm is active"
                            notificationChannel.enableLights(true)
                            notificationChannel.lightColor = Color.RED
                            notificationChannel.enableVibration(true)
                            notificationManager.createNotificationChannel(notificationChannel)
                        }
                        val service = Intent(context, AlarmService::class.java)
                        // The platform expects a service started this way to call startForeground
                        // shortly after it starts.
                        ContextCompat.startForegroundService(context, service)
                    }

                    // Runs whether or not Android Auto is connected, always with fromNotification
                    // false.
                    updateAlarm(context, weekDay, calendar, false)
                }

                ACTION_ALARM_NOTIF_SHOW -> {
                    // With the cancel extra set, this action only removes the notification and
                    // posts nothing.
                    if (cancel) {
                        NotificationManagerCompat.from(context).cancel(1)
                        return
                    }
                    // The dismiss broadcast carries the same week day and Calendar, so that branch
                    // can reschedule from them.
                    val snoozeIntent = Intent(context, AlarmScheduler::class.java)
                    snoozeIntent.action = ACTION_ALARM_NOTIF_DISMISS
                    snoozeIntent.putExtra(EXTRA_WEEK_DAY, weekDay)
                    snoozeIntent.putExtra(EXTRA_CALENDAR, calendar)
                    // Using the week day as request code keeps one pending intent per day, and
                    // FLAG_CANCEL_CURRENT replaces an earlier one for that day. For example, two
                    // show broadcasts for weekDay 3 leave only the second dismiss intent live.
                    val snoozePending = PendingIntent.getBroadcast(
                        context, weekDay, snoozeIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    // The title reads as the alarm label, a colon, then the alarm time in the
                    // device's 12- or 24-hour time format, such as label: 07:30.
                    val notificationBody = String.format(
                        v.q(context.resources.configuration).b(0),
                        "%s: %s",
                        context.getString(R.string.TRANS_PREF_ALARM),
                        android.text.format.DateFormat.getTimeFormat(
                            context
                        ).format(calendar.time)
                    )

                    val builder = NotificationCompat.Builder(context, "DEFAULT_NOTIFICATION_CHANNEL")
                        .setSmallIcon(R.drawable.ic_notification_alarm)
                        .setContentTitle(notificationBody)
                        .addAction(
                            0,
                            context.getString(R.string.TRANS_GENERAL_DISMISS),
                            snoozePending
                        )
                    // Reusing ID 1 replaces any notification an earlier show action left on
                    // screen.
                    NotificationManagerCompat.from(context).notify(1, builder.build())
                }

                ACTION_ALARM_NOTIF_DISMISS -> {
                    NotificationManagerCompat.from(context).cancel(1)
                    // Schedules directly with the last flag true, then updateAlarm schedules again
                    // with fromNotification true. For weekDay 3 that makes two scheduleAlarm
                    // calls, while for 0 or -1 only this first call happens.
                    AlarmUtils.scheduleAlarm(context, weekDay, calendar, false, true)
                    updateAlarm(context, weekDay, calendar, true)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by the start and dismiss actions; week days -1 and 0 never reach AlarmUtils from
         * here.
         */
        fun updateAlarm(context: Context, weekDay: Int, calendar: Calendar, fromNotification: Boolean) {
            if (weekDay == -1 || weekDay == 0) {
                if (weekDay == 0) {
                    // Week day 0 writes false to the alarm preference key, the same key
                    // BootReceiver reads at boot. commit = true makes the write synchronous
                    // instead of happening in the background.
                    PreferenceManager.getDefaultSharedPreferences(context)?.apply {
                        edit(commit = true) {
                            putBoolean(context.getString(R.string.pref_key_alarm), false)
                        }
                    }
                }
                return
            }
            AlarmUtils.scheduleAlarm(context, weekDay, calendar, fromNotification, false)
        }
    }
}
