// Stand-in for media3's RtspMediaSource (neither media3 nor ExoPlayer 2's RTSP module is served
// here). Its Factory builds an ExoPlayer 2 progressive source over the HTTP data source, so an
// rtsp:// address fails to open and the player reports a playback error.
package androidx.media3.exoplayer.rtsp

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

class RtspMediaSource private constructor() {
    class Factory : MediaSource.Factory {
        private val progressive = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())

        override fun setDrmSessionManagerProvider(provider: DrmSessionManagerProvider): Factory {
            progressive.setDrmSessionManagerProvider(provider)
            return this
        }

        override fun setLoadErrorHandlingPolicy(policy: LoadErrorHandlingPolicy): Factory {
            progressive.setLoadErrorHandlingPolicy(policy)
            return this
        }

        override fun getSupportedTypes(): IntArray = intArrayOf(C.CONTENT_TYPE_RTSP)

        override fun createMediaSource(mediaItem: MediaItem): MediaSource =
            progressive.createMediaSource(mediaItem)
    }
}
