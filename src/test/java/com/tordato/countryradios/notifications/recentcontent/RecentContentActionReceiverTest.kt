package com.tordato.countryradios.notifications.recentcontent

import android.content.Intent
import com.garlano.ituner.media.service2.jobs.PlaybackJobTest
import com.garlano.ituner.media.service2.jobs.PlaybackJobs
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.playing
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.waitFor
import com.garlano.ituner.media.service2.session.mapping.RadioId
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The suggestions notification's play action, delivered to its receiver, plays the item's station. */
class RecentContentActionReceiverTest : PlaybackJobTest() {

    @Test
    fun thePlayActionPlaysTheItemsStation() {
        val (_, service) = PlaybackJobs.start()
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(app, RecentContentActionReceiver::class.java)
            .setAction("com.tordato.recentcontent.ACTION_PLAY_ID")
            .putExtra("com.tordato.recentcontent.EXTRA_MEDIA_ID", RadioId(102).toKey())
            .putExtra("com.tordato.recentcontent.EXTRA_ITEM_POSITION", 2))
        assertTrue(waitFor(20_000) { playing(service, RadioId(102).toKey()) })
    }
}
