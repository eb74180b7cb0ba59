/*
 * Runs one of three startup jobs for MainActivity, picked by mode, as a suspend block that takes a
 * CoroutineScope. The jobs share only the activity. Mode 0 may show the alarms dialog or open a
 * tab. Mode 1 may start tooltip display. Any other mode schedules local pushes and may replace the
 * suggestions alarm. Blocking work, namely the dialog call and the database count, runs on
 * Dispatchers.IO.
 */
package com.tordato.countryradios.screens.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.garlano.ituner.usecases.playables.suggestions.SuggestionsConfigParser
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.localpushes.LocalPushScheduler
import com.tordato.countryradios.notifications.AppNotificationsAlarmReceiver
import com.tordato.countryradios.screens.common.tooltips.TooltipDisplayCoroutine
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Startup work selected by [mode]: 0 = check that only runs while the activity is resumed,
 * 1 = tooltip display, 2 = local pushes and suggestions alarm scheduling.
 */
class MainActivityStartupCoroutine(
    private val activity: MainActivity,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // This is a single check, not a wait: if the activity is below RESUMED, mode 0
                // does nothing.
                if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return
                }
                // skipStartupCheck is consumed here. A true value is reset to false and skips the
                // dialog this one time only.
                if (activity.skipStartupCheck) {
                    activity.skipStartupCheck = false
                } else {
                    val granted = withContext(Dispatchers.IO) {
                        activity.showEnableAlarmsDialog()
                    }
                    // A false result from showEnableAlarmsDialog opens tab 4. A true result leaves
                    // the current tab.
                    if (!granted) {
                        activity.openTab(4)
                    }
                }
            }

            1 -> {
                // Tooltips start only when awaitReady returns false. coroutineScope keeps invoke
                // suspended until every coroutine that start launches in this scope completes.
                if (activity.awaitReady().not()) {
                    coroutineScope {
                        TooltipDisplayCoroutine(
                            remoteConfig = CountryRadiosApplication.instance.remoteConfig,
                            activity = activity
                        ).start(this)
                    }
                }
            }

            else -> {
                val app = activity.application
                // Local pushes are scheduled before, and independently of, the database count
                // below.
                LocalPushScheduler.createChannelAndScheduleAll(app)
                val generationContentCount = withContext(Dispatchers.IO) {
                    MyTunerDb.getInstance(app).generationContentDao().getAllItemCount()
                }
                // With 0 or 1 stored items the suggestions alarm is left exactly as it was,
                // neither cancelled nor set.
                if (generationContentCount >= 2) {
                    // Any exception from loading the config or scheduling the alarm is recorded to
                    // Crashlytics instead of propagating out of invoke.
                    runCatching {
                        val suggestionsConfig = SuggestionsConfigParser.loadConfig()
                        val delaySeconds = suggestionsConfig.scheduleDelaySeconds
                        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        val alarmIntent = Intent(app, AppNotificationsAlarmReceiver::class.java)
                        alarmIntent.action = "com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS"
                        // FLAG_NO_CREATE returns null unless a PendingIntent with request code
                        // 1143 and an equivalent intent already exists. Only an existing alarm is
                        // cancelled.
                        val existingAlarm = PendingIntent.getBroadcast(
                            app,
                            1143,
                            alarmIntent,
                            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                        )
                        existingAlarm?.let(alarmManager::cancel)
                        // A negative scheduleDelaySeconds cancels the existing alarm and sets none.
                        if (delaySeconds >= 0) {
                            // Elapsed-realtime ignores wall-clock changes; a delay of 30 fires
                            // 30,000 ms from now.
                            val nextAlarmMs =
                                delaySeconds * 1000L + SystemClock.elapsedRealtime()
                            System.currentTimeMillis()
                            val newAlarm = Intent(app, AppNotificationsAlarmReceiver::class.java).apply {
                                action = "com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS"
                            }
                            // FLAG_CANCEL_CURRENT discards any PendingIntent with the same request
                            // code and intent before creating this one. FLAG_IMMUTABLE is required
                            // when targeting Android 12 or later.
                            val pendingIntent = PendingIntent.getBroadcast(
                                app,
                                1143,
                                newAlarm,
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            // ELAPSED_REALTIME_WAKEUP wakes the device when the alarm fires.
                            // setAndAllowWhileIdle lets it fire during Doze, though the exact
                            // firing time is not guaranteed.
                            alarmManager.setAndAllowWhileIdle(
                                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                nextAlarmMs,
                                pendingIntent
                            )
                        }
                    }.onFailure {
                        // The failure is only reported; invoke still returns normally, and the
                        // alarm may be left cancelled.
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                }
            }
        }
    }
}
