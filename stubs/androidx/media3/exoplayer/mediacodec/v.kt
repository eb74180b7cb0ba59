// Minified media3 name androidx.media3.exoplayer.mediacodec.v (SynchronousMediaCodecAdapter, media3
// not served): a configured, started platform codec (a) and its loudness controller (b).
package androidx.media3.exoplayer.mediacodec

import android.media.MediaCodec

class v(@JvmField val a: MediaCodec, @JvmField val b: k?) : m
