// Minified media3 name androidx.media3.extractor.ts.h0 (TrackIdGenerator): hands out the track ids
// of one program, b the next one.
package androidx.media3.extractor.ts

class h0 {
    private var next = 0

    fun b(): Int = next++
}
