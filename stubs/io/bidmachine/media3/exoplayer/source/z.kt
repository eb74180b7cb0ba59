// Minified name io.bidmachine.media3.exoplayer.source.z (the ad SDK's copy of media3's
// MediaPeriodId, held by no source file): which media period an event is about, by its period
// uid a.
package io.bidmachine.media3.exoplayer.source

class z(@JvmField val a: Any)
