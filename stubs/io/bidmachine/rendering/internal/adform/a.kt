// Stand-in (the ad SDK's renderer, not served) for the minified name
// io.bidmachine.rendering.internal.adform.a: one form an ad is rendered in, as the ad controller
// (controller.z) holds and logs it; p whether its view is shown over the whole placement (the
// stand-in forms are not).
package io.bidmachine.rendering.internal.adform

interface a {
    val p: Boolean
        get() = false
}
