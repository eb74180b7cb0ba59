// Stand-in for the minified media3 name androidx.media3.common.s0: a timeline window
// that o0.Timeline.m fills: c its media item, d_3 its manifest, f its start time (ms since the
// epoch, or C.TIME_UNSET), g the epoch offset of the elapsed-realtime clock (ms), h whether it can
// be sought, i whether it is dynamic, m its duration (us); a() whether it is live.
package androidx.media3.common

class s0 {
    @JvmField
    var c: d0? = null

    @JvmField
    var d_3: Any? = null

    @JvmField
    var f: Long = -9223372036854775807L

    @JvmField
    var g: Long = -9223372036854775807L

    @JvmField
    var h: Boolean = false

    @JvmField
    var i: Boolean = false

    @JvmField
    var m: Long = -9223372036854775807L

    /** The live configuration of the window's item; null for an item that is not live. */
    @JvmField
    var liveConfiguration: Any? = null

    fun a(): Boolean = liveConfiguration != null
}
