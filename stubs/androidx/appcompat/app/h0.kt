// Stand-in for the minified name androidx.appcompat.app.h0: a class R8 merged from several classes
// that each keep one value (a_3): the location use case the view models are built with, the
// billing set-up listener, the cast player holder, the native-ads delegate. The members each role
// calls are written here with the file that uses it.
package androidx.appcompat.app

class h0(@JvmField val a_3: Any?) : com.garlano.mytunerlib.api.gateway.EndpointProvider {
    /** Its static calls (h0.w: the world filter list's radios query, an extension beside FilterListViewModel). */
    companion object
}
