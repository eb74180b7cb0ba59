// Minified Compose name androidx.compose.ui.util.a: b throws
// IllegalStateException with its message (Compose UI util's checks).
package androidx.compose.ui.util

object a {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
