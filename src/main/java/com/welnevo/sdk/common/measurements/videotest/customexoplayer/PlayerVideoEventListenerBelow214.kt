/*
 * A VideoListener that logs surface size changes. On the first rendered frame, it logs and then
 * runs the callback given at construction.
 */
package com.welnevo.sdk.common.measurements.videotest.customexoplayer

import com.welnevo.mv
import com.google.android.exoplayer2.video.VideoListener

internal class PlayerVideoEventListenerBelow214(
    private val onRenderedFirstFrameCallback: () -> Unit
) : VideoListener {

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        mv.a("PlayerVideoEventListenerFactory", "Video size changed. W: $width H: $height")
    }

    /**
     * Left empty, so changes to video size or rotation are ignored.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {

    }

    override fun onRenderedFirstFrame() {
        mv.a("PlayerVideoEventListenerFactory", "Video rendered first frame")
        // The callback runs after the log line, once for each onRenderedFirstFrame delivered to
        // this listener.
        onRenderedFirstFrameCallback()
    }
}
