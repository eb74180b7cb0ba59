// Stand-in for the minified name androidx.collection.l0: a class R8 merged from several callbacks
// that each keep their owner (a_3); kind tells the role (27: the SDK API client's request hook,
// built by the fragment callback adapter; 5: a clickable node's tap handler, which runs the
// node's click action, foundation.t's v). Members come with the callers that use them.
package androidx.collection

open class l0(@JvmField val a_3: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> (a_3 as androidx.compose.foundation.t).v.invoke()
        else -> throw UnsupportedOperationException("androidx.collection.l0: role $kind takes no value")
    }
}
