/*
 * Decides whether the daily alarm kept in the default shared preferences can be scheduled, and
 * hands its stored time, days and on/off flag to AlarmUtils. From Android 12 (API 31) exact alarms
 * need a permission the user grants in system settings. Boot and permission-change callbacks check
 * that permission first. After a boot without it, an ongoing notification that opens the
 * exact-alarm settings screen is posted, but only if the alarm switch is on. A later permission
 * change cancels that notification before rescheduling.
 */
package com.garlano.ituner.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.preference.PreferenceManager
import com.garlano.ituner.preference.TimePreference
import com.garlano.itunerlib.R
import timber.log.Timber

object UserAlarmUseCase {

    const val DEFAULT_TIME = "00:00"

    // region API 31+ permissions
    private const val NOTIFICATION_ID_PERMISSIONS = 1_110

    /**
     * With a null id the intent has no data URI, so the settings screen is not pointed at a
     * package; permissionIntent always passes this app's package name.
     */
    private fun alarmPermissionIntent(applicationID: String?): Intent = Intent(
        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
        applicationID?.let { Uri.parse("package:$applicationID") }
    )


    private fun hasEnabledAlarms(context: Context): Boolean = context
        .getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        .getBoolean(context.getString(R.string.pref_key_alarm), false)

    fun canSetExactAlarmsOrTimers(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Below API 31 there is no exact-alarm permission, so scheduling is always treated as
        // allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
    }

    fun requestExactAlarmPermission(activity: Activity, applicationID: String? = null) {
        // On older versions nothing is started, since the settings action used here only exists
        // from API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.startActivity(alarmPermissionIntent(applicationID))
        }
    }


    fun hasAlarmAndNotificationPermissions(context: Context): Boolean {
        // Both must hold; notification state is checked first and short-circuits the alarm check.
        return hasNotificationsEnabled(context) && canSetExactAlarmsOrTimers(context)
    }

    fun hasNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun onAlarmPermissionChanged(context: Context) {
        // The notification is cancelled even if permission is still missing, so it will not come
        // back until the next boot.
        cancelPermissionNotification(context)
        if (canSetExactAlarmsOrTimers(context)) {
            scheduleAlarm(context)
        }
    }

    fun onBootReceived(context: Context) {
        if (canSetExactAlarmsOrTimers(context)) {
            scheduleAlarm(context)
        } else {
            Timber.w("onBootReceived() don't have permissions for scheduling alarm")
            // Only a user who switched the alarm on is notified; otherwise the missing permission
            // is just logged.
            if (hasEnabledAlarms(context)) {
                showPermissionNotification(context)
            }
        }
    }
    // endregion

    // region Scheduling
    fun scheduleAlarm(context: Context) {
        val sharedPreferences = context
            .getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)

        val time =
            sharedPreferences.getString(context.getString(R.string.pref_key_alarm_time), null)
        val days =
            sharedPreferences.getStringSet(context.getString(R.string.pref_key_alarm_days), null)
        // The flag is not checked here but passed on, so a switched-off alarm still goes to
        // AlarmUtils, which gets the flag as its last argument.
        val enableAlarm = sharedPreferences.getBoolean(context.getString(R.string.pref_key_alarm), false)

        // If time or days were never saved, this method returns without scheduling anything.
        if (time == null || days == null) {
            return
        }

        // The stored time string is split into hour and minute by TimePreference before
        // scheduling.
        AlarmUtils.scheduleAlarm(
            context,
            days,
            TimePreference.parseHour(time),
            TimePreference.parseMinute(time),
            enableAlarm
        )
    }
    // endregion

    // region Private APIs

    private fun showPermissionNotification(context: Context) {
        val title = context.getString(R.string.TRANS_ALARM_DISABLED)
        val message = context.getString(R.string.TRANS_ALARM_PERMISSION_NOTIFICATION)

        val intent = permissionIntent(context)

        val builder = NotificationCompat.Builder(context, "DEFAULT_NOTIFICATION_CHANNEL")
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        // Ongoing, so the user cannot swipe it away; it stays until onAlarmPermissionChanged
        // cancels it by the same id.
        builder.setOngoing(true)
        // The same PendingIntent serves both a tap on the body and the action button.
        builder.setContentIntent(intent)
        builder.addAction(
            android.R.drawable.ic_lock_idle_alarm,
            context.getString(R.string.TRANS_ALARM_ENABLE_CTA),
            intent
        )

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID_PERMISSIONS, builder.build())
    }

    private fun cancelPermissionNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(NOTIFICATION_ID_PERMISSIONS)
    }

    /**
     * FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 102 instead of
     * reusing it, and FLAG_IMMUTABLE stops other apps from changing its intent.
     */
    private fun permissionIntent(context: Context) =
        PendingIntent.getActivity(
            context,
            102,
            alarmPermissionIntent(context.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
    // endregion
}
