// Minified media3 name androidx.media3.exoplayer.upstream.u (Loader, not served): its load error
// actions d (retry) and e (do not retry).
package androidx.media3.exoplayer.upstream

object u {
    @JvmField
    val d = q(0, -9223372036854775807L)

    @JvmField
    val e = q(2, -9223372036854775807L)
}
