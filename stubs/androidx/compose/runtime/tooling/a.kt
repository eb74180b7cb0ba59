// Stand-in for the minified name androidx.compose.runtime.tooling.a: a composition's stack trace,
// the list of its frames (a).
package androidx.compose.runtime.tooling

class a(@JvmField val a: List<Any?>)
