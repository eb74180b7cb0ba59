// Stand-in for the minified name io.bidmachine.media3.exoplayer.hls.playlist.c (the ad SDK's copy of
// media3's HLS playlist tracker; media3 is not served): d starts loading the playlist at a uri (the
// one last asked for is kept in a), i_3 whether a reload of it is still pending.
package io.bidmachine.media3.exoplayer.hls.playlist

import android.net.Uri

class c {
    @JvmField
    var i_3: Boolean = false

    @JvmField
    var a: Uri? = null

    fun d(uri: Uri) {
        a = uri
    }
}
