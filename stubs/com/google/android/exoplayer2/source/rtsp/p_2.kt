// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.p (a track's loader, renamed p_2
// by the decompiler), made for a period, its track, the track's index and the data channel factory:
// a holds the track's loadable (b), b the served Loader that runs it, c the track's sample queue, d
// whether its load was cancelled. The RTP
// transport is not rebuilt: the loadable fails with an IOException, so the player reports the error.
package com.google.android.exoplayer2.source.rtsp

import com.google.android.exoplayer2.upstream.Loader
import java.io.IOException

class p_2(period: q, track: s, @JvmField val e: Int, @JvmField val f: Any?) {
    @JvmField
    val a = Track(track)

    @JvmField
    val b = Runner(Loader("ExoPlayer:RtspMediaPeriod:RtspLoaderWrapper $e"))

    @JvmField
    val c = com.google.android.exoplayer2.source.q0(com.google.android.exoplayer2.upstream.DefaultAllocator(true, 65536))

    @JvmField
    var d = false

    class Track(@JvmField val a: s) {
        @JvmField
        val b: Loader.Loadable = object : Loader.Loadable {
            override fun cancelLoad() {
            }

            override fun load() {
                throw IOException("No RTP transport for " + a.c)
            }
        }
    }

    class Runner(@JvmField val a: Loader) {
        fun e(loadable: Loader.Loadable, callback: Loader.Callback<Loader.Loadable>, retries: Int): Long =
            a.startLoading(loadable, callback, retries)
    }
}
