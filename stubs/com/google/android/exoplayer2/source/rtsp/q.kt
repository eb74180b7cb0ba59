// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.q (the RTSP media period): e its
// track loaders (p_2), c the loaders' callback, h its data channel factory, g its listener (analytics.b, whose b_3
// is the source's timeline state, rtsp.r), l its playback error, q whether reads wait for a seek.
package com.google.android.exoplayer2.source.rtsp

import com.google.android.exoplayer2.upstream.Loader

class q(
    @JvmField val c: Loader.Callback<Loader.Loadable>,
    @JvmField val g: Any,
    @JvmField val h: Any?
) {
    @JvmField
    val e = ArrayList<p_2>()

    @JvmField
    var l: RtspMediaSource.RtspPlaybackException? = null

    @JvmField
    var q = false
}
