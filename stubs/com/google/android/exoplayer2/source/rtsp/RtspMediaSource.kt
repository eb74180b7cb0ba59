// Stand-in for ExoPlayer 2's RtspMediaSource (its RTSP module is not served): only its playback
// error, which an RTSP media period (q.l) holds and its sample stream (androidx.compose.animation.
// core.e1) throws.
package com.google.android.exoplayer2.source.rtsp

import java.io.IOException

class RtspMediaSource private constructor() {
    class RtspPlaybackException(message: String?, cause: Throwable?) : IOException(message, cause)
}
