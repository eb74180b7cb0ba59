// Minified media3 name androidx.media3.exoplayer.mediacodec.k (media3 not served): the codec
// adapter's loudness controller, handed along with the configuration.
package androidx.media3.exoplayer.mediacodec

interface k
