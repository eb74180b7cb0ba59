// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.l (the RTSP client): a_3 its
// listener (the period's session info listener), h the session URI, n its state (1 ready, 2 playing),
// o whether the tracks are prepared, q whether a seek is pending, r the pending play position (µs,
// C.TIME_UNSET for none); n(position) starts playing from a position.
package com.google.android.exoplayer2.source.rtsp

import android.net.Uri
import com.google.android.exoplayer2.C

class l(@JvmField val a_3: Listener, @JvmField val h: Uri) {
    @JvmField
    var n = 1

    @JvmField
    var o = false

    @JvmField
    var q = false

    @JvmField
    var r = C.TIME_UNSET

    @JvmField
    var s = C.TIME_UNSET

    fun n(positionUs: Long) {
        s = positionUs
        n = 2
    }

    interface Listener {
        val period: Any?

        fun onFailure(message: String, cause: Throwable?)
    }
}
