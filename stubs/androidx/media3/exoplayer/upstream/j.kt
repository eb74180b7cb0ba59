// Minified media3 name androidx.media3.exoplayer.upstream.j, an R8-merged class with two roles by
// kind. Kind 0, as the app's codec factory uses it (the asynchronous MediaCodec adapter): it owns
// the codec and its two threads; j configures and starts the codec, release stops it and quits the
// threads. Kind 1, the connection callbacks that RecentContentActionReceiver stores in its
// CastManager: once connected it plays the media id (the suggestions notification's item at that
// position) and finishes the pending broadcast.
package androidx.media3.exoplayer.upstream

import android.content.BroadcastReceiver
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.HandlerThread
import android.view.Surface
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.analytics.Analytics
import com.garlano.ituner.managers.analytics.events.ClickedSuggestionsNotificationPlayableEvent
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.connection.ConnectionCallbacks
import com.garlano.ituner.media.service2.session.mapping.MediaId

class j private constructor(
    @JvmField val kind: Int,
    @JvmField val a: Any,
    @JvmField val b: Any,
    @JvmField val c: Any,
    @JvmField val d: Int
) : ConnectionCallbacks {
    constructor(codec: MediaCodec, callbackThread: HandlerThread, queueingThread: HandlerThread) :
        this(0, codec, callbackThread, queueingThread, 0)

    constructor(castManager: CastManager, pending: BroadcastReceiver.PendingResult, mediaId: MediaId, position: Int) :
        this(1, castManager, pending, mediaId, position)

    fun release() {
        try {
            (a as MediaCodec).release()
        } finally {
            (b as HandlerThread).quit()
            (c as HandlerThread).quit()
        }
    }

    /** Kind 1: the item's tap is counted by its position (as the splash counts it), then the item plays. */
    override fun onControllerReady(controller: android.support.v4.media.i) {
        if (kind != 1) return
        try {
            ObfuscatedApplicationBase.instance.analyticsManager.dispatchEvent(ClickedSuggestionsNotificationPlayableEvent(d))
            val extras = Bundle(1).apply { putString("tordato.STATISTICS", Analytics.MEDIA_LABEL_NOTIFICATION) }
            controller.p().a(extras, (c as MediaId).toKey())
        } finally {
            (b as BroadcastReceiver.PendingResult).finish()
        }
    }

    override fun onDisconnected() {}

    companion object {
        @JvmStatic
        fun j(adapter: j, format: MediaFormat, surface: Surface?, crypto: MediaCrypto?) {
            val codec = adapter.a as MediaCodec
            if (!(adapter.b as HandlerThread).isAlive) adapter.b.start()
            if (!(adapter.c as HandlerThread).isAlive) adapter.c.start()
            codec.configure(format, surface, crypto, 0)
            codec.start()
        }
    }
}
