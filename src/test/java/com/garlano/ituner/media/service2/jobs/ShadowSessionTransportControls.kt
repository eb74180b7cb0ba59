package com.garlano.ituner.media.service2.jobs

import android.media.session.MediaController
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric's media controllers keep their transport calls to themselves; on a device the system
 * hands them to the media session. This shadow hands them to [session], the callback that the
 * app's media service registers, so a screen's play, pause, stop, skip, search and rating reach the service.
 */
@Implements(MediaController.TransportControls::class)
class ShadowSessionTransportControls {
    companion object {
        @JvmStatic
        var session: MediaSessionCompat.Callback? = null
    }

    @Implementation
    protected fun play() { session?.onPlay() }

    @Implementation
    protected fun pause() { session?.onPause() }

    @Implementation
    protected fun stop() { session?.onStop() }

    @Implementation
    protected fun skipToNext() { session?.onSkipToNext() }

    @Implementation
    protected fun skipToPrevious() { session?.onSkipToPrevious() }

    @Implementation
    protected fun playFromMediaId(mediaId: String?, extras: Bundle?) { session?.onPlayFromMediaId(mediaId, extras) }

    @Implementation
    protected fun playFromSearch(query: String?, extras: Bundle?) { session?.onPlayFromSearch(query, extras) }

    @Implementation
    protected fun setRating(rating: android.media.Rating?) { session?.onSetRating(android.support.v4.media.RatingCompat.fromRating(rating)) }
}
