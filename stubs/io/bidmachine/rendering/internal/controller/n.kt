// Stand-in (the ad SDK's renderer, not served) for the minified name
// io.bidmachine.rendering.internal.controller.n: the task that locks or unlocks the visibility of
// an ad form (run on the main thread through utils.c.b), as the "lockVisibility" action builds it.
package io.bidmachine.rendering.internal.controller

class n(@JvmField val form: io.bidmachine.rendering.internal.adform.a, @JvmField val locked: Boolean) : Runnable {
    override fun run() {
        form.lockVisibility(locked)
    }
}
