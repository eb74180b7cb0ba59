package com.tordato.countryradios.screens.jobs

import android.content.ClipboardManager
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.media.service2.jobs.PlaybackJobTest
import com.garlano.ituner.media.service2.jobs.PlaybackJobs
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.browse
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.exoPlaying
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.playFromMediaId
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.playing
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.waitFor
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.garlano.ituner.repositories.SessionMappingUtils
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment
import com.tordato.countryradios.screens.podcasts.TranscriptItem
import com.tordato.radios.egypt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The full player over what plays, as the mini player's open button brings it up. */
class FullPlayerJobTest : PlaybackJobTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openPlayer(main: MainActivity): SlidingPlayerActivity {
        main.findViewById<View>(R.id.mini_player)!!.findViewById<View>(R.id.ib_open_player)!!.performClick()
        return Robolectric.buildActivity(SlidingPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Hands the session's item to the player's controller, as the system does on a device
     * (Robolectric's media controllers keep their own metadata).
     */
    private fun relayMetadata(player: SlidingPlayerActivity, service: MediaService2) {
        val controller = shadowOf(player.playerController!!.controller.mediaController as MediaController)
        val metadata = service.metadataBuilder.build().mediaMetadata as MediaMetadata
        controller.setMetadata(metadata)
        controller.executeOnMetadataChanged(metadata)
        waitFor(500) { false }
    }

    /** Hands the session's playback state to the player's controller, as [relayMetadata] its item. */
    private fun relayState(player: SlidingPlayerActivity, service: MediaService2): Int {
        val controller = shadowOf(player.playerController!!.controller.mediaController as MediaController)
        val state = service.mediaSession.controller.playbackState.playbackState as PlaybackState
        controller.setPlaybackState(state)
        controller.executeOnPlaybackStateChanged(state)
        return state.state
    }

    @Test
    fun theFullPlayerPausesResumesStarsSharesAndCopiesTheSong() {
        val (main, service) = PlaybackJobs.start()
        val station = RadioId(103).toKey()
        playFromMediaId(main, station)
        assertTrue(waitFor(20_000) { playing(service, station) })
        assertTrue(waitFor(30_000) { service.metadataBuilder.build().getText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)?.contains("Adagio") == true })
        val player = openPlayer(main)
        val views = player.binding
        // The system hands each change to the player's controller as it comes (it may connect late).
        val shown = waitFor(20_000) { relayMetadata(player, service); "Adagio for Strings" in views.titleText.text.toString() + views.subtitleText.text }
        assertTrue("'${views.titleText.text}' '${views.subtitleText.text}' ${player.playerController} ${player.playerController?.n()?.description}", shown)

        relayState(player, service)
        views.artworkView.performClick()
        // What the player's controller holds when pause did not reach the service (the session's binder, its state).
        val controller = player.playerController!!.controller
        assertTrue("${controller.sessionToken.extraBinder} ${controller.playbackState}", waitFor { !exoPlaying(service) })
        assertTrue(waitFor { relayState(player, service) !in setOf(PlaybackState.STATE_PLAYING, PlaybackState.STATE_BUFFERING, PlaybackState.STATE_CONNECTING) })
        views.artworkView.performClick()
        assertTrue(waitFor(20_000) { exoPlaying(service) })

        views.previousButton.performClick()
        assertTrue(waitFor { SessionMappingUtils.isFavoriteMapping(RadioId(103)) })

        views.shuffleButton.performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!, "Alexandria Classic" in share.getStringExtra(Intent.EXTRA_TEXT)!!)

        views.subtitleText.performClick()
        val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, "Delta Strings" in copied && "Adagio for Strings" in copied)
    }

    @Test
    fun anEpisodesTranscriptPreviewOpensItsDetailOnTheTranscript() {
        val (main, service) = PlaybackJobs.start()
        val episode = browse("NAV_PODCAST_EPISODES/501")!!.first().mediaId!!
        playFromMediaId(main, episode)
        assertTrue(waitFor { service.dependencies.currentItem?.mediaID == episode })
        val player = openPlayer(main)
        relayMetadata(player, service)
        val shown = waitFor { player.binding.statusText.text.toString() == "Welcome." && player.binding.bannerContainer.isShown }
        assertTrue("'${player.binding.statusText.text}' ${player.playerController?.n()?.description} ${player.transcriptSegments}", shown)

        player.binding.bannerContainer.performClick()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // Single top: the running main screen takes the intent.
        android.app.Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(main, back)
        assertTrue(waitFor { fragment<PodcastEpisodeDetailFragment>(main)?.view != null })
        val detail = fragment<PodcastEpisodeDetailFragment>(main)!!
        assertTrue(detail.showTranscript)
        assertTrue(waitFor { detail.transcriptAdapter.visibleItems.any { "Welcome." in (it as TranscriptItem).text } })
    }
}
