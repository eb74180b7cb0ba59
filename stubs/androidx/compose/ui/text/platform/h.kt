// Stand-in for the minified Compose name androidx.compose.ui.text.platform.h: the emoji font's
// load callback, which sets the state it was given to true once the font is there (and leaves it
// false when the load fails).
package androidx.compose.ui.text.platform

import androidx.compose.runtime.l1
import androidx.emoji2.text.EmojiCompat

class h(@JvmField val a: l1<Boolean>, @JvmField val b: Any?) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        a.value = true
    }
}
