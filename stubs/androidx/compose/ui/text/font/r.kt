// Minified Compose name androidx.compose.ui.text.font.r (FontWeight): a font weight from 1 to 1000
// (a); d is the normal weight, 400.
package androidx.compose.ui.text.font

data class r(@JvmField val a: Int) {
    companion object {
        @JvmField
        val d = r(400)
    }
}
