package com.garlano.ituner.media.service2.jobs

import com.garlano.mytunercustomplayer.exoplayer.ExoPlayerAdapter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The media service prepares its player on the default dispatcher (MediaPlaybackCoordinator
 * .loadNextStream) while the player's events of the stream before run on the main looper; ExoPlayer's
 * listener queue is not made for both at once, and a skip that met a test's looper step lost its
 * start. Here the real start runs whole between two of [PlaybackJobs.waitFor]'s looper steps.
 */
@Implements(value = ExoPlayerAdapter::class, isInAndroidSdk = false)
class ShadowSerialPlayerStart {
    @RealObject
    private lateinit var adapter: ExoPlayerAdapter

    @Implementation
    fun startFrom(positionMs: Long, playWhenReady: Boolean) = synchronized(PlaybackJobs.mainLooperLock) {
        reflector(Start::class.java, adapter).startFrom(positionMs, playWhenReady)
    }

    @ForType(ExoPlayerAdapter::class)
    interface Start {
        @Direct
        fun startFrom(positionMs: Long, playWhenReady: Boolean)
    }
}
