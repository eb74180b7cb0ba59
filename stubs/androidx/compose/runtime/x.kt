// Stand-in for the minified name androidx.compose.runtime.x: a_3 is a composition local that the
// composables take before laying out their box; nothing reads a value from it, so it holds none.
package androidx.compose.runtime

object x {
    @JvmField
    val a_3: p1 = p1(staticCompositionLocalOf<Any?> { null })
}
