// Minified name io.bidmachine.rendering.internal.b (the ad renderer, not served): an ad
// controller's state as SwitchedCallback case 7 reports it: its context a, its ad form b, its
// current phase c and the event d; the text is the data class's.
package io.bidmachine.rendering.internal

data class b(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: io.bidmachine.rendering.d,
    @JvmField val d: io.bidmachine.rendering.model.e,
)
