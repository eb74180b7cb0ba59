// Stand-in for the minified name kotlinx.coroutines.selects.h: a running select as its clauses
// answer it, on the served SelectInstance. f(clause, result) tries to make the clause the one
// selected (false when another clause already was).
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package kotlinx.coroutines.selects

class h(@JvmField val a: SelectInstance<*>) {
    fun f(clause: Any, result: Any?): Boolean = a.trySelect(clause, result)
}
