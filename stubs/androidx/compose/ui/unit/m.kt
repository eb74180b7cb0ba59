// Minified name androidx.compose.ui.unit.m: a throws IllegalStateException with its message.
package androidx.compose.ui.unit

object m {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalStateException(message)
}
