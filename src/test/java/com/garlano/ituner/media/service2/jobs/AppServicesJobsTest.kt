package com.garlano.ituner.media.service2.jobs

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.car.app.connection.c as CarConnection
import androidx.preference.PreferenceManager
import com.garlano.ituner.application.LongTimeNoSeeReceiver
import com.garlano.ituner.application.activities.AlarmActivity
import com.garlano.ituner.application.activities.SettingsDialogActivity
import com.garlano.ituner.media.service2.AlarmService
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.exoPlaying
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.playFromMediaId
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.playing
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.title
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.waitFor
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.garlano.ituner.preference.Preferences
import com.garlano.ituner.utils.AlarmScheduler
import com.garlano.ituner.utils.AlarmUtils
import com.garlano.ituner.utils.UserSleepTimerUseCase
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.countryradios.screens.splash.SplashActivity
import com.tordato.radios.egypt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLog
import java.util.Calendar

/** The app's alarm clock, sleep timer and reminder, from the program's start. */
class AppServicesJobsTest : PlaybackJobTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Test
    fun theAlarmPlaysItsStationThenSnoozesAndStops() {
        val (_, service) = PlaybackJobs.start()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.pref_key_alarm_radio), "102").commit()
        val now = Calendar.getInstance()
        AlarmUtils.scheduleAlarm(app, setOf(now.get(Calendar.DAY_OF_WEEK).toString()), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true)

        // The alarm goes off: AlarmScheduler starts AlarmService, which connects to the media
        // service and asks it to play the alarm's station (Robolectric's controller keeps the
        // command, so the session gets it here).
        alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.component?.className == AlarmScheduler::class.java.name }
            .operation!!.send()
        fun alarmServiceStart() = shadowOf(app).allStartedServices.lastOrNull { it.component?.className == AlarmService::class.java.name }
        assertTrue(waitFor { alarmServiceStart() != null })
        val alarmService = Robolectric.buildService(AlarmService::class.java, alarmServiceStart()).create().get()
        assertTrue(waitFor { alarmService.alarmPlayer.streamUrl != null })
        ShadowSessionTransportControls.session!!.onCommand("COMMAND_PLAY_ALARM", null, null)
        assertTrue(waitFor { playing(service, RadioId(102).toKey()) })

        // The alarm screen's snooze stops the station and rings again within ten minutes.
        val snoozeScreen = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        assertTrue(waitFor { snoozeScreen.castPlayer.streamUrl != null })
        snoozeScreen.binding.neutralButton.performClick()
        assertTrue(waitFor { !exoPlaying(service) })
        val soon = System.currentTimeMillis() + 10 * 60_000L
        assertTrue(alarms.scheduledAlarms.any { it.triggerAtTime in (soon - 60_000L)..soon })
        assertTrue(snoozeScreen.isFinishing)

        // Rung again, its stop ends the station.
        ShadowSessionTransportControls.session!!.onCommand("COMMAND_PLAY_ALARM", null, null)
        assertTrue(waitFor { playing(service, RadioId(102).toKey()) })
        val stopScreen = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        assertTrue(waitFor { stopScreen.castPlayer.streamUrl != null })
        stopScreen.binding.positiveButton.performClick()
        assertTrue(waitFor { !exoPlaying(service) })
    }

    @Test
    fun inACarTheAlarmRearmsWithoutStartingItsService() {
        val now = Calendar.getInstance()
        AlarmUtils.scheduleAlarm(app, setOf(now.get(Calendar.DAY_OF_WEEK).toString()), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true)
        fun armed() = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == AlarmScheduler::class.java.name }
        val alarm = armed()!!.operation!!
        (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarm)
        // A car host projects the app (the car connection stand-in, set by this test's own call).
        CarConnection.setConnectionType(2)
        try {
            alarm.send()
            // The alarm is armed again and starts no alarm service (its screen and sound).
            assertTrue(waitFor { armed() != null })
            assertTrue(shadowOf(app).allStartedServices.none { it.component?.className == AlarmService::class.java.name })
        } finally {
            CarConnection.setConnectionType(0)
        }
    }

    @Test
    fun theSleepTimerStopsPlayback() {
        val (screen, service) = PlaybackJobs.start()
        playFromMediaId(screen, RadioId(101).toKey())
        assertTrue(waitFor { exoPlaying(service) })
        UserSleepTimerUseCase.startSleepTimer(app, PreferenceManager.getDefaultSharedPreferences(app), System.currentTimeMillis() + 60_000L)

        // The timer goes off: SleepTimerFinishedReceiver sends the media stop key; the system
        // turns that key into the session's stop.
        alarms.nextScheduledAlarm!!.operation!!.send()
        assertTrue(waitFor { shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_BUTTON } })
        val key = shadowOf(app).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_BUTTON }
            .getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)!!
        assertEquals(KeyEvent.KEYCODE_MEDIA_STOP, key.keyCode)
        ShadowSessionTransportControls.session!!.onStop()
        assertTrue(waitFor { !exoPlaying(service) })
        assertEquals(null, screen.castManager.mediaController!!.playbackState?.errorMessage)
    }

    @Test
    fun aPlayedStationReachesTheAnalyticsTracker() {
        val (screen, service) = PlaybackJobs.start()
        playFromMediaId(screen, RadioId(101).toKey())
        assertTrue(waitFor { exoPlaying(service) })
        // The application's dispatcher hands the event to FirebaseAnalyticsTracker, which logs it
        // to Firebase under its name and parameters (the stand-in writes them to the device log).
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("PLAYED_STATION ") && "STATION_ID=101" in it.msg })
    }

    @Test
    fun aWeekAwayTheReminderNotificationIsPosted() {
        PlaybackJobs.start()
        val now = System.currentTimeMillis() / 1000
        Preferences.setLongSetting(R.string.pref_key_other_last_started_app_at, now - 9 * 86_400L)
        Preferences.setLongSetting(R.string.pref_key_other_last_left_app_at, now - 8 * 86_400L)

        app.sendBroadcast(Intent(app, LongTimeNoSeeReceiver::class.java))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(waitFor { notifications.getNotification(10) != null })
        assertEquals(app.getString(R.string.app_name), title(notifications.getNotification(10)))
        // Its tap opens the app's launcher screen.
        val tap = shadowOf(notifications.getNotification(10).contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
    }

    @Test
    fun theSuggestionProviderAnswersAQuery() {
        PlaybackJobs.start()
        // The system's search asks the provider on a binder thread, off the main one.
        var titles: List<String>? = null
        val ask = Thread {
            val cursor = app.contentResolver.query(
                Uri.parse("content://com.tordato.radios.egypt.SearchContentProvider/search_suggest_query"),
                null, null, arrayOf("Nile"), null,
            )!!
            titles = generateSequence { if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndexOrThrow("suggest_text_1")) else null }.toList()
            cursor.close()
        }
        ask.start()
        assertTrue(waitFor { !ask.isAlive })
        assertTrue(titles!!.contains("Nile Hits FM"))
    }

    @Test
    fun afterABootTheAlarmOfThePreferencesRingsAgain() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.pref_key_alarm), true)
            .putString(app.getString(R.string.pref_key_alarm_time), "07:30")
            .putStringSet(app.getString(R.string.pref_key_alarm_days), setOf(Calendar.MONDAY.toString()))
            .commit()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        assertTrue(waitFor { alarms.scheduledAlarms.isNotEmpty() })
        val ring = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == AlarmScheduler::class.java.name }
        val at = Calendar.getInstance().apply { timeInMillis = ring.triggerAtTime }
        assertEquals(listOf(Calendar.MONDAY, 7, 30), listOf(at.get(Calendar.DAY_OF_WEEK), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
    }

    @Test
    fun whileCastingTheSettingsScreenLeavesTheVolumeKeysToTheCastFramework() {
        val (screen, _) = PlaybackJobs.start()
        // The mini player opens the full player, whose settings button opens the settings screen.
        screen.findViewById<View>(R.id.ib_open_player)!!.performClick()
        val player = Robolectric.buildActivity(SlidingPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        player.binding.nextButton.performClick()
        val settings = Robolectric.buildActivity(SettingsDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The user picked a Cast device. From Android 6 on the Cast framework takes the volume
        // keys itself, so GoogleCastVolumeHelper hands them on and leaves the receiver's volume.
        val sessions = CastContext.getSharedInstance(app).sessionManager
        val cast = CastSession()
        sessions.startSession(cast)
        try {
            assertFalse(settings.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
            assertEquals(1.0, cast.volume, 0.0)
        } finally {
            sessions.endCurrentSession(true)
        }
    }
}
