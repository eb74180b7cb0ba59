// Minified name io.bidmachine.media3.exoplayer.audio.e (the ad SDK's copy of media3's audio renderer
// event dispatcher, held by no source file): events are posted on handler a (none: not sent) to
// the listener b.
package io.bidmachine.media3.exoplayer.audio

import android.os.Handler
import io.bidmachine.media3.exoplayer.m

class e(@JvmField val a: Handler?, @JvmField val b: m)
