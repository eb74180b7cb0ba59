// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.b (a media track of a session
// description): j its RTP map, whose b is the encoding name (such as "H264").
package com.google.android.exoplayer2.source.rtsp

class b(@JvmField val j: RtpMap, @JvmField val uri: String?) {
    class RtpMap(@JvmField val a: Int, @JvmField val b: String, @JvmField val c: Int)
}
