// Stand-in for the minified name androidx.compose.runtime.n: b is the value the composer hands back
// for a slot that holds nothing yet (the served Composer.Empty).
package androidx.compose.runtime

object n {
    @JvmField
    val b: Any = Composer.Empty
}
