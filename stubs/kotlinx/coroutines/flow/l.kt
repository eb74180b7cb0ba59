// Stand-in for the minified name kotlinx.coroutines.flow.l: the flow that emits nothing (l.a),
// handing on to the served emptyFlow.
package kotlinx.coroutines.flow

class l private constructor() : m<Nothing>, Flow<Nothing> by emptyFlow() {
    companion object {
        @JvmField
        val a = l()
    }
}
