package com.tordato.countryradios.screens.jobs

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.countryradios.localpushes.LocalPushNotificationReceiver
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.remoteconfig.RemoteConfigServer

/** A local push the remote config publishes is scheduled at the start and shown when its alarm fires. */
@RunWith(RobolectricTestRunner::class)
class LocalPushJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            ScreenJobs.startCatalogue()
            publish(NEW_USERS_PUSH)
        }

        private const val NEW_USERS_PUSH = """{"days_after_first_open": 1, "pushes": [{"title": "Miss the radio?", "content": "Your stations are waiting"}]}"""

        fun publish(schedules: String) {
            RemoteConfigServer.publish(mapOf("LOCAL_PUSHES" to """{"schema_version": 1, "play_radio_less_than_1": [$schedules]}"""))
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }

        @AfterClass @JvmStatic
        fun stop() {
            RemoteConfigServer.clear()
            FirebaseRemoteConfig.getInstance().reset()
            ScreenJobs.stopCatalogue()
        }
    }

    @Test
    fun aNewUsersPushIsShownWhenItsAlarmFires() {
        ScreenJobs.startMain()
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun pushAlarm() = alarms.scheduledAlarms.firstOrNull {
            it.operation != null && shadowOf(it.operation).savedIntent.component?.className == LocalPushNotificationReceiver::class.java.name
        }
        idle(5_000) { pushAlarm() != null }
        pushAlarm()!!.operation!!.send()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun shown() = notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "Miss the radio?" }
        idle(10_000) { shown() }
        assertTrue(notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE) }.toString(), shown())
    }

    @Test
    fun twoPushesOfOneDayTenHoursApartKeepAnAlarmEach() {
        publish("""{"days_after_first_open": 2, "pushes": [{"title": "Morning", "content": "Your stations are waiting"}]}, """ +
            """{"days_after_first_open": 2, "offset_minutes": 600, "pushes": [{"title": "Evening", "content": "Your stations are waiting"}]}""")
        try {
            ScreenJobs.startMain()
            val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
            fun pushAlarms() = alarms.scheduledAlarms.filter {
                it.operation != null && !shadowOf(it.operation).isCanceled &&
                    shadowOf(it.operation).savedIntent.component?.className == LocalPushNotificationReceiver::class.java.name
            }
            idle(5_000) { pushAlarms().size == 2 }
            assertEquals(2, pushAlarms().size)
        } finally {
            publish(NEW_USERS_PUSH)
        }
    }
}
