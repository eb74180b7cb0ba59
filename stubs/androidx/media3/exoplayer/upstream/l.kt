// Minified name androidx.media3.exoplayer.upstream.l, as the app's insets listener uses it (a view's
// relative padding): b start, c top, d end, e bottom.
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
}
