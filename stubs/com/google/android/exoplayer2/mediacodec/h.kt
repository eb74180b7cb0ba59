// Minified ExoPlayer name com.google.android.exoplayer2.mediacodec.h (MediaCodecAdapter.Configuration):
// a the codec (a_3 its name), b the format, d the output surface, e the crypto.
package com.google.android.exoplayer2.mediacodec

import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

class h(
    @JvmField val a: Codec,
    @JvmField val b: MediaFormat,
    @JvmField val d: Surface?,
    @JvmField val e: MediaCrypto?
) {
    class Codec(@JvmField val a_3: String)
}
