// Minified media3 name androidx.media3.exoplayer.rtsp.a0 (not served): the RTSP source type a
// merged helper is built from.
package androidx.media3.exoplayer.rtsp

open class a0
