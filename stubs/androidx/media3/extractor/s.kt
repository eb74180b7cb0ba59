// Minified media3 name androidx.media3.extractor.s (ExtractorInput, media3 not served): what an
// extractor or Ogg seeker reads from; peekFully reads length bytes into target at offset without
// moving the read position.
package androidx.media3.extractor

interface s {
    fun peekFully(target: ByteArray, offset: Int, length: Int)
}
