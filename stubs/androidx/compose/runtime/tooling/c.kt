// Stand-in for the minified name androidx.compose.runtime.tooling.c: one frame of a composition
// stack trace: the group index (a), its source information (c) and the offset in it (b).
package androidx.compose.runtime.tooling

class c(@JvmField val a: Int, @JvmField val c: Any?, @JvmField val b: Int?)
