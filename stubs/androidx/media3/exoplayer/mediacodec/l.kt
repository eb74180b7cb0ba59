// Minified media3 name androidx.media3.exoplayer.mediacodec.l (MediaCodecAdapter.Factory, media3 not
// served): d creates and starts the codec a configuration (the merged androidx.appcompat.widget.w)
// describes.
package androidx.media3.exoplayer.mediacodec

interface l {
    fun d(configuration: androidx.appcompat.widget.w): m
}
