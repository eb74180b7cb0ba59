package com.garlano.ituner.media.service2.jobs

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The audio output as a device plays it: at the track's sample rate. Robolectric's track counts
 * each written frame as played at once, so a player ran through a whole stream in a moment; here
 * the playback head moves with the time the track has been playing, up to the frames written.
 */
@Implements(AudioTrack::class)
class ShadowLiveAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedNanos = 0L
    private var playingSince = -1L

    private fun advance() {
        val now = System.nanoTime()
        if (playingSince >= 0) playedNanos += now - playingSince
        playingSince = if (playingSince >= 0) now else -1L
        val written = super.getPlaybackHeadPosition().toLong()
        playedNanos = minOf(playedNanos, written * 1_000_000_000L / track.sampleRate)
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        advance()
        return (playedNanos * track.sampleRate / 1_000_000_000L).toInt()
    }

    @Implementation
    protected fun native_start() {
        advance()
        if (playingSince < 0) playingSince = System.nanoTime()
    }

    @Implementation
    protected fun native_pause() {
        advance()
        playingSince = -1L
    }

    @Implementation
    protected fun native_stop() = native_pause()

    @Implementation
    override fun flush() {
        super.flush()
        playedNanos = 0L
    }
}
