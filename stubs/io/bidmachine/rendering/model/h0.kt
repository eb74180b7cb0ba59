// Stand-in (the ad SDK's renderer, not served) for the minified name io.bidmachine.rendering.model.h0:
// a rendering error and its message (a).
package io.bidmachine.rendering.model

open class h0(@JvmField val a: String?) {
    override fun toString(): String = "Error($a)"
}
