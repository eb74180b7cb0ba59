// Minified ExoPlayer name com.google.android.exoplayer2.source.q0: the served SampleQueue (without
// DRM), under the minified member names its sample stream (androidx.compose.animation.core.e1) calls:
// q the skip count for a position, B skips, s whether a sample is ready, x reads one into the buffer
// (the format holder the stream is handed is the merged ListingTypeHelper, so the read goes through
// a served FormatHolder and a format change is not handed back).
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.upstream.Allocator

open class q0(allocator: Allocator) : SampleQueue(allocator, null, null) {
    fun q(positionUs: Long, loadingFinished: Boolean): Int = getSkipCount(positionUs, loadingFinished)

    fun B(count: Int) = skip(count)

    fun s(loadingFinished: Boolean): Boolean = isReady(loadingFinished)

    fun x(formatHolder: Any?, buffer: DecoderInputBuffer, flags: Int, loadingFinished: Boolean): Int =
        read(FormatHolder(), buffer, flags, loadingFinished)
}
