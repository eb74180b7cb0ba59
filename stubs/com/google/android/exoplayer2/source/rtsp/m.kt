// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.m (a DESCRIBE response: its
// status and the session's base URI). a(name) gives a header name in its standard RTSP spelling
// (RFC 2326 and 7826), a name it does not know unchanged.
package com.google.android.exoplayer2.source.rtsp

class m(@JvmField val a: Int, @JvmField val b: android.net.Uri?) {
    companion object {
        private val STANDARD = listOf(
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
            "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location",
            "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval",
            "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent",
            "Via", "WWW-Authenticate"
        )

        @JvmStatic
        fun a(name: String): String = STANDARD.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
    }
}
