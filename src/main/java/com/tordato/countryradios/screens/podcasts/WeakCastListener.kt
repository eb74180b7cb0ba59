package com.tordato.countryradios.screens.podcasts

import android.support.v4.media.i
import com.garlano.ituner.application.activities.MediaCallbackRelay
import com.garlano.ituner.media.service2.connection.ConnectionCallbacks

/**
 * The connection callbacks R8 grouped under one class, picked by [selector]. Selector 1 is the
 * search screen's (target: a WeakReference to the SearchFragment): once the media controller is
 * ready, the screen gets the item playing now and its playback state, as the fragment's relay
 * (MediaCallbackRelay kind 9) passes on every later change.
 */
class WeakCastListener(@JvmField val target: Any?, @JvmField val selector: Int) : ConnectionCallbacks {
    override fun onControllerReady(controller: i) {
        when (selector) {
            1 -> MediaCallbackRelay(target, 9).run {
                onMetadataChanged(controller.n())
                onPlaybackStateChanged(controller.o())
            }
            else -> throw UnsupportedOperationException("WeakCastListener: callback $selector is not written yet")
        }
    }

    override fun onDisconnected() {
    }
}
