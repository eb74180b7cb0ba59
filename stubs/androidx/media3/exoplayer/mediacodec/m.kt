// Minified media3 name androidx.media3.exoplayer.mediacodec.m (MediaCodecAdapter, media3 not
// served): a started codec a renderer feeds.
package androidx.media3.exoplayer.mediacodec

interface m
