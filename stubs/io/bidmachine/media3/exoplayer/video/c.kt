// Stand-in for the minified name io.bidmachine.media3.exoplayer.video.c (the ad SDK's copy of a
// media3 video class; media3 is not served): g the object it was made for, never null.
package io.bidmachine.media3.exoplayer.video

class c(@JvmField val g: Any)
