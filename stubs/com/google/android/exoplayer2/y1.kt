// Stand-in for the minified ExoPlayer 2 name com.google.android.exoplayer2.y1: a
// timeline window, as the merged base player (androidx.compose.runtime.tooling.b, variant 9)
// reads it: h whether it can be sought, i whether it is dynamic, a() whether it is live.
package com.google.android.exoplayer2

class y1 {
    @JvmField
    var h: Boolean = false

    @JvmField
    var i: Boolean = false

    /** The live configuration of the window's item; null for an item that is not live. */
    @JvmField
    var liveConfiguration: Any? = null

    fun a(): Boolean = liveConfiguration != null
}
