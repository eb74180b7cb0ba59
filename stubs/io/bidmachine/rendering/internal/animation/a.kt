// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// view's animation state: e_3 whether it is animating.
package io.bidmachine.rendering.internal.animation

import java.util.concurrent.atomic.AtomicBoolean

open class a {
    @JvmField
    val e_3 = AtomicBoolean(false)
}
