// Stand-in for the minified name androidx.compose.foundation.s: a class R8 merged from several
// roles. Written here only as the type the callers hand on (the options the SDK manager is built
// with, the app dependencies' compose state); members come with the callers that use them.
package androidx.compose.foundation

open class s() {
    @JvmField var a: Any? = null
    @JvmField var kind: Int = 0

    /** The playback repository's callback for its player session (kind 1), built with the repository. */
    constructor(a: Any?, completion: Any?, kind: Int) : this() {
        this.a = a
        this.kind = kind
    }
}
