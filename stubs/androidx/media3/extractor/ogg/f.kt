// Minified media3 name androidx.media3.extractor.ogg.f (OggSeeker, media3 not served): a reads
// from the input and answers the position to go on from, createSeekMap the stream's seek map,
// startSeek starts a seek to a granule.
package androidx.media3.extractor.ogg

import androidx.media3.extractor.e0
import androidx.media3.extractor.s

interface f {
    fun a(input: s): Long

    fun createSeekMap(): e0

    fun startSeek(targetGranule: Long)
}
