// Stand-in for the minified name io.bidmachine.media3.exoplayer.video.spherical.h (the ad SDK's copy
// of media3's spherical surface view; media3 is not served): the listeners a that get each new video
// surface, and the current surface texture g and surface h.
package io.bidmachine.media3.exoplayer.video.spherical

import android.graphics.SurfaceTexture
import android.view.Surface
import io.bidmachine.media3.exoplayer.m
import java.util.concurrent.CopyOnWriteArrayList

class h {
    @JvmField
    val a: CopyOnWriteArrayList<m> = CopyOnWriteArrayList()

    @JvmField
    var g: SurfaceTexture? = null

    @JvmField
    var h: Surface? = null
}
