// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.p (a track's loader, renamed p_2
// by the decompiler): a holds the track's loadable (b), b the served Loader that runs it. The RTP
// transport is not rebuilt: the loadable fails with an IOException, so the player reports the error.
package com.google.android.exoplayer2.source.rtsp

import com.google.android.exoplayer2.upstream.Loader
import java.io.IOException

class p_2(@JvmField val c: q, @JvmField val d: s, @JvmField val e: Int, @JvmField val f: Any?) {
    @JvmField
    val a = Track(d)

    @JvmField
    val b = Runner(Loader("ExoPlayer:RtspMediaPeriod:RtspLoaderWrapper $e"))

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
