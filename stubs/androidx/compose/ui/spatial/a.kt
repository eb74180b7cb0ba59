// Minified Compose name androidx.compose.ui.spatial.a: the positioned-callback
// dispatcher; g the pending dispatch request, a() tells the callbacks.
package androidx.compose.ui.spatial

abstract class a {
    @JvmField
    var g: Any? = null

    abstract fun a()
}
