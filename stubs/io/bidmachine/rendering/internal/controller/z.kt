// Stand-in (the ad SDK's renderer, not served) for the minified name
// io.bidmachine.rendering.internal.controller.z: an ad's controller as the merged listener
// (androidx.compose.runtime.tooling.b) reports to it: b_3 the tag its log lines carry, o_2 the ad
// forms it still holds (a form that has loaded or failed is removed).
package io.bidmachine.rendering.internal.controller

open class z(@JvmField val b_3: String) {
    @JvmField
    val o_2: MutableList<io.bidmachine.rendering.internal.adform.a?> = ArrayList()
}
