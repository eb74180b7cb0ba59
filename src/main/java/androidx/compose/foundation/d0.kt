/*
 * A modifier node whose K runs a kind-0 c0 through l.q with a local Ref, and throws
 * ClassCastException if anything was stored; d0 reports false and i0 does nothing.
 */
package androidx.compose.foundation

import androidx.compose.ui.node.h1
import kotlin.jvm.internal.Ref

class d0 : androidx.compose.ui.q(), androidx.compose.ui.node.i, h1 {

    override fun K() {
        val ref = Ref.ObjectRef<Any?>()
        androidx.compose.ui.node.l.q(this, c0(0, ref, this))
        // Any value read back here fails the expected cast.
        if (ref.element != null) {
            throw ClassCastException()
        }
    }

    override fun d0(): Boolean = false

    override fun i0() {}
}
