// Minified name io.bidmachine.media3.extractor.k (the ad SDK's copy of media3's ExtractorInput,
// held by no source file): peekFully reads ahead without moving the position, skipFully moves it.
package io.bidmachine.media3.extractor

interface k {
    fun peekFully(target: ByteArray, offset: Int, length: Int)

    fun skipFully(length: Int)
}
