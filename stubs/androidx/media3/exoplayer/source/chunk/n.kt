// Minified media3 name androidx.media3.exoplayer.source.chunk.n (MediaChunkIterator, not served):
// next() moves to the next chunk, a() and b() give its start and end time in microseconds.
package androidx.media3.exoplayer.source.chunk

interface n {
    fun a(): Long

    fun b(): Long

    fun next(): Boolean
}
