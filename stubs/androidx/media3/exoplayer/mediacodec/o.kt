// Minified media3 name androidx.media3.exoplayer.mediacodec.o (MediaCodecInfo, media3 not served):
// a codec's name (a) and whether it can run without an output surface (h).
package androidx.media3.exoplayer.mediacodec

class o(@JvmField val a: String, @JvmField val h: Boolean)
