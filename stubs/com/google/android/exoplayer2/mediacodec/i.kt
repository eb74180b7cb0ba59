// Minified ExoPlayer name com.google.android.exoplayer2.mediacodec.i (MediaCodecAdapter.Factory): s
// creates the adapter for a configuration.
package com.google.android.exoplayer2.mediacodec

interface i {
    fun s(configuration: h): androidx.media3.exoplayer.upstream.j
}
