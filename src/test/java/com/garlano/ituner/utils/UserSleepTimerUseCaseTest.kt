/*
 * Drives the sleep timer end to end. Starting it schedules an alarm and posts the timer
 * notification. The alarm's saved intent is handed to SleepTimerFinishedReceiver by hand, and the
 * receiver's newest broadcast must be a media-button intent carrying the stop key. Cancelling
 * afterwards must leave no alarm scheduled.
 */
package com.garlano.ituner.utils

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserSleepTimerUseCaseTest {

    @Test
    fun firedSleepTimerSendsTheMediaStopKey() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The end time is 15 minutes ahead in wall-clock milliseconds; the test never waits for it
        // and reads the scheduled alarm instead.
        UserSleepTimerUseCase.startSleepTimer(context, prefs, System.currentTimeMillis() + 15 * 60_000L)
        val alarm = shadowOf(alarmManager).nextScheduledAlarm
        assertNotNull(alarm)
        assertNotNull(shadowOf(notifications).getNotification(UserSleepTimerUseCase.SLEEP_TIMER_NOTIFICATION_ID))

        // The alarm's broadcast reaches the receiver, which sends the stop key to the media session.
        val fired = shadowOf(alarm!!.operation).savedIntent
        // The receiver is called directly with the alarm's intent, since Robolectric's alarm
        // manager records alarms without firing them.
        SleepTimerFinishedReceiver().onReceive(context, fired)
        // last() takes the newest broadcast, so anything broadcast earlier during the start does
        // not affect the check.
        val sent = shadowOf(context).broadcastIntents.last()
        assertEquals(Intent.ACTION_MEDIA_BUTTON, sent.action)
        val key = sent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        assertEquals(KeyEvent.KEYCODE_MEDIA_STOP, key!!.keyCode)

        UserSleepTimerUseCase.cancelSleepTimer(context, prefs)
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)
    }
}
