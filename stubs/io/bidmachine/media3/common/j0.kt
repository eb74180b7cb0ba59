// Stand-in (ads SDK name) for the minified name
// io.bidmachine.media3.common.j0: a timeline window of the SDK's bundled media3 copy, that the
// timeline's m fills: h whether it can be sought, i whether it is dynamic, m its duration (us,
// -9223372036854775807 when unknown); a() whether it is live.
package io.bidmachine.media3.common

class j0 {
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
