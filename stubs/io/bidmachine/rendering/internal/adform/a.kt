// Stand-in (the ad SDK's renderer, not served) for the minified name
// io.bidmachine.rendering.internal.adform.a: one form an ad is rendered in, as the ad controller
// (controller.z) holds and logs it; p whether its view is shown over the whole placement (the
// stand-in forms are not); lockVisibility keeps the form's visibility as it is (locked) or lets the
// ad change it again (the stand-in's forms draw nothing, so it changes nothing).
package io.bidmachine.rendering.internal.adform

interface a {
    val p: Boolean
        get() = false

    fun lockVisibility(locked: Boolean) {}
}
