// Minified name androidx.media3.exoplayer.upstream.l, as the app's insets listener uses it (a view's
// relative padding): b start, c top, d end, e bottom; and the load error policy's fallback options (a).
package androidx.media3.exoplayer.upstream

class l {
    @JvmField
    var b = 0

    @JvmField
    var c = 0

    @JvmField
    var d = 0

    @JvmField
    var e = 0

    /**
     * As the load error policy's fallback options (b locations, c excluded
     * locations, d tracks, e excluded tracks): whether a fallback of [type] (1 location, 2 track)
     * is left, that is more than one of them not excluded.
     */
    fun a(type: Int): Boolean = when (type) {
        1 -> b - c > 1
        2 -> d - e > 1
        else -> false
    }
}
