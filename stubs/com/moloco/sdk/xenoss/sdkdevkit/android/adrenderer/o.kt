// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// VAST ad's show options the VAST activity is started with: a start muted, b skip enabled (null:
// unset), c skip delay, d close delay, e decision delay, f and g store on skip and on complete,
// i the inline options, j the auto-inline options; h the value the VAST activity keeps while the ad
// shows (VastActivity.i_3; unset: null).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class o(
    @JvmField val a: Boolean,
    @JvmField val b: Boolean?,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
    @JvmField val i: Inline?,
    @JvmField val j: AutoInline?
) {
    @JvmField
    var h: Any? = null

    class Inline(@JvmField val a: Boolean, @JvmField val b: String?)

    class AutoInline(@JvmField val a: Boolean, @JvmField val b: String?, @JvmField val c: String?, @JvmField val d: Boolean?)
}
