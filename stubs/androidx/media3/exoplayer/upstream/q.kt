// Minified media3 name androidx.media3.exoplayer.upstream.q (Loader.LoadErrorAction, not served):
// the action type a (0 retry, 2 do not retry) and the retry delay b in milliseconds.
package androidx.media3.exoplayer.upstream

class q(@JvmField val a: Int, @JvmField val b: Long)
