// Stand-in for the minified Compose name androidx.compose.ui.graphics.s0: a failed argument check.
package androidx.compose.ui.graphics

object s0 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
