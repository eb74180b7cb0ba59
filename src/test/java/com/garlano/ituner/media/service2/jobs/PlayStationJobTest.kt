package com.garlano.ituner.media.service2.jobs

import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.support.v4.media.RatingCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.media.AudioFocusRequestCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.browse
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.exoPlaying
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.playFromMediaId
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.playing
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.title
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.waitFor
import com.garlano.ituner.AppContainer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.garlano.ituner.media.service2.session.mapping.PodcastEpisodeId
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.garlano.mytuner.dataprovider.db.greendao.SongHistoryEntry
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The media service's jobs from the program's start, through the running service into the player. */
class PlayStationJobTest : PlaybackJobTest() {

    @Test
    fun aStationTappedOnTheHomeScreenShowsPlayingStateMetadataAndNotification() {
        val (screen, service) = PlaybackJobs.start()
        val controller = screen.castManager.mediaController!!
        // The home screen's first tab (the top stations) lists the station: a tap on its row.
        val list = views(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is HomeTabItemAdapter }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Nile Hits FM" in StartDriver.texts(it) }.performClick()

        // The first stream of a run may take long to buffer on a loaded machine.
        assertTrue(waitFor(20_000) { exoPlaying(service) })
        assertTrue(waitFor { controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING })
        assertEquals("Nile Hits FM", title(shadowOf(service).lastForegroundNotification))
        assertEquals("Nile Hits FM", service.metadataBuilder.build().getText("tordato.media.metadata.PLAYABLE_TITLE").toString())

        // The service's end stops the stream and takes its notification down.
        PlaybackJobs.stop()
        assertFalse(exoPlaying(service))
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theSongOfTheMetadataApiReachesTheSessionAndTheSongHistory() {
        val (screen, service) = PlaybackJobs.start()
        playFromMediaId(screen, RadioId(103).toKey())
        assertTrue(waitFor { playing(service, RadioId(103).toKey()) })
        // The catalogue stand-in's metadata API has the one track of its now_playing list on.
        fun session() = service.metadataBuilder.build()
        assertTrue(waitFor { session().getText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE) == "Delta Strings \u2014 Adagio for Strings" })
        assertEquals("Alexandria Classic", session().getText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
        assertEquals(StartDriver.catalogue!!.baseUrl() + "artwork/9101.png", session().getString(MediaMetadataCompat.METADATA_KEY_ART_URI))
        val history = AppContainer.instance.database.songHistoryDao.loadAll().single() as SongHistoryEntry
        assertEquals(103L, history.radioId)
        assertEquals(9101L, history.songId)
        assertEquals("Delta Strings - Adagio for Strings", history.metadataText)
    }

    @Test
    fun theStreamsNextIcyTitleEndsTheSongOfTheMetadataApi() {
        val (screen, service) = PlaybackJobs.start()
        playFromMediaId(screen, RadioId(103).toKey())
        fun session() = service.metadataBuilder.build()
        fun subtitle() = session().getText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)?.toString()
        assertTrue(waitFor { subtitle() == "Delta Strings \u2014 Adagio for Strings" })
        val player = service.dependencies.player
        assertTrue(waitFor { player.metadataChannel != null })
        // The player's event for the stream's next title (ExoPlayer's ICY metadata, on the main looper).
        val icy = IcyInfo("StreamTitle='Nile Duo - Evening';".toByteArray(), "Nile Duo - Evening", null)
        player.exoPlayer.playerListener.onMetadata(Metadata(icy))
        // The API's song is over: the session shows the station's own subtitle, the history both tracks.
        assertTrue(waitFor { subtitle() == session().getText("tordato.media.metadata.PLAYABLE_SUBTITLE")?.toString() })
        assertEquals("Nile Duo - Evening", player.exoPlayer.sourceTag)
        val history = AppContainer.instance.database.songHistoryDao.loadAll().map { (it as SongHistoryEntry).songId }
        assertEquals(listOf(9101L, 0L), history)
    }

    @Test
    fun skipsToTheNextAndPreviousStationOfTheBrowsedList() {
        val (screen, service) = PlaybackJobs.start()
        val controls = screen.castManager.mediaController!!.transportControls
        // A car's browser opens the recents; a station played from there queues the top stations
        // (the two of this country that follow each other there).
        val tops = browse("NAV_STATION_TOPS")!!.map { it.mediaId!! }
        val (first, second) = RadioId(102).toKey() to RadioId(103).toKey()
        assertEquals(tops.indexOf(first) + 1, tops.indexOf(second))
        browse("NAV_RECENTS")
        playFromMediaId(screen, first)
        assertTrue(waitFor { playing(service, first) })

        controls.skipToNext()
        assertTrue(waitFor { playing(service, second) })
        controls.skipToPrevious()
        assertTrue(waitFor { playing(service, first) })
    }

    @Test
    fun aPodcastEpisodePlays() {
        val (screen, service) = PlaybackJobs.start()
        val episodes = browse("NAV_PODCAST_EPISODES/501")!!
        val episode = episodes.first().mediaId!!
        assertEquals(PodcastEpisodeId(5011, 501).toKey(), episode)
        playFromMediaId(screen, episode)
        assertTrue(waitFor { playing(service, episode) })
        assertEquals("The first bridge", title(shadowOf(service).lastForegroundNotification))
    }

    @Test
    fun aMediaBrowserBrowsesFromTheRootToTheStations() {
        PlaybackJobs.start()
        val root = browse("__ROOT__")!!.map { it.mediaId }
        assertTrue(root.contains("NAV_STATION_TOPS"))
        val tops = browse("NAV_STATION_TOPS")!!.map { it.description.title.toString() }
        assertTrue(tops.contains("Nile Hits FM"))
    }

