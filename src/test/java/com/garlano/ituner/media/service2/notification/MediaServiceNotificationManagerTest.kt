package com.garlano.ituner.media.service2.notification

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable
import com.garlano.ituner.media.service2.session.mapping.RadioId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaServiceNotificationManagerTest {

    class HostService : Service() {
        override fun onBind(intent: Intent?) = null
    }

    @Test
    fun notificationShowsThePlayableAndTheActionForItsState() {
        val service = Robolectric.setupService(HostService::class.java)
        val session = MediaSessionCompat(service, "test")
        val manager = MediaServiceNotificationManager(service, session.sessionToken)
        val playable = MediaServiceDisplayPlayable(RadioId(7), "Radio Seven", "News", "")

        val playing = manager.getNotification(state(PlaybackStateCompat.STATE_BUFFERING), playable)
        assertEquals("Radio Seven", playing.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("News", playing.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf("Pause"), playing.actions.map { it.title.toString() })
        assertNotNull(playing.deleteIntent)

        val paused = manager.getNotification(state(PlaybackStateCompat.STATE_PAUSED), playable)
        assertEquals(listOf("Play"), paused.actions.map { it.title.toString() })
        assertNotNull(manager.notificationManager.getNotificationChannel(paused.channelId))
    }

    private fun state(state: Int) =
        PlaybackStateCompat.Builder().setState(state, 0L, 1f).build()
}
