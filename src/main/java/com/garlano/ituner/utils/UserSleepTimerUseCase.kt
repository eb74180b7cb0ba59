/*
 * Starts and cancels a sleep timer that fires SleepTimerFinishedReceiver through an exact
 * AlarmManager broadcast, with an ongoing notification while it runs. Both paths build their
 * PendingIntent through getPendingIntent with one fixed request code. Cancelling also removes the
 * notification and writes 0 to the stored start timestamp.
 */
package com.garlano.ituner.utils

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import com.garlano.itunerlib.R
import timber.log.Timber
import java.text.DateFormat
import java.util.Date

object UserSleepTimerUseCase {
    const val SLEEP_TIMER_NOTIFICATION_ID = 3
    const val DEFAULT_DURATION_MINUTES = 15

    private fun getPendingIntent(context: Context): PendingIntent {
        // Request code 29509 with FLAG_CANCEL_CURRENT cancels any existing PendingIntent of this
        // code and creates a new one on each call.
        return PendingIntent.getBroadcast(
            context,
            29509,
            SleepTimerFinishedReceiver.intent(context),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    fun cancelSleepTimer(context: Context, sharedPreferences: SharedPreferences) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = getPendingIntent(context)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The pending alarm is removed first, then the PendingIntent itself is invalidated and the
        // notification dropped.
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
        notificationManager.cancel(SLEEP_TIMER_NOTIFICATION_ID)
        Timber.w("Cancel sleep timer")

        sharedPreferences.edit {
            putLong(context.getString(R.string.pref_key_sleep_timer_started_timestamp), 0L)
        }
    }

    fun startSleepTimer(
        context: Context,
        sharedPreferences: SharedPreferences,
        expectedStopTimestamp: Long
    ) {
        val pendingIntent = getPendingIntent(context)
        // The stored duration in minutes, times 1000 times 60, gives milliseconds on the
        // elapsedRealtime scale. For example, the default 15 gives 900000.
        val waitTimeSeconds =
            sharedPreferences.getInt(
                context.getString(R.string.pref_key_sleep_timer_duration),
                DEFAULT_DURATION_MINUTES
            ) *
                1000 * 60
        // The elapsed-realtime clock keeps counting during sleep and ignores wall-clock changes.
        // The WAKEUP type wakes the device, and setExactAndAllowWhileIdle lets the alarm fire
        // while idle.
        val triggerAt = SystemClock.elapsedRealtime() + waitTimeSeconds

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val type: Int = AlarmManager.ELAPSED_REALTIME_WAKEUP
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, type, triggerAt, pendingIntent)

        // The stop time shown comes from expectedStopTimestamp, formatted as wall-clock
        // milliseconds, not from triggerAt.
        val stopAtText = DateFormat.getTimeInstance(DateFormat.SHORT)
            .format(Date(expectedStopTimestamp))

        val builder = NotificationCompat.Builder(context, "DEFAULT_NOTIFICATION_CHANNEL")
        builder.apply {
            setContentTitle(context.getString(R.string.TRANS_PREF_SLEEP_TIMER))
            setContentText("Stopping at $stopAtText")
            setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            setOngoing(true)
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
            SLEEP_TIMER_NOTIFICATION_ID,
            builder.build()
        )
        Timber.w("Sleep timer will stop at: $stopAtText")
    }
}
