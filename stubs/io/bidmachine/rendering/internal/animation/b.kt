// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): the
// ad animation event interceptor: a the animator with the animation state of each view id (c_3),
// b the current view id, c the event types it checks.
package io.bidmachine.rendering.internal.animation

import java.util.concurrent.ConcurrentHashMap

open class b(@JvmField val a: Animator, @JvmField val b: () -> Int?) {
    open class Animator {
        @JvmField
        val c_3 = ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.a>()
    }

    companion object {
        @JvmField
        val c: MutableSet<io.bidmachine.rendering.model.m0> = HashSet()
    }
}