    @Test
    fun aVoiceSearchPlaysTheStationItNames() {
        val (screen, service) = PlaybackJobs.start()
        // The assistant's voice request, as a media controller sends it.
        screen.castManager.mediaController!!.transportControls.playFromSearch("Cairo Talk", Bundle())
        assertTrue(waitFor { playing(service, RadioId(102).toKey()) })
    }

    @Test
    fun aMediaBrowsersSearchListsTheStationsAndPodcastsThatHoldItsWords() {
        PlaybackJobs.start()
        val found = PlaybackJobs.search("Nile")!!
        // "Alexandria Classic" holds the letters of "Nile", not the word.
        assertEquals(listOf("Nile Hits FM", "Nile Stories"), found.map { it.description.title.toString() })
        assertEquals(listOf(RadioId(101).toKey(), "NAV_PODCAST_EPISODES/501"), found.map { it.mediaId })
    }

    @Test
    fun aCallPausesTheStationAndItsEndResumesIt() {
        val (screen, service) = PlaybackJobs.start()
        playFromMediaId(screen, RadioId(101).toKey())
        assertTrue(waitFor { playing(service, RadioId(101).toKey()) })
        // The system takes the audio focus for a call and gives it back, through the listener the service asked it with.
        val focus = (service.dependencies.audioFocusHolder.c_3 as AudioFocusRequestCompat).onAudioFocusChangeListener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertTrue(waitFor { !exoPlaying(service) })
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(waitFor { playing(service, RadioId(101).toKey()) })
    }

    @Test
    fun theEqualizerPresetOfTheSettingsGoesToThePlayingStream() {
        val (screen, service) = PlaybackJobs.start()
        playFromMediaId(screen, RadioId(101).toKey())
        assertTrue(waitFor { playing(service, RadioId(101).toKey()) })
        val player = service.dependencies.player.exoPlayer
        fun equalizer() = player.config.b_3 as Equalizer?
        // The settings screen saves the chosen preset and tells the media service (PreferencesFragment).
        fun choose(preset: String) {
            val app = RuntimeEnvironment.getApplication()
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_key_eq), preset).commit()
            EventsHelper.sendEvent(app, "com.garlano.mytuner.events.PREF_EQUALIZER_PRESET_CHANGED")
        }

        choose("2")
        assertTrue(waitFor { equalizer()?.enabled == true && equalizer()!!.currentPreset == 2.toShort() })
        choose("-1")
        assertTrue(waitFor { equalizer()?.enabled == false })
    }

    @Test
    fun quickVolumeStepsAreStoredAsOneChange() {
        val (_, service) = PlaybackJobs.start()
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
        val changes = com.garlano.ituner.ObfuscatedApplicationBase.getInstance().database.appVolumeChangeEventDao
        val before = changes.loadAll().size
        // Three key presses, 200 ms apart, as the system tells the service's volume observer.
        for (volume in listOf(3, 5, 9)) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            service.volumeObserver!!.onChange(false)
            waitFor(200) { false }
        }
        assertTrue(waitFor(5_000) { changes.loadAll().size > before })
        waitFor(1_500) { false }
        assertEquals(before + 1, changes.loadAll().size)
    }

    @Test
    fun aPlayRequestWithoutExtrasPlays() {
        val (screen, service) = PlaybackJobs.start()
        screen.castManager.mediaController!!.transportControls.playFromMediaId(RadioId(101).toKey(), null)
        assertTrue(waitFor { playing(service, RadioId(101).toKey()) })
    }

    @Test
    fun theStreamsTitleWhilePausedKeepsTheSessionPaused() {
        val (screen, service) = PlaybackJobs.start()
        playFromMediaId(screen, RadioId(103).toKey())
        val player = service.dependencies.player
        assertTrue(waitFor { playing(service, RadioId(103).toKey()) && player.metadataChannel != null })
        fun state() = service.mediaSession.controller.playbackState!!
        screen.castManager.mediaController!!.transportControls.pause()
        assertTrue(waitFor { !exoPlaying(service) && state().state == PlaybackStateCompat.STATE_PAUSED })
        // The pause's own updates are over before the stream's next title comes.
        waitFor(500) { false }
        val shown = state().lastPositionUpdateTime
        val icy = IcyInfo("StreamTitle='Nile Duo - Evening';".toByteArray(), "Nile Duo - Evening", null)
        player.exoPlayer.playerListener.onMetadata(Metadata(icy))
        assertTrue(waitFor { state().lastPositionUpdateTime != shown })
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state().state)
    }

    @Test
    fun starringThePlayingStationKeepsItShownPlaying() {
        val (screen, service) = PlaybackJobs.start()
        playFromMediaId(screen, RadioId(101).toKey())
        assertTrue(waitFor { playing(service, RadioId(101).toKey()) })
        fun state() = service.mediaSession.controller.playbackState!!
        assertTrue(waitFor { state().state == PlaybackStateCompat.STATE_PLAYING })
        val shown = state().lastPositionUpdateTime
        screen.castManager.mediaController!!.transportControls.setRating(RatingCompat.newHeartRating(true))
        assertTrue(waitFor { service.dependencies.isFavorite(service.dependencies.currentItem) && state().lastPositionUpdateTime != shown })
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state().state)
    }

    @Test
    fun theBrowsersPodcastsAreEmptyForACountryNotInTheCountryTable() {
        val (screen, _) = PlaybackJobs.start()
        PreferencesHelpers.setStringSetting(screen, R.string.pref_key_default_country, "ZZ")
        assertEquals(emptyList<String>(), browse("NAV_PODCASTS")?.map { it.mediaId })
    }
}
