// Stand-in for the minified name androidx.compose.material.f (Material's Colors; compose material
// is not served): d whether the colours are the light set.
package androidx.compose.material

class f(private val isLight: Boolean) {
    fun d(): Boolean = isLight
}
