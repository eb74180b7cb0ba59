// Minified name io.bidmachine.media3.common.u0 (the ad SDK's copy of media3's PlaybackParameters,
// held by no source file): the playback speed a and pitch b.
package io.bidmachine.media3.common

class u0(@JvmField val a: Float, @JvmField val b: Float)
