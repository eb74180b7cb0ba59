// Minified media3 name androidx.media3.exoplayer.mediacodec.b: a supplier (of the codec's handler
// threads); get gives the next one.
package androidx.media3.exoplayer.mediacodec

fun interface b {
    fun get(): Any?
}
