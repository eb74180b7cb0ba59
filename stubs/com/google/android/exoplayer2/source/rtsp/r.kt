// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.r (the RTSP media source's
// timeline state): m the duration in ms, n seekable, o live, p placeholder; v publishes it to the
// listener the source set (a).
package com.google.android.exoplayer2.source.rtsp

class r {
    @JvmField
    var a: Runnable? = null

    @JvmField
    var m = 0L

    @JvmField
    var n = false

    @JvmField
    var o = true

    @JvmField
    var p = true

    fun v() {
        a?.run()
    }
}
