// Minified name io.bidmachine.media3.exoplayer.l (the ad SDK's copy of a media3 player event, held by
// no source file): tells a player listener the new playback parameters a.
package io.bidmachine.media3.exoplayer

import io.bidmachine.media3.common.e0
import io.bidmachine.media3.common.u0
import io.bidmachine.media3.common.util.i

class l(@JvmField val a: u0) : i {
    override fun invoke(listener: Any?) {
        (listener as e0).onPlaybackParametersChanged(a)
    }
}
