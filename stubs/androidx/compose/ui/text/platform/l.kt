// Stand-in for the minified Compose name androidx.compose.ui.text.platform.l: a state whose value
// never changes (the emoji font state once the font is loaded). kind: the role it was built for.
package androidx.compose.ui.text.platform

import androidx.compose.runtime.State
import androidx.compose.runtime.x3

class l(@JvmField val a: Boolean, @JvmField val kind: Int) : State<Boolean>, x3 {
    override val value: Boolean
        get() = a
}
