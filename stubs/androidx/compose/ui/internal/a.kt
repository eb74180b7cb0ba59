// Minified Compose name androidx.compose.ui.internal.a: b throws
// IllegalStateException with its message (Compose UI's checks).
package androidx.compose.ui.internal

object a {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
