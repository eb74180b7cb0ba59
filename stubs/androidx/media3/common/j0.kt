// Stand-in for the minified media3 name androidx.media3.common.j0: playback
// parameters, a the speed and b_3 the pitch.
package androidx.media3.common

class j0(@JvmField val a: Float, @JvmField val b_3: Float)
