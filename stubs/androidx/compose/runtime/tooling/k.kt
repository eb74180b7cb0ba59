// Stand-in for the minified name androidx.compose.runtime.tooling.k: where an object sits in a
// slot table: its group (a) and the slot in that group (b; null for the group's own object).
package androidx.compose.runtime.tooling

class k(@JvmField val a: Int, @JvmField val b: Int?)
