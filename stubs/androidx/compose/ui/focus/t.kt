// Stand-in for the minified name androidx.compose.ui.focus.t: a class R8 merged from several
// holders. Written here only as the key of a timed lookup (t(4), t(5)) that the
// callers hand on with a kind; members come with the callers that use them. The function
// form: invoke hands its argument to the function it holds in a (a transcript tap).
package androidx.compose.ui.focus

open class t(@JvmField val a: Any?, @JvmField val kind: Int) {
    constructor(kind: Int) : this(null, kind)

    @Suppress("UNCHECKED_CAST")
    fun invoke(value: Any?): Any? = (a as (Any?) -> Any?).invoke(value)
}
