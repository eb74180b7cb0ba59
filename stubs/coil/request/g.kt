// Stand-in for the minified name coil.request.g: Coil's ImageRequest.Builder, started from a
// request (h.a): d_3 the target, l the size resolver, m_3 and n the resolved size and scale it
// drops when they are set, q_3 the resolved lifecycle flag, p the scale, o the precision;
// a() builds the request with what was set.
package coil.request

class g(private val request: h) {
    @JvmField var d_3: Any? = null
    @JvmField var l: Any? = request.t.a
    @JvmField var m_3: Any? = null
    @JvmField var n: Any? = null
    @JvmField var q_3: Int = 0
    @JvmField var p: Int = request.t.b
    @JvmField var o: Int = request.t.c

    fun a(): h = h(request.a_3, c(l, p, o))
}
