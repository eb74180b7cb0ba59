// Minified media3 name androidx.media3.exoplayer.rtsp.y (not served): an RTP data loadable, the
// type a loader callback is told about.
package androidx.media3.exoplayer.rtsp

open class y
