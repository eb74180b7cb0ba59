/*
 * Checks two things. First, MediaServiceNotificationManager builds a media notification whose
 * title, text and single action follow the playback state. Second, ForegroundNotificationHelper
 * moves a bare host service into and out of the foreground and then stops it. Each test starts
 * HostService through Robolectric and takes a session token from a new MediaSessionCompat. The
 * private state helper builds the playback states. Robolectric's shadows of the service and of the
 * notification manager then report what was started, posted or stopped.
 */
package com.garlano.ituner.media.service2.notification

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable
import com.garlano.ituner.media.service2.session.mapping.RadioId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaServiceNotificationManagerTest {

    /**
     * A minimal started service that gives the manager and the helper a real Service context;
     * binding is refused, as onBind returns null.
     */
    class HostService : Service() {
        override fun onBind(intent: Intent?) = null
    }

    @Test
    fun notificationShowsThePlayableAndTheActionForItsState() {
        val service = Robolectric.setupService(HostService::class.java)
        val session = MediaSessionCompat(service, "test")
        val manager = MediaServiceNotificationManager(service, session.sessionToken)
        val playable = MediaServiceDisplayPlayable(RadioId(7), "Radio Seven", "News", "")

        // Buffering is expected to count as playing: the one action offered is Pause, and a delete
        // intent is set.
        val playing = manager.getNotification(state(PlaybackStateCompat.STATE_BUFFERING), playable)
        assertEquals("Radio Seven", playing.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("News", playing.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf("Pause"), playing.actions.map { it.title.toString() })
        assertNotNull(playing.deleteIntent)

        val paused = manager.getNotification(state(PlaybackStateCompat.STATE_PAUSED), playable)
        assertEquals(listOf("Play"), paused.actions.map { it.title.toString() })
        // The channel the notification names must already exist on the manager's
        // notificationManager.
        assertNotNull(manager.notificationManager.getNotificationChannel(paused.channelId))
    }

    @Test
    fun playingMovesTheServiceToTheForegroundAndPausingLeavesTheNotification() {
        val service = Robolectric.setupService(HostService::class.java)
        val manager = MediaServiceNotificationManager(service, MediaSessionCompat(service, "test").sessionToken)
        val helper = ForegroundNotificationHelper(service, manager)
        val playable = MediaServiceDisplayPlayable(RadioId(7), "Radio Seven", "News", "")

        // Showing a playing state must start the host service itself and post this playable's
        // notification as its foreground notification.
        helper.showForegroundNotification(state(PlaybackStateCompat.STATE_PLAYING), playable)
        assertTrue(helper.isInForeground())
        assertEquals(HostService::class.java.name, shadowOf(service).nextStartedService.component!!.className)
        assertEquals("Radio Seven", shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))

        // After pausing, the service leaves the foreground, yet exactly one notification stays
        // posted.
        helper.showNonForegroundNotification(state(PlaybackStateCompat.STATE_PAUSED), playable)
        assertFalse(helper.isInForeground())
        assertEquals(1, shadowOf(manager.notificationManager).allNotifications.size)

        // Destroying the notification ends with the service stopping itself.
        helper.destroyNotification()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /**
     * Position 0 and speed 1 are fixed; only the state code differs between calls.
     */
    private fun state(state: Int) =
        PlaybackStateCompat.Builder().setState(state, 0L, 1f).build()
}
