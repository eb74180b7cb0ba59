package com.garlano.ituner.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

/**
 * Schedules the user's alarm with the AlarmManager: each week day's alarm is a broadcast of
 * AlarmScheduler's ACTION_ALARM_START with the week day and the calendar it rings at.
 */
object AlarmUtils {

    private const val ACTION_ALARM_START = "AlarmScheduler.ACTION_ALARM_START"
    private const val EXTRA_WEEK_DAY = "AlarmScheduler.EXTRA_WEEK_DAY"
    private const val EXTRA_CALENDAR = "AlarmScheduler.EXTRA_CALENDAR"

    /** Request code of the one-off (snooze) alarm; week days use their own number, 1 to 7. */
    private const val SNOOZE_REQUEST_CODE = 8

    /**
     * Days are Calendar's day-of-week numbers as strings ("1" Sunday to "7" Saturday). With
     * enabled, each listed day rings weekly at hour:minute; every other day's alarm is cancelled.
     */
    @JvmStatic
    fun scheduleAlarm(context: Context, days: Collection<String>, hour: Int, minute: Int, enabled: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        for (weekDay in Calendar.SUNDAY..Calendar.SATURDAY) {
            val ring = enabled && days.contains(weekDay.toString())
            scheduleAlarm(context, weekDay, calendar, false, !ring)
        }
    }

    /**
     * Week day -1 rings once at the calendar's time (snooze). Any other week day rings on its next
     * day of the week after now, at the calendar's hour and minute; fromNotification skips one
     * week, since the coming alarm was dismissed. cancel removes that week day's alarm.
     */
    @JvmStatic
    fun scheduleAlarm(context: Context, weekDay: Int, calendar: Calendar, fromNotification: Boolean, cancel: Boolean) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val trigger = calendar.clone() as Calendar
        if (weekDay != -1) {
            val now = Calendar.getInstance()
            trigger.timeInMillis = now.timeInMillis
            trigger.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
            trigger.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
            trigger.set(Calendar.SECOND, 0)
            trigger.set(Calendar.MILLISECOND, 0)
            while (trigger.get(Calendar.DAY_OF_WEEK) != weekDay || !trigger.after(now)) {
                trigger.add(Calendar.DAY_OF_YEAR, 1)
            }
            if (fromNotification) {
                trigger.add(Calendar.DAY_OF_YEAR, 7)
            }
        }
        val intent = Intent(context, AlarmScheduler::class.java)
            .setAction(ACTION_ALARM_START)
            .putExtra(EXTRA_WEEK_DAY, weekDay)
            .putExtra(EXTRA_CALENDAR, trigger)
        val requestCode = if (weekDay == -1) SNOOZE_REQUEST_CODE else weekDay
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (cancel) {
            alarmManager.cancel(pendingIntent)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger.timeInMillis, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger.timeInMillis, pendingIntent)
        }
    }
}
