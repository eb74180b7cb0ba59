// Stand-in for the minified name io.ktor.util.i: string values (names with lists of
// values) that g walks, handing each name and its values to body (the merged base class
// androidx.compose.runtime.tooling.b copies them into its own builder this way).
package io.ktor.util

interface i {
    fun g(body: (String, List<String>) -> Unit)
}
