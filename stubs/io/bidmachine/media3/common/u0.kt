// Minified name io.bidmachine.media3.common.u0 (the ad SDK's copy of media3's PlaybackParameters,
// not in the first commit): the playback speed a and pitch b.
package io.bidmachine.media3.common

class u0(@JvmField val a: Float, @JvmField val b: Float)
