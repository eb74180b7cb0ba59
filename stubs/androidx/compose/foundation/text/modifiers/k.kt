// Minified Compose name androidx.compose.foundation.text.modifiers.k: a text node;
// z_2 is its substitution state, cleared to show the original text again.
package androidx.compose.foundation.text.modifiers

open class k : androidx.compose.ui.q() {
    @JvmField
    var z_2: Any? = null
}
