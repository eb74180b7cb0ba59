// Stand-in for the minified Compose name androidx.compose.runtime.o2: the block the
// recomposer's loop (p2) runs on each frame with its buffers. The stand-in recomposer knows no
// compositions to recompose, so the frame drops the references waiting to be inserted and empties
// the frame's buffers, as the loop does after a frame.
package androidx.compose.runtime

import androidx.collection.g0

class o2(
    @JvmField val a: q2,
    @JvmField val b: g0<Any?>,
    @JvmField val c: g0<Any?>,
    @JvmField val d: MutableList<Any?>,
    @JvmField val e: MutableList<Any?>,
    @JvmField val f: g0<Any?>,
    @JvmField val g: MutableList<Any?>,
    @JvmField val h: g0<Any?>,
    @JvmField val i: Set<Any?>,
) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? {
        synchronized(a.c_3) {
            a.k.clear()
        }
        d.clear()
        e.clear()
        g.clear()
        f.b()
        h.b()
        b.b()
        c.b()
        return Unit
    }
}
