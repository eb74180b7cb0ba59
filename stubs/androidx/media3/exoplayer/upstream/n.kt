// Minified media3 name androidx.media3.exoplayer.upstream.n: a load error as the
// load error policy reads it: the error (a) and how many errors in a row the load has had (b).
package androidx.media3.exoplayer.upstream

import java.io.IOException

class n(@JvmField val a: IOException, @JvmField val b: Int)
