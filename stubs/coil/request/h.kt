// Minified coil.request.h (Coil's ImageRequest): the data to load (a_3) and t, the options the
// request set itself; a(request) starts a builder (g) from it.
package coil.request

open class h(@JvmField val a_3: Any?, @JvmField val t: c) {
    constructor(a_3: Any?) : this(a_3, c(null, 0, 1))

    companion object {
        @JvmStatic
        fun a(request: h): g = g(request)
    }
}
