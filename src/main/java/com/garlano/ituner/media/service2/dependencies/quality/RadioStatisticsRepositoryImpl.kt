/*
 * Tracks the playable being played and its current stream wrapper, and turns playback lifecycle
 * callbacks into stored success or error events. reportPlayableBegin sets the playable and clears
 * the wrapper, and reportWrapperBegin attaches a wrapper. The prepared and metadata calls then
 * mark that wrapper or playable. Success and error reports write Radio events through
 * AppPlaybackEvent and PodcastEpisode events through AppPodcastEvent, and other Playable types
 * produce nothing. Most reports do nothing until both fields are set, so a playable begin must
 * come before its wrapper begin.
 */
package com.garlano.ituner.media.service2.dependencies.quality

import com.garlano.ituner.MyApplication
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.db.objects.AppPlaybackEvent
import com.garlano.mytuner.dataprovider.db.objects.AppPodcastEvent
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.StreamWrapper
import timber.log.Timber

class RadioStatisticsRepositoryImpl : RadioStatisticsRepository {

    private var statisticsOpenSource: String? = null
    private var playable: Playable? = null
    private var wrapper: StreamWrapper? = null

    override fun reportPlayableBegin(playable: Playable, statisticsOpenSource: String?) {
        Timber.d("playable begin - playable=$playable")
        this.playable = playable
        this.statisticsOpenSource = statisticsOpenSource
        // Clears the previous playable's wrapper so it is never credited to the new one;
        // wrapper-bound reports stay no-ops until reportWrapperBegin.
        wrapper = null
        // This start date is what the podcast branch of reportPlayableEndWithSuccess measures
        // duration from.
        playable.setStartDateToNow()
    }

    override fun reportPlayableEndWithSuccess() {
        Timber.d("playable end - playable=$playable  wrapper=$wrapper")

        val playable = playable ?: return
        // Podcast success also needs a wrapper, even though its branch never uses it.
        val wrapper = wrapper ?: return

        val daoSession = ObfuscatedApplicationBase.instance.database
        when (playable) {
            is Radio -> {
                // didPlay is set only by reportWrapperPrepared, so a radio stream that never
                // prepared records no success.
                if (wrapper.didPlay()) {
                    AppPlaybackEvent.reportStreamSuccess(wrapper, daoSession, statisticsOpenSource.orEmpty())
                }
            }
            is PodcastEpisode -> {
                // Measured from playable begin, not from the play date; a start at 1,000,000 ms
                // and an end at 1,180,000 ms give 180,000 ms.
                val durationMillis = (System.currentTimeMillis() - playable.startDate.time)
                AppPodcastEvent.reportPodcastSuccess(playable, daoSession, durationMillis)
            }
        }
    }

    override fun reportPlayerError(playerTag: String, errorType: Int, errorCode: Int) {
        Timber.d("player error - playable=$playable  wrapper=$wrapper")

        // Local copies let the mutable properties smart-cast to non-null.
        val playable = playable
        val wrapper = wrapper
        if (playable != null && wrapper != null) {
            reportError(playable, wrapper, "Player error (tag=$playerTag  type=$errorType  code=$errorCode)")
        }
    }

    override fun reportPlayableParseError() {
        Timber.d("playable parse error - playable=$playable")

        val playable = playable
        if (playable != null) {
            // With no wrapper, a Radio records nothing in reportError, so only a PodcastEpisode
            // gets an event here.
            reportError(playable, null, "The radio could not play")
        }
    }

    override fun reportWrapperBegin(wrapper: StreamWrapper) {
        Timber.d("wrapper begin - playable=$playable  wrapper=$wrapper")
        this.wrapper = wrapper
        wrapper.setStartDateToNow()
    }

    override fun reportWrapperError() {
        Timber.d("wrapper error - playable=$playable  wrapper=$wrapper")

        val playable = playable
        val wrapper = wrapper
        if (playable != null && wrapper != null) {
            reportError(playable, wrapper, "The stream could not play")
        }
    }

    override fun reportWrapperPrepared() {
        Timber.d("wrapper prepared - playable=$playable  wrapper=$wrapper")

        val playable = playable ?: return
        val wrapper = wrapper ?: return

        when (playable) {
            is Radio -> {
                wrapper.setDidPlay(true)
                wrapper.setPlayDateToNow()
            }
            is PodcastEpisode -> {
                playable.setPlayDateToNow()
            }
        }
    }

    override fun reportWrapperHasMetadata() {
        Timber.d("wrapper has metadata - playable=$playable  wrapper=$wrapper")
        // Safe call: this is a no-op when no wrapper is attached.
        wrapper?.hasMetadata = true
    }

    private fun reportError(playable: Playable, wrapper: StreamWrapper?, errorMessage: String) {
        val myApplication = MyApplication.getInstance()
        // Errors are dropped when there is no network. This path takes its session from
        // MyApplication, while the success path uses the application base's database.
        if (myApplication.isNetworkAvailable) {
            val daoSession = myApplication.daoSession
            when (playable) {
                is Radio -> {
                    // Requires the wrapper to report didFail, so a parse error or a wrapper that
                    // has not failed writes no radio event.
                    if (wrapper != null && wrapper.didFail()) {
                        AppPlaybackEvent.reportStreamError(wrapper, daoSession, errorMessage, playable.title, statisticsOpenSource.orEmpty())
                    }
                }
                is PodcastEpisode -> {
                    AppPodcastEvent.reportPodcastError(playable, daoSession)
                }
            }
        }
    }
}
