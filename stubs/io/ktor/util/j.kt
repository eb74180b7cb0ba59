// Stand-in for the minified name io.ktor.util.j: a builder of string values (names
// with lists of values), as the merged base class androidx.compose.runtime.tooling.b implements it
// over a map: contains, e (entries), f (names ignore case), isEmpty, k (values of a name), names,
// o (append values under a name), clear.
package io.ktor.util

interface j {
    fun contains(name: String): Boolean

    fun e(): Set<Map.Entry<String, List<String>>>

    fun f(): Boolean

    fun isEmpty(): Boolean

    fun k(name: String): List<String>?

    fun names(): Set<String>

    fun o(values: Iterable<String>, name: String)

    fun clear()
}
