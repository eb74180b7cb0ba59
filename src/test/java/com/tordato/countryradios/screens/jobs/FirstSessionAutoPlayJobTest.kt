package com.tordato.countryradios.screens.jobs

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.media.service2.MediaSessionCallback
import com.garlano.ituner.media.service2.jobs.PlaybackJobTest
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.playing
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.waitFor
import com.garlano.ituner.media.service2.jobs.ShadowSessionTransportControls
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.garlano.ituner.repositories.hometabs.HomeTabInfo
import com.garlano.ituner.repositories.hometabs.HomeTabPlayableInfo
import com.garlano.ituner.repositories.hometabs.HomeTabsResult
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The first session's autoplay: the home's country top page plays its first station (SessionPromptHelper). */
class FirstSessionAutoPlayJobTest : PlaybackJobTest() {

    @Test
    fun aFirstSessionsCountryTopTabPlaysItsFirstStation() {
        // The catalogue's home tabs with the country top under the type the app's code names (the
        // stand-in calls its top tab top_radios, which no autoplay gate takes).
        ObfuscatedApplicationBase.instance.homeTabsRepository.cache = HomeTabsResult(listOf(HomeTabInfo(
            "Top stations", "COUNTRY_TOP", listOf(HomeTabPlayableInfo.RadioData(101), HomeTabPlayableInfo.RadioData(103))
        )), 1)
        var statistics: String? = null
        ShadowSessionTransportControls.session = object : MediaSessionCompat.Callback() {
            override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
                statistics = extras?.getString("tordato.STATISTICS")
                MediaSessionCallback(service()).onPlayFromMediaId(mediaId, extras)
            }
        }

        try {
            val screen = StartDriver.run(null) as MainActivity

            assertTrue(waitFor(20_000) { playing(service(), RadioId(101).toKey()) })
            assertEquals("AUTO_PLAY_FIRST_SESSION", statistics)
            assertTrue(screen.isAutoPlaying)
        } finally {
            ShadowSessionTransportControls.session = null
        }
    }

    private fun service() = StartDriver.services.filterIsInstance<MediaService2>()
        .last { it.application === RuntimeEnvironment.getApplication() }
}
