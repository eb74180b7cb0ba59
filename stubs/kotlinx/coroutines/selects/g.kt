// Stand-in for the minified name kotlinx.coroutines.selects.g: a select built by hand (the served
// select): j(clause, block) adds a clause and the suspend block that maps its value; g(continuation)
// waits for the first clause to answer and gives its block's result.
package kotlinx.coroutines.selects

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.callSuspend
import kotlinx.coroutines.invokeBlock

class g(@JvmField val context: CoroutineContext) {
    private val clauses = ArrayList<Pair<SelectClause1<Any?>, Function2<*, *, *>>>()

    fun j(clause: SelectClause1<Any?>, block: Function2<*, *, *>) {
        clauses.add(clause to block)
    }

    fun g(continuation: Continuation<*>): Any? = callSuspend(continuation) {
        select<Any?> {
            for ((clause, block) in clauses) {
                clause.invoke { value -> invokeBlock(block, value) }
            }
        }
    }
}
